// Stand-in for Minecraft's login listener, with what ServerLoginPacketListenerImplMixin names.
package net.minecraft.server.network

import com.mojang.authlib.GameProfile
import net.minecraft.network.Connection
import net.minecraft.network.chat.Component

class ServerLoginPacketListenerImpl(private val gameProfile: GameProfile, private val connection: Connection) {
    fun disconnect(reason: Component) = connection.disconnect(reason)

    fun handleAcceptedLogin() {}
}
