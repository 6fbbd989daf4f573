// Stand-in for a Minecraft 1.21.1 class: only what the mod calls (see README).
package net.minecraft.client.gui.components;

public abstract class AbstractWidget {
    public boolean active = true;
    private final int x;
    private final int y;
    private final int width;
    private final int height;

    protected AbstractWidget(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public abstract void onPress();

    /** Presses the widget when it is active and the point lies on it. */
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Any mouse button presses the widget here. Minecraft also requires the widget to be
        // visible and a valid button, and plays a click sound.
        if (!active || mouseX < x || mouseY < y || mouseX >= x + width || mouseY >= y + height) {
            return false;
        }
        onPress();
        return true;
    }
}
