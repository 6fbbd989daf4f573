/*
 * Drives the axes screen through Host: a sneaking right-click on a block opens it, and the tests
 * check what Save writes to the wand, when Save stays inactive, and that nothing changes once the
 * hand holds something else.
 */
package com.privira.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.privira.item.ModItems;
import com.privira.symmetry.AxisSelection;
import com.privira.symmetry.SymmetryPlane;
import com.privira.symmetry.WandData;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

import standin.Host;

/** The screen is 400x300: the X, Y, Z and octagonal boxes stand at x 150, y 90, 114, 138 and 162, Save at y 194. */
class MirrorAxesScreenTest {
    private static final int X = 90, Y = 114, Z = 138, OCTAGONAL = 162, SAVE = 194;
    private final Host host = new Host();
    private final ItemStack wand = host.give(0, ModItems.SYMMETRY_WAND.get(), 1);

    private void openScreen() {
        host.setSneaking(true);
        host.rightClickBlock(InteractionHand.MAIN_HAND, new BlockPos(1, 0, 0));
        host.setSneaking(false);
        assertInstanceOf(MirrorAxesScreen.class, Minecraft.getInstance().screen);
    }

    /**
     * Each click lands at x 155, five pixels inside boxes that start at x 150 and at the given
     * row.
     */
    private void click(int... rows) {
        for (int row : rows) {
            Minecraft.getInstance().screen.mouseClicked(155, row + 5, 0);
        }
    }

    @Test
    void savingSendsTheTickedAxesToTheWandAndItsPlane() {
        // Starting from Y alone, ticking X and Z gives X, Y and Z, and the plane keeps its sums 4,
        // 6, 8.
        WandData.setAxes(wand, new AxisSelection(false, true, false, false));
        WandData.set(wand, new SymmetryPlane(AxisSelection.DEFAULT, 4, 6, 8));
        openScreen();
        // The sneaking click opened the screen without storing a first point.
        assertNull(WandData.getPending(wand));
        click(X, Z, SAVE);
        AxisSelection xyz = new AxisSelection(true, true, true, false);
        assertEquals(xyz, WandData.getAxes(wand));
        assertEquals(new SymmetryPlane(xyz, 4, 6, 8), WandData.get(wand));
        assertNull(Minecraft.getInstance().screen);
        assertEquals(List.of("Symmetry wand axes updated."), host.chat());
    }

    @Test
    void saveIsDisabledWithNoAxis() {
        openScreen();
        // Unticking X leaves no axis, so Save is inactive: the screen stays open and the wand
        // keeps X. Octagonal alone then counts as an axis.
        click(X, SAVE);
        assertInstanceOf(MirrorAxesScreen.class, Minecraft.getInstance().screen);
        assertEquals(AxisSelection.DEFAULT, WandData.getAxes(wand));
        click(OCTAGONAL, SAVE);
        assertEquals(new AxisSelection(false, false, false, true), WandData.getAxes(wand));
    }

    @Test
    void octagonalResetsAPlaneWhoseCentreIsNotAligned() {
        // Sums of 1 on X and 0 on Z are not octagonal-aligned, so saving with octagonal clears the
        // plane.
        WandData.set(wand, new SymmetryPlane(AxisSelection.DEFAULT, 1, 0, 0));
        openScreen();
        click(OCTAGONAL, SAVE);
        assertNull(WandData.get(wand));
        assertEquals(new AxisSelection(true, false, false, true), WandData.getAxes(wand));
        assertFalse(host.chat().get(0).contains("updated"));
    }

    @Test
    void savingChangesNothingWhenTheHandNoLongerHoldsAWand() {
        openScreen();
        // The stone replaces the wand in slot 0 while the screen is open, so Save leaves both
        // stacks and the chat untouched.
        ItemStack stone = host.give(0, Blocks.STONE.asItem(), 1);
        click(Y, SAVE);
        assertNull(stone.get(DataComponents.CUSTOM_DATA));
        assertEquals(AxisSelection.DEFAULT, WandData.getAxes(wand));
        assertEquals(List.of(), host.chat());
    }
}
