// Stand-in for DataFixerUpper: a codec parses a Gson tree into a result.
package com.mojang.serialization

import com.google.gson.JsonElement

class JsonOps private constructor() {
    companion object {
        @JvmField
        val INSTANCE = JsonOps()
    }
}

fun interface Codec<A> {
    fun parse(ops: JsonOps, input: JsonElement): DataResult<A>
}

class DataResult<A>(private val result: Result<A>) {
    /**
     * Java's getOrThrow().
     */
    val orThrow: A get() = result.getOrThrow()
}
