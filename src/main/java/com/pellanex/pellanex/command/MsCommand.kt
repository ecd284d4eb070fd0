package com.pellanex.pellanex.command

import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.pellanex.pellanex.PellaNex
import net.kyori.adventure.text.Component

object MsCommand {
    /**
     * Registers `/pellanex lock` and `/pellanex unlock`. patch turns the platform's source into
     * PellaNex's own.
     */
    fun <S> register(dispatcher: CommandDispatcher<S>, patch: (S) -> MsCommandSource) {
        dispatcher.register(
            LiteralArgumentBuilder.literal<S>("pellanex")
                .requires { patch(it).hasPermission("pellanex.command") }
                .then(toggle("lock", true, patch))
                .then(toggle("unlock", false, patch))
        )
    }

    /**
     * Sets PellaNex.locked and tells the sender and every other online player who did it.
     */
    private fun <S> toggle(name: String, locked: Boolean, patch: (S) -> MsCommandSource) =
        LiteralArgumentBuilder.literal<S>(name).executes { context ->
            PellaNex.locked = locked
            val sender = patch(context.source).sender
            val message = Component.text("Logins ${name}ed by ${sender.name}")
            sender.sendMessage(message)
            sender.server.onlinePlayers.filter { it.name != sender.name }.forEach { it.sendMessage(message) }
            1
        }
}
