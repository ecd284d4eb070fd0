// Stand-in for Minecraft's chat component: plain text, decoded from the JSON that Adventure writes.
package net.minecraft.network.chat

import com.google.gson.JsonElement
import com.mojang.serialization.Codec
import com.mojang.serialization.DataResult

class Component(val string: String)

object ComponentSerialization {
    /**
     * Reads a string, or text and extra, and fails on any other JSON.
     */
    @JvmField
    val CODEC = Codec<Component> { _, input -> DataResult(runCatching { Component(text(input)) }) }

    private fun text(json: JsonElement): String {
        if (json.isJsonPrimitive && json.asJsonPrimitive.isString) return json.asString
        val obj = json.asJsonObject
        return obj["text"].asString + (obj["extra"]?.asJsonArray?.joinToString("") { text(it) } ?: "")
    }
}
