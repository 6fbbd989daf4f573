// Stand-in for a Minecraft 1.21.1 class: only what the mod calls (see README).
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private final OnPress onPress;

    private Button(int x, int y, int width, int height, OnPress onPress) {
        super(x, y, width, height);
        this.onPress = onPress;
    }

    @Override
    public void onPress() {
        onPress.onPress(this);
    }

    /**
     * The message is dropped in this stub, so the button has no text; Minecraft's builder keeps it
     * as the label.
     */
    public static Builder builder(Component message, OnPress onPress) {
        return new Builder(onPress);
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public static class Builder {
        private final OnPress onPress;
        private int x, y, width = 150, height = 20;

        private Builder(OnPress onPress) {
            this.onPress = onPress;
        }

        public Builder pos(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        public Builder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Button build() {
            return new Button(x, y, width, height, onPress);
        }
    }
}
