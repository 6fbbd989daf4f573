// Stand-in for a Minecraft 1.21.1 class: only what the mod calls (see README).
package net.minecraft.world.level.block.state.properties;

public enum Half {
    TOP, BOTTOM
}
