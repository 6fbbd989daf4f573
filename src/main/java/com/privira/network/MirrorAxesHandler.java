/*
 * Applies a client's request to change the mirror axes of the wand held in the chosen hand, on the
 * server. An empty selection or a non-wand item is dropped without any reply. Otherwise the
 * selection is stored as the wand's preference first. If a plane is already placed, it is rebuilt
 * with the new axes and the same center.
 */
package com.privira.network;

import com.privira.config.Config;
import com.privira.item.PriviRaItem;
import com.privira.symmetry.AxisSelection;
import com.privira.symmetry.SymmetryPlane;
import com.privira.symmetry.WandData;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public final class MirrorAxesHandler {
    private MirrorAxesHandler() {
    }

    public static void handle(MirrorAxesPayload payload, IPayloadContext context) {
        if (!(context.player() instanceof ServerPlayer player)) {
            return;
        }

        AxisSelection axes = new AxisSelection(payload.mirrorX(), payload.mirrorY(), payload.mirrorZ(), payload.octagonal());
        if (!axes.hasAny()) {
            return; // an empty selection is ignored
        }

        ItemStack stack = player.getItemInHand(payload.mainHand() ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND);
        if (!(stack.getItem() instanceof PriviRaItem)) {
            return; // not holding a wand in that hand; drop the change silently
        }

        // Always remember the new selection, even if there's no plane right now.
        WandData.setAxes(stack, axes);

        // Plane tags are kept apart from the preference tags written above, so this plane still
        // carries its old axes.
        SymmetryPlane plane = WandData.get(stack);
        if (plane != null) {
            SymmetryPlane updated = plane.withAxes(axes);
            // With sumX=200 and sumZ=201, X sits on a block but Z lies between blocks; the
            // difference of -1 is odd, so an octagonal plane fails here. clear removes only the
            // plane tags, so the new preference is kept.
            if (!updated.isOctagonalAligned()) {
                WandData.clear(stack);
                if (Config.CHAT_FEEDBACK.get()) {
                    player.sendSystemMessage(Component.literal("Axis preference saved, but the current plane's center isn't aligned for octagonal mode (X and Z must both be on a block or both exactly between 4 blocks) - plane reset, set a new one.").withStyle(ChatFormatting.RED));
                }
                return;
            }
            // Rewrites the plane's axis tags and the same three doubled sums.
            WandData.set(stack, updated);
        }

        if (Config.CHAT_FEEDBACK.get()) {
            player.sendSystemMessage(Component.literal("Symmetry wand axes updated.").withStyle(ChatFormatting.GREEN));
        }
    }
}
