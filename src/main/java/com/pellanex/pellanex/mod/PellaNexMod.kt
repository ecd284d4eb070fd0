/*
 * Connects the NeoForge server lifecycle to the PellaNex core. Command registration hands the
 * Brigadier dispatcher to MsCommand, together with a converter that wraps each CommandSourceStack.
 * Server start builds a ModPlatform and injects it before enabling PellaNex. During login
 * negotiation the core is asked whether to refuse the profile, and after login the joined
 * ServerPlayer is wrapped and reported. platform is lateinit and is only set at server start, so
 * any wrapper or handler that reads it earlier throws.
 */
package com.pellanex.pellanex.mod

import com.pellanex.pellanex.PellaNex
import com.pellanex.pellanex.MsPlatform
import com.pellanex.pellanex.command.MsCommand
import com.pellanex.pellanex.event.MsPlayerLoginEvent
import com.pellanex.pellanex.event.MsPlayerPostLoginEvent
import com.pellanex.pellanex.mod.platform.ModPlatform
import com.pellanex.pellanex.mod.platform.MsPlayerImpl
import com.pellanex.pellanex.mod.platform.PlatformUtil.patch
import com.pellanex.pellanex.mod.platform.PlatformUtil.toNative
import com.pellanex.pellanex.patch.MsPlayerIdentity
import com.mojang.brigadier.CommandDispatcher
import java.util.Optional
import java.util.UUID
import java.util.logging.Level
import java.util.logging.LogRecord
import java.util.logging.Logger
import net.minecraft.commands.CommandSourceStack
import net.minecraft.network.chat.Component
import net.minecraft.server.MinecraftServer
import net.minecraft.server.level.ServerPlayer
import net.neoforged.bus.api.SubscribeEvent
import net.neoforged.fml.common.EventBusSubscriber
import net.neoforged.fml.common.Mod
import net.neoforged.neoforge.event.RegisterCommandsEvent
import net.neoforged.neoforge.event.entity.player.PlayerEvent
import net.neoforged.neoforge.event.entity.player.PlayerNegotiationEvent
import net.neoforged.neoforge.event.server.ServerStartingEvent
import org.slf4j.LoggerFactory

@Mod(PellaNexMod.MOD_ID)
@EventBusSubscriber
class PellaNexMod {
    companion object {
        // Forwards java.util.logging records to the SLF4J logger by level
        val logger = object : Logger("PellaNex", null) {
            override fun log(record: LogRecord) {
                when {
                    // The checks run from the highest threshold down, so each record lands in the
                    // first band it reaches. A WARNING record (900) fails the SEVERE check (1000)
                    // and goes to warn, while CONFIG (700) and FINE fall through to debug.
                    record.level.intValue() >= Level.SEVERE.intValue() ->
                        nativeLogger.error(record.message, record.thrown)
                    record.level.intValue() >= Level.WARNING.intValue() ->
                        nativeLogger.warn(record.message, record.thrown)
                    record.level.intValue() >= Level.INFO.intValue() ->
                        nativeLogger.info(record.message, record.thrown)
                    else ->
                        nativeLogger.debug(record.message, record.thrown)
                }
            }
        }.also { it.level = Level.ALL }

        /**
         * It is assigned only in inject. Reading it before ServerStartingEvent fires throws
         * UninitializedPropertyAccessException.
         */
        lateinit var platform: MsPlatform
            private set

        @JvmStatic
        @SubscribeEvent
        fun onRegisterCommands(event: RegisterCommandsEvent) {
            registerCommands(event.dispatcher)
        }

        @JvmStatic
        @SubscribeEvent
        fun onServerStarting(event: ServerStartingEvent) {
            inject(event.server)
        }

        @JvmStatic
        @SubscribeEvent
        fun onPlayerLogin(event: PlayerNegotiationEvent) {
            // PellaNex fills in a rejection message to refuse the player. An empty result lets
            // the login go on.
            val result = onPlayerLogin(event.profile.id(), event.profile.name())
            if (result.isPresent) {
                event.connection.disconnect(result.get())
            }
        }

        @JvmStatic
        @SubscribeEvent
        fun onPostLogin(event: PlayerEvent.PlayerLoggedInEvent) {
            // The cast throws ClassCastException if the logged-in entity is not a ServerPlayer.
            val player = event.entity as ServerPlayer
            PellaNex.onPostLogin(MsPlayerPostLoginEvent(MsPlayerImpl(player)))
        }

        /**
         * It is declared after logger, but it is only read inside log calls, which come after the
         * companion has finished initialising.
         */
        private val nativeLogger = LoggerFactory.getLogger("PellaNex")

        private fun inject(server: MinecraftServer) {
            // Config files live under config/PellaNex/ in the server directory. platform must be
            // set before PellaNex.inject runs.
            platform = ModPlatform(
                server,
                logger,
                server.serverDirectory.resolve("config/PellaNex/").toFile()
            )
            PellaNex.inject(platform)
            // An empty block is passed as the enable callback.
            PellaNex.onEnable {}
        }

        private fun registerCommands(dispatcher: CommandDispatcher<CommandSourceStack>) {
            // The lambda turns each vanilla CommandSourceStack into a ModCommandSource through
            // patch whenever MsCommand needs one.
            MsCommand.register(dispatcher) { it.patch() }
        }

        /**
         * Builds a login event from the name and UUID and lets PellaNex handlers set
         * rejectionMessage. Any message is then converted from Adventure to a native Component. A
         * handler that sets a message gives Optional.of(that component), and no message gives
         * Optional.empty(), which lets the login continue.
         */
        fun onPlayerLogin(uuid: UUID, mcid: String): Optional<Component> {
            val event = MsPlayerLoginEvent(MsPlayerIdentity(mcid, uuid))
            PellaNex.onPlayerLogin(event)
            if (event.rejectionMessage != null) {
                return Optional.of(event.rejectionMessage!!.toNative())
            }
            return Optional.empty()
        }

        const val MOD_ID = "pellanex"
    }
}
