// Stand-in for a Minecraft 1.21.1 class: only what the mod calls (see README).
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

/** A 20x20 box; a press toggles it and reports the new value. */
public class Checkbox extends AbstractWidget {
    private boolean selected;
    private final OnValueChange onValueChange;

    private Checkbox(int x, int y, boolean selected, OnValueChange onValueChange) {
        super(x, y, 20, 20);
        this.selected = selected;
        this.onValueChange = onValueChange;
    }

    @Override
    public void onPress() {
        selected = !selected;
        onValueChange.onValueChange(this, selected);
    }

    /**
     * The message and font are ignored in this stub; Minecraft's Checkbox draws the message beside
     * the box.
     */
    public static Builder builder(Component message, Font font) {
        return new Builder();
    }

    public interface OnValueChange {
        void onValueChange(Checkbox checkbox, boolean value);
    }

    public static class Builder {
        private int x, y;
        private boolean selected;
        private OnValueChange onValueChange = (box, value) -> { };

        public Builder pos(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        public Builder selected(boolean selected) {
            this.selected = selected;
            return this;
        }

        public Builder onValueChange(OnValueChange onValueChange) {
            this.onValueChange = onValueChange;
            return this;
        }

        public Checkbox build() {
            return new Checkbox(x, y, selected, onValueChange);
        }
    }
}
