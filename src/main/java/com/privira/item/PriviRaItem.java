/*
 * The symmetry wand item lets a player pick a symmetry plane and stores it on the stack through
 * WandData. A normal right-click on a block records a pending first point, and a second click
 * turns that point into a plane centered between the two clicks. A right-click into the air
 * cancels a pending point or clears the stored plane. Shift-clicking opens the axis screen, but
 * only on the client. Stack data changes only on the server, and all chat feedback goes through
 * sendFeedback, which the CHAT_FEEDBACK setting can switch off.
 */
package com.privira.item;

import com.privira.client.ClientWandActions;
import com.privira.config.Config;
import com.privira.symmetry.AxisSelection;
import com.privira.symmetry.SymmetryPlane;
import com.privira.symmetry.WandData;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class PriviRaItem extends Item {

    public PriviRaItem(Properties properties) {
        super(properties);
    }

    /**
     * Right click on a block. Regular click: without a pending point the first point of the symmetry
     * plane is stored, with a stored point the plane is set between the first point and the clicked
     * position (or centered on the single point when both coincide). Shift-right-click opens the
     * axis screen when clicking on blocks.
     */
    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        Player contextPlayer = context.getPlayer();
        // The shift check runs before the client/server split, so both sides return SUCCESS. A
        // null player skips this branch and returns SUCCESS at the next check without changing
        // anything.
        if (contextPlayer != null && contextPlayer.isShiftKeyDown()) {
            if (level.isClientSide()) {
                ClientWandActions.openMirrorAxesScreen(context.getItemInHand(), context.getHand());
            }
            return InteractionResult.SUCCESS;
        }
        if (level.isClientSide() || !(contextPlayer instanceof ServerPlayer player)) {
            return InteractionResult.SUCCESS;
        }

        ItemStack stack = context.getItemInHand();
        BlockPos clicked = context.getClickedPos();
        int range = Config.MAX_RANGE.get();
        // Distance runs from the player's block position to the clicked block, and closerThan is
        // strict. With range 10, a block exactly 10 away is rejected.
        if (!player.blockPosition().closerThan(clicked, range)) {
            warn(player, "That block is too far away for the symmetry wand (max " + range + " blocks).");
            return InteractionResult.FAIL;
        }

        WandData.PendingPoint pending = WandData.getPending(stack);
        if (pending == null) {
            // First point: store it together with the current axes.
            AxisSelection axes = WandData.getAxes(stack);
            // The axes are stored together with the point, and the plane is later built from
            // pending.axes(). Axes changed between the two clicks do not affect this selection.
            WandData.setPending(stack, axes, clicked);
            info(player, "First point set at " + describe(clicked)
                    + " (axes: " + describeAxes(axes) + "). Right-click another block to set "
                    + "the plane between them, or click into the air to cancel.");
            return InteractionResult.SUCCESS;
        }

        // The pending point is cleared before any validation. Every FAIL below therefore discards
        // the selection, and the next click starts over as a first point.
        WandData.clearPending(stack);
        BlockPos first = pending.pos();
        if (clicked.equals(first)) {
            // Clicking the same block twice centers the plane on that single block. No distance
            // check is needed here because the distance is zero.
            SymmetryPlane plane = SymmetryPlane.centeredAt(pending.axes(), clicked);
            if (!plane.isOctagonalAligned()) {
                warn(player, "For octagonal mode, the center must be on a block or exactly "
                        + "between 4 blocks (X and Z must match). Selection canceled.");
                return InteractionResult.FAIL;
            }
            WandData.set(stack, plane);
            info(player, "Symmetry plane set at " + describe(clicked)
                    + " (axes: " + describeAxes(pending.axes()) + ").");
        } else {
            int maxDistance = Config.MAX_SELECTION_DISTANCE.get();
            // Uses straight-line distance, and only values strictly greater than the limit fail.
            // For example, (0,0,0) to (3,0,4) gives sqrt(25) = 5, which passes when the limit is
            // 5.
            if (distance(first, clicked) > maxDistance) {
                warn(player, "Those two points are too far apart for the symmetry wand (max "
                        + maxDistance + " blocks). Selection canceled.");
                return InteractionResult.FAIL;
            }
            SymmetryPlane plane = SymmetryPlane.between(pending.axes(), first, clicked);
            if (!plane.isOctagonalAligned()) {
                warn(player, "For octagonal mode, the center must be on a block or exactly "
                        + "between 4 blocks (X and Z must match). Selection canceled.");
                return InteractionResult.FAIL;
            }
            WandData.set(stack, plane);
            info(player, "Symmetry plane set between " + describe(first) + " and "
                    + describe(clicked) + " (axes: " + describeAxes(pending.axes()) + ").");
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player playerEntity, InteractionHand hand) {
        ItemStack stack = playerEntity.getItemInHand(hand);
        if (playerEntity.isShiftKeyDown()) {
            if (level.isClientSide()) {
                ClientWandActions.openMirrorAxesScreen(stack, hand);
            }
            return InteractionResultHolder.success(stack);
        }
        if (level.isClientSide() || !(playerEntity instanceof ServerPlayer player)) {
            return InteractionResultHolder.success(stack);
        }

        // The checks go in order of precedence. A pending point is cancelled first and leaves any
        // existing plane in place, so clearing both takes two clicks.
        if (WandData.getPending(stack) != null) {
            WandData.clearPending(stack);
            info(player, "Selection canceled.");
        } else if (WandData.get(stack) != null) {
            WandData.clear(stack);
            info(player, "Symmetry plane reset.");
        } else {
            info(player, "No symmetry plane is set.");
        }
        return InteractionResultHolder.success(stack);
    }

    /** Tooltip with a short explanation, the selected axes and the active plane position. */
    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context,
            List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.translatable("item.privira.symmetry_wand.tooltip")
                .withStyle(ChatFormatting.GRAY));
        // The axes line is always shown, even for a wand that has no plane yet. The plane and
        // first-point lines only appear when WandData returns them.
        tooltip.add(Component.literal("Axes: " + describeAxes(WandData.getAxes(stack)))
                .withStyle(ChatFormatting.DARK_GRAY));
        SymmetryPlane plane = WandData.get(stack);
        if (plane != null) {
            tooltip.add(Component.literal("Plane @ " + describePlanePosition(plane))
                    .withStyle(ChatFormatting.DARK_GRAY));
        }
        var pending = WandData.getPending(stack);
        if (pending != null) {
            tooltip.add(Component.literal("First point: " + describe(pending.pos()))
                    .withStyle(ChatFormatting.DARK_GRAY));
        }
    }

    private static String describe(BlockPos pos) {
        return pos.getX() + ", " + pos.getY() + ", " + pos.getZ();
    }

    /**
     * Letters follow the fixed order X, Y, Z, and "+" is added only when a letter comes before
     * "Octagonal". For example, X and Z with octagonal gives "XZ+Octagonal", octagonal alone gives
     * "Octagonal", and no selection gives an empty string.
     */
    private static String describeAxes(AxisSelection axes) {
        StringBuilder builder = new StringBuilder();
        if (axes.mirrorX()) {
            builder.append('X');
        }
        if (axes.mirrorY()) {
            builder.append('Y');
        }
        if (axes.mirrorZ()) {
            builder.append('Z');
        }
        if (axes.octagonal()) {
            if (!builder.isEmpty()) {
                builder.append('+');
            }
            builder.append("Octagonal");
        }
        return builder.toString();
    }

    private static String describePlanePosition(SymmetryPlane plane) {
        StringBuilder builder = new StringBuilder();
        // One "AXIS=coordinate" entry is written per active axis, in the order activeAxes returns
        // them, separated by commas. An example result is "X=4.5, Z=-2.0 (near 4, 64, -2)",
        // assuming planeCoord prints like that.
        for (Direction.Axis axis : plane.activeAxes()) {
            if (!builder.isEmpty()) {
                builder.append(", ");
            }
            builder.append(axis.getName().toUpperCase()).append('=').append(plane.planeCoord(axis));
        }
        return builder + " (near " + describe(plane.anchor()) + ")";
    }

    private static double distance(BlockPos a, BlockPos b) {
        // distSqr gives the squared Euclidean distance between the two positions, so its square
        // root is the true block distance compared against MAX_SELECTION_DISTANCE.
        return Math.sqrt(a.distSqr(b));
    }

    private void info(ServerPlayer player, String message) {
        sendFeedback(player, Component.literal(message), ChatFormatting.GREEN);
    }

    private void warn(ServerPlayer player, String message) {
        sendFeedback(player, Component.literal(message), ChatFormatting.RED);
    }

    private void sendFeedback(ServerPlayer player, Component message, ChatFormatting color) {
        if (!Config.CHAT_FEEDBACK.get()) {
            return;
        }
        // The message is copied before styling so the caller's component is not restyled. The
        // config check above drops both info and warning messages when chat feedback is off.
        player.sendSystemMessage(message.copy().withStyle(color));
    }
}
