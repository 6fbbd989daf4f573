/*
 * Shows four checkboxes, one per mirror axis plus the octagonal option, seeded from a stored
 * selection, and sends the final choice to the server. The boolean fields hold the working state.
 * Each checkbox callback writes its field through onAxisChanged, which also enables or disables
 * Save, and init builds every widget from those fields. Saving sends one payload with all four
 * flags and the hand flag, then closes the screen.
 */
package com.privira.client;

import com.privira.network.MirrorAxesPayload;
import com.privira.symmetry.AxisSelection;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.network.PacketDistributor;

/** GUI for choosing which mirror axes (X / Y / Z / octagonal) apply. */
public class MirrorAxesScreen extends Screen {
    /**
     * Sent with the payload so the receiver can tell which hand held the wand.
     */
    private final boolean mainHand;
    private boolean mirrorX;
    private boolean mirrorY;
    private boolean mirrorZ;
    private boolean octagonal;
    private Button saveButton;

    public MirrorAxesScreen(AxisSelection initial, boolean mainHand) {
        super(Component.literal("Symmetry Wand - Mirror Axes"));
        this.mirrorX = initial.mirrorX();
        this.mirrorY = initial.mirrorY();
        this.mirrorZ = initial.mirrorZ();
        this.octagonal = initial.octagonal();
        this.mainHand = mainHand;
    }

    @Override
    protected void init() {
        int cx = this.width / 2;
        // Rows are 24 pixels apart. For a height of 240, top is 60, the checkboxes sit at 60, 84,
        // 108 and 132, Save is at 164 and the title is at 40.
        int top = this.height / 2 - 60;

        this.addRenderableWidget(Checkbox.builder(Component.literal("Mirror X"), this.font)
                .pos(cx - 50, top).selected(mirrorX)
                .onValueChange((box, value) -> onAxisChanged(() -> mirrorX = value)).build());
        this.addRenderableWidget(Checkbox.builder(Component.literal("Mirror Y"), this.font)
                .pos(cx - 50, top + 24).selected(mirrorY)
                .onValueChange((box, value) -> onAxisChanged(() -> mirrorY = value)).build());
        this.addRenderableWidget(Checkbox.builder(Component.literal("Mirror Z"), this.font)
                .pos(cx - 50, top + 48).selected(mirrorZ)
                .onValueChange((box, value) -> onAxisChanged(() -> mirrorZ = value)).build());
        this.addRenderableWidget(Checkbox.builder(Component.literal("Octagonal"), this.font)
                .pos(cx - 50, top + 72).selected(octagonal)
                .onValueChange((box, value) -> onAxisChanged(() -> octagonal = value)).build());

        this.saveButton = Button.builder(Component.literal("Save"), b -> save())
                .pos(cx - 50, top + 104).size(100, 20).build();
        // Set here as well as in onAxisChanged, so a loaded selection with no axis keeps Save
        // disabled until a box is ticked.
        this.saveButton.active = hasAnyAxis();
        this.addRenderableWidget(this.saveButton);
    }

    private void onAxisChanged(Runnable apply) {
        apply.run();
        saveButton.active = hasAnyAxis();
    }

    private boolean hasAnyAxis() {
        return mirrorX || mirrorY || mirrorZ || octagonal;
    }

    private void save() {
        if (!hasAnyAxis()) return; // require at least one axis
        PacketDistributor.sendToServer(new MirrorAxesPayload(mirrorX, mirrorY, mirrorZ, octagonal, mainHand));
        this.onClose();
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        graphics.drawCenteredString(this.font, this.title, this.width / 2, this.height / 2 - 80, 0xFFFFFF);
    }

    @Override
    public boolean isPauseScreen() {
        // Returning false keeps a single-player game running while the screen is open.
        return false;
    }
}
