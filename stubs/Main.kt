// Stand-in host: does for PellaNexMod what NeoForge does, then takes logins and commands from stdin.
package net.minecraft.server

import com.mojang.authlib.GameProfile
import com.mojang.brigadier.CommandDispatcher
import com.pellanex.pellanex.mod.PellaNexMod
import java.nio.file.Path
import java.util.UUID
import net.minecraft.commands.CommandSourceStack
import net.minecraft.network.Connection
import net.minecraft.server.level.ServerPlayer
import net.neoforged.bus.api.BusBuilder
import net.neoforged.neoforge.event.RegisterCommandsEvent
import net.neoforged.neoforge.event.entity.player.PlayerEvent
import net.neoforged.neoforge.event.entity.player.PlayerNegotiationEvent
import net.neoforged.neoforge.event.server.ServerStartingEvent

fun main() {
    val bus = BusBuilder.builder().build()
    PellaNexMod()
    bus.register(PellaNexMod::class.java)
    val server = MinecraftServer(Path.of(""))
    val dispatcher = CommandDispatcher<CommandSourceStack>()
    bus.post(RegisterCommandsEvent(dispatcher))
    bus.post(ServerStartingEvent(server))
    for (line in generateSequence(::readLine)) {
        val name = line.removePrefix("login ")
        try {
            if (name == line) {
                // A line that starts with a joined player's name and a colon runs as that player;
                // a real server console has no such form.
                val player = server.playerList.players.find { line.startsWith("${it.scoreboardName}: ") }
                val source = player?.createCommandSourceStack() ?: server.createCommandSourceStack()
                dispatcher.execute(line.substringAfter(": "), source)
                continue
            }
            val uuid = UUID.nameUUIDFromBytes("OfflinePlayer:$name".toByteArray())
            val connection = Connection()
            bus.post(PlayerNegotiationEvent(connection, GameProfile(uuid, name)))
            val reason = connection.disconnectReason
            if (reason != null) {
                println("$name refused: ${reason.string}")
                continue
            }
            // The player joins the list directly, without the real server's placement and
            // connection setup.
            val joined = ServerPlayer(server, name, uuid)
            server.playerList.players += joined
            bus.post(PlayerEvent.PlayerLoggedInEvent(joined))
        } catch (e: Exception) {
            println("Error: ${e.message}")
        }
    }
}
