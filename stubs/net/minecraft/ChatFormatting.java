// Stand-in for a Minecraft 1.21.1 class: only what the mod calls (see README).
package net.minecraft;

public enum ChatFormatting {
    /**
     * Only four of Minecraft's formatting codes exist here.
     */
    GREEN, RED, GRAY, DARK_GRAY
}
