/*
 * Holds the login lock and handles the host's events. Every handler reads the platform, so inject
 * must run before onEnable or either login handler. While locked, onPlayerLogin refuses the player
 * by setting rejectionMessage and logs the refusal; otherwise it returns without touching the
 * event.
 */
package com.pellanex.pellanex

import com.pellanex.pellanex.event.MsPlayerLoginEvent
import com.pellanex.pellanex.event.MsPlayerPostLoginEvent
import net.kyori.adventure.text.Component
import net.kyori.adventure.text.format.NamedTextColor

object PellaNex {
    /**
     * Reading it before inject throws UninitializedPropertyAccessException, so a host event that
     * arrives before setup fails.
     */
    private lateinit var platform: MsPlatform

    /**
     * While true, every login is refused. Set by `/pellanex lock` and `/pellanex unlock`.
     */
    var locked = false

    fun inject(platform: MsPlatform) {
        this.platform = platform
    }

    fun onEnable(block: () -> Unit) {
        platform.logger.info("PellaNex enabled")
        block()
    }

    fun onPlayerLogin(event: MsPlayerLoginEvent) {
        if (!locked) return
        event.rejectionMessage = Component.text("Logins are locked", NamedTextColor.RED)
        platform.logger.info("Refused ${event.identity.mcid} (${event.identity.uuid}): logins are locked")
    }

    fun onPostLogin(event: MsPlayerPostLoginEvent) {
        platform.logger.info("${event.player.name} (${event.player.uuid}) joined")
    }
}
