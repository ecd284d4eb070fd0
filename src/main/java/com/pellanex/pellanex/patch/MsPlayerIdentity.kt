/*
 * Name and UUID of a player who is still logging in, used in the refusal log.
 */
package com.pellanex.pellanex.patch

import java.util.UUID

data class MsPlayerIdentity(val mcid: String, val uuid: UUID)
