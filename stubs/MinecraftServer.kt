// Stand-in for Minecraft's server: the console, with the game-master level, and the player list.
package net.minecraft.server

import java.nio.file.Path
import net.minecraft.commands.CommandSource
import net.minecraft.commands.CommandSourceStack
import net.minecraft.network.chat.Component
import net.minecraft.server.level.ServerPlayer
import net.minecraft.server.permissions.PermissionSet
import net.minecraft.server.permissions.Permissions

class MinecraftServer(val serverDirectory: Path) : CommandSource {
    val playerList = PlayerList()

    fun createCommandSourceStack() =
        CommandSourceStack(this, "Server", this, PermissionSet(setOf(Permissions.COMMANDS_GAMEMASTER)))

    /**
     * Prints to stdout with a [Server] prefix, whereas Minecraft logs the text through the server
     * logger.
     */
    override fun sendSystemMessage(component: Component) = println("[Server] ${component.string}")
}

class PlayerList {
    val players = mutableListOf<ServerPlayer>()
}
