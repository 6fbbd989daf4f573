// Stand-in for a Minecraft 1.21.1 class: only what the mod calls (see README).
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer player;
    public Screen screen;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    /** Opens {@code screen} in a 400x300 window, or closes the open one when null. */
    public void setScreen(Screen screen) {
        // The old screen gets no removed() call here, unlike Minecraft, which calls it before
        // switching.
        this.screen = screen;
        if (screen != null) {
            screen.init(this, 400, 300);
        }
    }
}
