// Stand-in for Minecraft's connection: it keeps the reason it was closed with.
package net.minecraft.network

import net.minecraft.network.chat.Component

class Connection {
    var disconnectReason: Component? = null
        private set

    fun disconnect(reason: Component) {
        disconnectReason = reason
    }
}
