/*
 * Client-side entry point that reads the mirror-axis selection stored on a wand stack and opens
 * the axis screen with it, flagging whether the stack came from the main hand.
 */
package com.privira.client;

import com.privira.symmetry.AxisSelection;
import com.privira.symmetry.WandData;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

/** Client-only wand actions. */
public final class ClientWandActions {
    private ClientWandActions() {}

    public static void openMirrorAxesScreen(ItemStack stack, InteractionHand hand) {
        AxisSelection current = WandData.getAxes(stack);
        Minecraft.getInstance().setScreen(new MirrorAxesScreen(current, hand == InteractionHand.MAIN_HAND));
    }
}
