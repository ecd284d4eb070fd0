/*
 * Adapts a vanilla CommandSourceStack to PellaNex's MsCommandSender. The name and a server wrapper
 * are taken once at construction, and outgoing Adventure messages are converted to vanilla
 * components before sending.
 */
package com.pellanex.pellanex.mod.platform

import com.pellanex.pellanex.command.MsCommandSender
import com.pellanex.pellanex.mod.platform.PlatformUtil.patch
import com.pellanex.pellanex.mod.platform.PlatformUtil.toNative
import com.pellanex.pellanex.patch.MsServer
import net.kyori.adventure.text.Component
import net.minecraft.commands.CommandSourceStack
import net.minecraft.server.permissions.Permissions

internal class ModCommandSender(private val native: CommandSourceStack) : MsCommandSender() {
    override val name: String = native.textName
    /**
     * Each sender gets its own new MsServerImpl wrapper around the same native server.
     */
    override val server: MsServer = native.server.patch()

    // Every permission maps to the game-master level
    override fun hasPermission(permission: String): Boolean {
        return native.permissions().hasPermission(Permissions.COMMANDS_GAMEMASTER)
    }

    override fun sendMessage(component: Component) {
        native.sendSystemMessage(component.toNative())
    }
}
