/*
 * Lists online players; a lock toggle messages each one whose name differs from the sender's.
 */
package com.pellanex.pellanex.patch

interface MsServer {
    val onlinePlayers: List<MsPlayer>
}
