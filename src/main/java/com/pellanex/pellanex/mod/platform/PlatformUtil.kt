/*
 * Provides extension functions that wrap vanilla server, player and command-source objects in
 * PellaNex adapters. It also converts Adventure components to vanilla ones.
 */
package com.pellanex.pellanex.mod.platform

import com.pellanex.pellanex.command.MsCommandSource
import com.pellanex.pellanex.patch.MsPlayer
import com.pellanex.pellanex.patch.MsServer
import com.mojang.serialization.JsonOps
import net.kyori.adventure.text.serializer.gson.GsonComponentSerializer
import net.minecraft.commands.CommandSourceStack
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.ComponentSerialization
import net.minecraft.server.MinecraftServer
import net.minecraft.server.level.ServerPlayer

object PlatformUtil {
    /**
     * Every call creates a new wrapper, and nothing is cached.
     */
    fun ServerPlayer.patch(): MsPlayer {
        return MsPlayerImpl(this)
    }

    fun MinecraftServer.patch(): MsServer {
        return MsServerImpl(this)
    }

    fun CommandSourceStack.patch(): MsCommandSource {
        return ModCommandSource(this)
    }

    private val gsonSerializer = GsonComponentSerializer.gson()
    fun net.kyori.adventure.text.Component.toNative(): Component {
        // Serializes the Adventure component to a Gson JSON tree, then decodes that tree with the
        // vanilla component codec. orThrow throws if the codec rejects the JSON.
        return ComponentSerialization.CODEC.parse(JsonOps.INSTANCE, gsonSerializer.serializeToTree(this)).orThrow
    }
}
