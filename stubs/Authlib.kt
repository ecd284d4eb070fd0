// Stand-in for authlib's GameProfile, a record read by id() and name().
package com.mojang.authlib

import java.util.UUID

class GameProfile(private val id: UUID, private val name: String) {
    fun id() = id

    fun name() = name
}
