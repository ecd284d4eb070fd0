/*
 * An online player: a command sender with a UUID, logged when it joins.
 */
package com.pellanex.pellanex.patch

import com.pellanex.pellanex.command.MsCommandSender
import java.util.UUID

abstract class MsPlayer : MsCommandSender() {
    abstract val uuid: UUID
}
