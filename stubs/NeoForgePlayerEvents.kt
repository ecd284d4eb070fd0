// Stand-in for NeoForge's player events, each a real bus event.
package net.neoforged.neoforge.event.entity.player

import com.mojang.authlib.GameProfile
import net.minecraft.network.Connection
import net.minecraft.world.entity.player.Player
import net.neoforged.bus.api.Event

open class PlayerEvent(val entity: Player) : Event() {
    class PlayerLoggedInEvent(entity: Player) : PlayerEvent(entity)
}

class PlayerNegotiationEvent(val connection: Connection, val profile: GameProfile) : Event()
