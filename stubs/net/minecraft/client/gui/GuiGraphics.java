// Stand-in for a Minecraft 1.21.1 class: only what the mod calls (see README).
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

/** Draws nothing: this host has no window. */
public class GuiGraphics {
    /**
     * Minecraft draws the text centred on x.
     */
    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
    }
}
