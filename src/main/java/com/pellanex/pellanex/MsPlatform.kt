/*
 * Gives PellaNex the host's logger and server; PellaNex.inject supplies it once.
 */
package com.pellanex.pellanex

import com.pellanex.pellanex.patch.MsServer
import java.util.logging.Logger

interface MsPlatform {
    val logger: Logger
    val server: MsServer
}
