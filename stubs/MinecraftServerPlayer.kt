// Stand-in for Minecraft's server-side player: no permissions, messages printed with its name.
package net.minecraft.server.level

import java.util.UUID
import net.minecraft.commands.CommandSource
import net.minecraft.commands.CommandSourceStack
import net.minecraft.network.chat.Component
import net.minecraft.server.MinecraftServer
import net.minecraft.server.permissions.PermissionSet
import net.minecraft.world.entity.player.Player

class ServerPlayer(private val server: MinecraftServer, val scoreboardName: String, val uuid: UUID) :
    Player(), CommandSource {
    /**
     * Gives every player an empty permission set, unlike Minecraft, which grants the player's
     * operator permissions.
     */
    fun createCommandSourceStack() = CommandSourceStack(this, scoreboardName, server, PermissionSet(emptySet()))

    override fun sendSystemMessage(component: Component) = println("[$scoreboardName] ${component.string}")
}
