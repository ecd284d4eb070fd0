/*
 * Adapts a vanilla ServerPlayer to PellaNex's MsPlayer. The name and UUID are copied at
 * construction, messages are converted from Adventure to vanilla components, and the server comes
 * from the platform set at startup rather than from the player itself.
 */
package com.pellanex.pellanex.mod.platform

import com.pellanex.pellanex.mod.PellaNexMod
import com.pellanex.pellanex.mod.platform.PlatformUtil.toNative
import com.pellanex.pellanex.patch.MsPlayer
import com.pellanex.pellanex.patch.MsServer
import java.util.UUID
import net.kyori.adventure.text.Component
import net.minecraft.server.level.ServerPlayer
import net.minecraft.server.permissions.Permissions

class MsPlayerImpl(private val native: ServerPlayer) : MsPlayer() {
    override val name: String = native.scoreboardName
    override val uuid: UUID = native.uuid
    /**
     * Reads PellaNexMod.platform, so building a player before server start throws.
     */
    override val server: MsServer = PellaNexMod.platform.server

    override fun hasPermission(permission: String): Boolean {
        // Each check builds a fresh command source from the player and tests only the game-master
        // level. The permission string is ignored.
        return native.createCommandSourceStack().permissions().hasPermission(Permissions.COMMANDS_GAMEMASTER)
    }

    override fun sendMessage(component: Component) {
        native.sendSystemMessage(component.toNative())
    }
}
