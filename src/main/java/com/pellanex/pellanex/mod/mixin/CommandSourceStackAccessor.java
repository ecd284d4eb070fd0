/*
 * Lets code read the CommandSource inside a CommandSourceStack by casting the stack to this
 * interface.
 */
package com.pellanex.pellanex.mod.mixin;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(CommandSourceStack.class)
public interface CommandSourceStackAccessor {
    /**
     * Mixin infers the target field, source, from the getter name.
     */
    @Accessor
    public CommandSource getSource();
}
