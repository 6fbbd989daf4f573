/*
 * Exercises the wand's right-clicks through Host. A first block click stores a pending point with
 * the current axes, a second turns both into a plane, refusals clear the selection, air clicks
 * undo one step, and the tooltip and chat show the stored state.
 */
package com.privira.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.privira.config.Config;
import com.privira.symmetry.AxisSelection;
import com.privira.symmetry.SymmetryPlane;
import com.privira.symmetry.WandData;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import standin.Host;

class PriviRaItemTest {
    private final Host host = new Host();
    private final ItemStack wand = host.give(0, ModItems.SYMMETRY_WAND.get(), 1);

    @AfterEach
    void restoreConfig() {
        Config.CHAT_FEEDBACK.set(true);
    }

    private InteractionResult click(int x, int y, int z) {
        return host.rightClickBlock(InteractionHand.MAIN_HAND, new BlockPos(x, y, z));
    }

    private String lastMessage() {
        List<String> chat = host.chat();
        return chat.get(chat.size() - 1);
    }

    @Test
    void twoClicksSetThePlaneBetweenThePoints() {
        assertEquals(InteractionResult.SUCCESS, click(0, 0, 0));
        assertEquals(new WandData.PendingPoint(AxisSelection.DEFAULT, new BlockPos(0, 0, 0)), WandData.getPending(wand));
        assertTrue(lastMessage().startsWith("First point set at 0, 0, 0 (axes: X)."));

        assertEquals(InteractionResult.SUCCESS, click(6, 1, 0));
        // The plane stores the sums of the two points: 0 + 6, 0 + 1, 0 + 0.
        assertEquals(new SymmetryPlane(AxisSelection.DEFAULT, 6, 1, 0), WandData.get(wand));
        assertNull(WandData.getPending(wand));
        assertEquals("Symmetry plane set between 0, 0, 0 and 6, 1, 0 (axes: X).", lastMessage());
    }

    @Test
    void theSameBlockTwiceCentresThePlaneWithTheAxesOfTheFirstClick() {
        AxisSelection xz = new AxisSelection(true, false, true, false);
        WandData.setAxes(wand, xz);
        click(2, 3, 4);
        WandData.setAxes(wand, AxisSelection.DEFAULT);
        click(2, 3, 4);
        // The axes come from the pending point, not from the wand's axes, which were reset to X
        // before the second click.
        assertEquals(SymmetryPlane.centeredAt(xz, new BlockPos(2, 3, 4)), WandData.get(wand));
        assertEquals("Symmetry plane set at 2, 3, 4 (axes: XZ).", lastMessage());
    }

    @Test
    void refusalsLeaveNoPlaneAndCancelTheSelection() {
        // A block 64 along X is refused under the default limit of 64.
        assertEquals(InteractionResult.FAIL, click(64, 0, 0));
        assertEquals("That block is too far away for the symmetry wand (max 64 blocks).", lastMessage());
        assertNull(WandData.getPending(wand));

        click(0, 0, 0);
        // Points 33 apart exceed the default of 32 between points, and the first point is dropped
        // too.
        assertEquals(InteractionResult.FAIL, click(33, 0, 0));
        assertTrue(lastMessage().startsWith("Those two points are too far apart"));
        assertNull(WandData.getPending(wand));

        WandData.setAxes(wand, new AxisSelection(false, false, false, true));
        click(0, 0, 0);
        // Points 0 and 1 give sums of 1 on X and 0 on Z, which are not octagonal-aligned, so no
        // plane is made.
        assertEquals(InteractionResult.FAIL, click(1, 0, 0));
        assertTrue(lastMessage().startsWith("For octagonal mode"));
        assertNull(WandData.getPending(wand));
        assertNull(WandData.get(wand));
    }

    @Test
    void rightClickIntoTheAirUndoesOneStepAtATime() {
        click(0, 0, 0);
        click(4, 0, 0);
        click(1, 0, 0);
        // The three clicks left a plane with sum 4 on X and a pending point at (1, 0, 0). Each air
        // click removes the newest: first the point, then the plane, then nothing but a message.
        host.rightClickAir(InteractionHand.MAIN_HAND);
        assertNull(WandData.getPending(wand));
        assertEquals(4, WandData.get(wand).sumX());
        host.rightClickAir(InteractionHand.MAIN_HAND);
        host.rightClickAir(InteractionHand.MAIN_HAND);
        assertNull(WandData.get(wand));
        assertEquals(List.of("Selection canceled.", "Symmetry plane reset.", "No symmetry plane is set."),
                host.chat().subList(3, 6));
        assertEquals(AxisSelection.DEFAULT, WandData.getAxes(wand));
    }

    @Test
    void tooltipShowsTheHintAxesPlaneAndFirstPoint() {
        assertEquals(List.of("Right-click two blocks to set a mirror plane; sneak-right-click to choose the axes.",
                "Axes: X"), host.tooltip(wand));
        WandData.setAxes(wand, new AxisSelection(true, true, false, true));
        click(0, 0, 0);
        click(6, 2, 0);
        click(-1, 5, 7);
        // Sums 6, 2, 0 show as X=3.5 and Y=1.5, listing only the ticked axes; "near" gives half of
        // each sum rounded down.
        assertEquals(List.of("Axes: XY+Octagonal", "Plane @ X=3.5, Y=1.5 (near 3, 1, 0)", "First point: -1, 5, 7"),
                host.tooltip(wand).subList(1, 4));
    }

    @Test
    void chatFeedbackOffSilencesTheWand() {
        Config.CHAT_FEEDBACK.set(false);
        click(0, 0, 0);
        // The refusal at 64 and the air click stay silent too.
        click(64, 0, 0);
        host.rightClickAir(InteractionHand.MAIN_HAND);
        assertEquals(List.of(), host.chat());
    }
}
