/*
 * Wraps the host's command source; the requires check in register calls hasPermission here.
 */
package com.pellanex.pellanex.command

interface MsCommandSource {
    val sender: MsCommandSender

    fun hasPermission(permission: String): Boolean
}
