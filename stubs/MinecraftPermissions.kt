// Stand-in for Minecraft's permissions: a command source holds a set of them.
package net.minecraft.server.permissions

enum class Permissions { COMMANDS_GAMEMASTER }

class PermissionSet(private val granted: Set<Permissions>) {
    fun hasPermission(permission: Permissions) = permission in granted
}
