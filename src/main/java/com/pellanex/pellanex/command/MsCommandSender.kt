/*
 * Whoever runs a pellanex command: the toggle reads its name and server and sends it the result
 * message.
 */
package com.pellanex.pellanex.command

import com.pellanex.pellanex.patch.MsServer
import net.kyori.adventure.text.Component

abstract class MsCommandSender {
    abstract val name: String
    abstract val server: MsServer

    abstract fun hasPermission(permission: String): Boolean

    abstract fun sendMessage(component: Component)
}
