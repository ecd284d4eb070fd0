/*
 * Wraps a MinecraftServer. Every read of onlinePlayers builds a new list of fresh player wrappers,
 * so it reflects the player list at the time of the call.
 */
package com.pellanex.pellanex.mod.platform

import com.pellanex.pellanex.mod.platform.PlatformUtil.patch
import com.pellanex.pellanex.patch.MsPlayer
import com.pellanex.pellanex.patch.MsServer
import net.minecraft.server.MinecraftServer

class MsServerImpl(private val native: MinecraftServer) : MsServer {
    override val onlinePlayers: List<MsPlayer>
            get() = native.playerList.players.map { it.patch() }
}
