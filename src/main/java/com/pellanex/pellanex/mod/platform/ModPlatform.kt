/*
 * Bundles the logger, the config directory and a wrapped server into the MsPlatform handed to
 * PellaNex. The server wrapper is built once, at construction.
 */
package com.pellanex.pellanex.mod.platform

import com.pellanex.pellanex.MsPlatform
import com.pellanex.pellanex.mod.platform.PlatformUtil.patch
import com.pellanex.pellanex.patch.MsServer
import java.io.File
import java.util.logging.Logger
import net.minecraft.server.MinecraftServer

class ModPlatform(nativeServer: MinecraftServer, override val logger: Logger, val dataDir: File): MsPlatform {
    override val server: MsServer = nativeServer.patch()
}
