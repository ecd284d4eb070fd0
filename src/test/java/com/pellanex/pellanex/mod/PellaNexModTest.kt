/*
 * Drives PellaNexMod through the host main in net.minecraft.server, feeding it console lines on
 * stdin and checking the captured stdout and stderr. The tests cover startup logging and the data
 * directory, the lock command from the console and from a player, login refusal and admission, the
 * login mixin's handler called by reflection, join logging and the logger's level mapping.
 * PellaNex.locked is global state, so each test clears it afterwards.
 */
package com.pellanex.pellanex.mod

import com.mojang.authlib.GameProfile
import com.pellanex.pellanex.PellaNex
import com.pellanex.pellanex.mod.mixin.ServerLoginPacketListenerImplMixin
import com.pellanex.pellanex.mod.platform.ModPlatform
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.util.UUID
import net.minecraft.network.chat.Component
import net.minecraft.server.main
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo

class PellaNexModTest {
    /**
     * PellaNex is a singleton, so a lock left by one test would refuse logins in the next.
     */
    @AfterEach
    fun unlock() {
        PellaNex.locked = false
    }

    /**
     * Returns all that block prints and logs.
     */
    private fun captured(block: () -> Unit): String {
        val bytes = ByteArrayOutputStream()
        // Both streams are saved before redirecting, so the finally block can restore them even if
        // block throws.
        val (out, err) = System.out to System.err
        System.setOut(PrintStream(bytes, true))
        // stderr goes into the same buffer, so the result interleaves both streams in write order.
        System.setErr(System.out)
        try {
            block()
        } finally {
            System.setOut(out)
            System.setErr(err)
        }
        return bytes.toString()
    }

    /**
     * Runs the stand-in host on these console lines.
     */
    private fun host(input: String) = captured {
        // main reads until readLine returns null, so the input must end; an empty string runs only
        // startup and registration.
        System.setIn(input.byteInputStream())
        main()
    }

    /**
     * Builds the same name-based UUID the host gives an offline login, for example from the bytes
     * of OfflinePlayer:bob for bob.
     */
    private fun joined(name: String) = "$name (${UUID.nameUUIDFromBytes("OfflinePlayer:$name".toByteArray())}) joined"

    @Test
    fun `start sets the platform and logs PellaNex enabled once`() {
        // Splitting on the log line gives one more piece than there are occurrences, so size - 1
        // counts them, and 1 means exactly once.
        assertEquals(1, host("").split("INFO PellaNex - PellaNex enabled").size - 1)
        assertEquals(File("config/PellaNex"), (PellaNexMod.platform as ModPlatform).dataDir)
    }

    @Test
    fun `console locks and is answered with the players, others are refused`() {
        // alice joins, the console locks, alice's unlock fails her empty permission set, and a
        // bare pellanex reaches a node with no command.
        val output = host("login alice\npellanex lock\nalice: pellanex unlock\npellanex\n")
        // The console gets the message as sender, then alice as the only other online player.
        assertTrue(output.contains("[Server] Logins locked by Server\n[alice] Logins locked by Server\n"), output)
        assertTrue(output.contains("Error: Unknown command: pellanex unlock\nError: Incomplete command"), output)
        // The lock survives because alice's unlock was rejected.
        assertTrue(PellaNex.locked)
    }

    @Test
    fun `negotiation refuses while locked and admits after unlock`() {
        val output = host("pellanex lock\nlogin bob\npellanex unlock\nlogin bob\n")
        // indexOf gives -1 when the text is absent, so the range check needs the refusal to exist
        // and to come before bob's join.
        assertTrue(output.indexOf("bob refused: Logins are locked") in 0 until output.indexOf(joined("bob")), output)
    }

    @Test
    fun `mixin disconnects and cancels only while locked`() {
        // Runs the host once so PellaNexMod's setup has happened before the handler is called
        // directly.
        host("pellanex lock\n")
        // The subclass records each disconnect reason instead of closing anything.
        val listener = object : ServerLoginPacketListenerImplMixin() {
            val reasons = mutableListOf<String>()

            override fun disconnect(reason: Component) {
                reasons += reason.string
            }
        }
        val mixin = ServerLoginPacketListenerImplMixin::class.java
        // Fills the private gameProfile field by reflection, since the anonymous subclass has no
        // other way to set it.
        mixin.getDeclaredField("gameProfile").apply { isAccessible = true }.set(listener, GameProfile(UUID(0, 0), "dave"))
        val handler = mixin.getDeclaredMethod("beforeAcceptPlayer", CallbackInfo::class.java).apply { isAccessible = true }
        // Calls the handler once locked and once unlocked, each with a fresh cancellable
        // CallbackInfo; captured hides the output.
        val calls = listOf(true, false).map { locked ->
            PellaNex.locked = locked
            CallbackInfo("handleAcceptedLogin", true).also { captured { handler.invoke(listener, it) } }
        }
        // Only the locked call disconnected, with the plain text of PellaNex's rejection message.
        assertEquals(listOf("Logins are locked"), listener.reasons)
        // Cancel state per call, in order: the locked call cancelled handleAcceptedLogin, and the
        // unlocked one left it uncancelled.
        assertEquals(listOf(true, false), calls.map { it.isCancelled })
    }

    @Test
    fun `login is logged with name and UUID`() {
        // onPostLogin's line reaches the log with the offline UUID that joined computes.
        assertTrue(host("login carol\n").contains("INFO PellaNex - ${joined("carol")}"))
    }

    @Test
    fun `log bridge maps levels to SLF4J`() {
        // Expects severe as ERROR, warning as WARN, info as INFO and config as DEBUG, each on its
        // own line after the thread name.
        val output = captured {
            PellaNexMod.logger.severe("s")
            PellaNexMod.logger.warning("w")
            PellaNexMod.logger.info("i")
            PellaNexMod.logger.config("c")
        }
        assertTrue(output.contains("ERROR PellaNex - s\n[main] WARN PellaNex - w\n[main] INFO PellaNex - i\n[main] DEBUG PellaNex - c\n"), output)
    }
}
