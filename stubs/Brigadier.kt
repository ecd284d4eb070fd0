// Stand-in for Brigadier's dispatcher, which no registry serves: walks the literal tree.
package com.mojang.brigadier

import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.exceptions.CommandSyntaxException

class CommandDispatcher<S> {
    private val root = LiteralArgumentBuilder.literal<S>("")

    fun register(command: LiteralArgumentBuilder<S>) {
        root.then(command)
    }

    fun execute(input: String, source: S): Int {
        var node = root
        // Splits on single spaces and follows literal children only, unlike Brigadier, which also
        // parses argument nodes.
        for (word in input.split(" ")) {
            node = node.children[word]?.takeIf { it.requirement.test(source) }
                ?: throw CommandSyntaxException("Unknown command: $input")
        }
        val command = node.command ?: throw CommandSyntaxException("Incomplete command: $input")
        return command.run(CommandContext(source))
    }
}

fun interface Command<S> {
    fun run(context: CommandContext<S>): Int
}
