// Stand-in for authlib's GameProfile, with both the record-style and the getter-style reads.
package com.mojang.authlib

import java.util.UUID

class GameProfile(val id: UUID, val name: String) {
    fun id() = id

    fun name() = name
}
