/*
 * Exposes a CommandSourceStack as an MsCommandSource. Its sender is a ModCommandSender built once
 * per source, and permission checks are passed straight to that sender.
 */
package com.pellanex.pellanex.mod.platform

import com.pellanex.pellanex.command.MsCommandSender
import com.pellanex.pellanex.command.MsCommandSource
import net.minecraft.commands.CommandSourceStack

class ModCommandSource(private val native: CommandSourceStack) : MsCommandSource {
    override val sender: MsCommandSender = ModCommandSender(native)
    override fun hasPermission(permission: String): Boolean {
        return sender.hasPermission(permission)
    }
}
