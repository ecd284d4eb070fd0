// Stand-in for NeoForge's server lifecycle event, a real bus event.
package net.neoforged.neoforge.event.server

import net.minecraft.server.MinecraftServer
import net.neoforged.bus.api.Event

class ServerStartingEvent(val server: MinecraftServer) : Event()
