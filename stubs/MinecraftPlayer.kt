// Stand-in for Minecraft's player entity.
package net.minecraft.world.entity.player

open class Player
