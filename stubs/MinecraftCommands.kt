// Stand-in for Minecraft's command sources: whoever runs a command, and how it is seen.
package net.minecraft.commands

import net.minecraft.network.chat.Component
import net.minecraft.server.MinecraftServer
import net.minecraft.server.permissions.PermissionSet

interface CommandSource {
    fun sendSystemMessage(component: Component)
}

class CommandSourceStack(
    private val source: CommandSource,
    val textName: String,
    val server: MinecraftServer,
    private val permissions: PermissionSet,
) {
    fun permissions() = permissions

    fun sendSystemMessage(component: Component) = source.sendSystemMessage(component)
}
