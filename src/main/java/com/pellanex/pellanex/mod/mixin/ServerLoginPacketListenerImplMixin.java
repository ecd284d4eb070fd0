/*
 * Hooks the server's login handler so the mod can refuse a player: before a login is accepted, the
 * mod's check runs, and any returned message becomes the disconnect reason.
 */
package com.pellanex.pellanex.mod.mixin;

import com.pellanex.pellanex.mod.PellaNexMod;
import com.mojang.authlib.GameProfile;

import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.server.network.ServerLoginPacketListenerImpl;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerLoginPacketListenerImpl.class)
public abstract class ServerLoginPacketListenerImplMixin {

    @Shadow
    private GameProfile gameProfile;

    @Shadow
    public abstract void disconnect(Component reason);

    /**
     * Injecting at HEAD with cancellable set lets the check run before any of
     * handleAcceptedLogin's own code, and lets that code be skipped.
     */
    @Inject(method = "handleAcceptedLogin", at = @At("HEAD"), cancellable = true)
    private void beforeAcceptPlayer(CallbackInfo ci) {
        // An empty Optional lets the login proceed unchanged.
        Optional<Component> result = PellaNexMod.Companion.onPlayerLogin(gameProfile.id(), gameProfile.name());
        if (result.isPresent()) {
            disconnect(result.get());
            // Without cancelling, handleAcceptedLogin would still run after the disconnect.
            ci.cancel();
        }
    }
}
