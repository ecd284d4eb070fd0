package com.pellanex.pellanex.event

import com.pellanex.pellanex.patch.MsPlayerIdentity
import net.kyori.adventure.text.Component

/**
 * rejectionMessage stays null unless a handler refuses the player.
 */
class MsPlayerLoginEvent(val identity: MsPlayerIdentity) {
    var rejectionMessage: Component? = null
}
