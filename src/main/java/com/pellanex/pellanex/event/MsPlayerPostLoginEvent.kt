/*
 * Carries an admitted player to PellaNex.onPostLogin, which logs its name and UUID.
 */
package com.pellanex.pellanex.event

import com.pellanex.pellanex.patch.MsPlayer

class MsPlayerPostLoginEvent(val player: MsPlayer)
