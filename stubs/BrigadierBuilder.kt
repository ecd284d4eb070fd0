// Stand-in for Brigadier's literal builder, which also serves as the node of the command tree.
package com.mojang.brigadier.builder

import com.mojang.brigadier.Command
import java.util.function.Predicate

class LiteralArgumentBuilder<S> private constructor(private val literal: String) {
    internal val children = mutableMapOf<String, LiteralArgumentBuilder<S>>()
    internal var requirement = Predicate<S> { true }
    internal var command: Command<S>? = null

    /**
     * Reusing a literal replaces the earlier child here, while Brigadier merges their children and
     * commands.
     */
    fun then(child: LiteralArgumentBuilder<S>) = apply { children[child.literal] = child }

    fun requires(requirement: Predicate<S>) = apply { this.requirement = requirement }

    fun executes(command: Command<S>) = apply { this.command = command }

    companion object {
        @JvmStatic
        fun <S> literal(name: String) = LiteralArgumentBuilder<S>(name)
    }
}
