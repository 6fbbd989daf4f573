package com.privira.event;

import com.privira.config.Config;
import com.privira.item.PriviRaItem;
import com.privira.symmetry.SymmetryPlane;
import com.privira.symmetry.WandData;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.BlockEvent;

/**
 * Reacts to block placement and breaking by players carrying a symmetry wand with an active plane
 * and mirrors the action to the mirrored positions.
 */
@EventBusSubscriber(modid = "privira")
public final class SymmetryEventHandler {

    private SymmetryEventHandler() {
    }

    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player) || !(event.getLevel() instanceof ServerLevel level)) {
            return;
        }
        SymmetryPlane plane = findActivePlane(player);
        if (plane == null) {
            return;
        }

        BlockPos original = event.getPos();
        BlockState placedState = event.getPlacedBlock();
        Item item = placedState.getBlock().asItem();
        // The stack that is being placed from (usually the main hand). It must not be shrunk
        // during the event; the placement still takes its own item from it afterwards.
        ItemStack placingStack = player.getMainHandItem().getItem() == item
                ? player.getMainHandItem() : player.getOffhandItem();
        // One-element array so the loop and consumeItem share a running count of deferred
        // removals; without it each mirror would see zero reservations and could drain the stack
        // below the one item the original placement needs.
        int[] reservedFromPlacingStack = { 0 }; // items taken out of the placing stack asynchronously

        // Each distinct mirrored position is handled once, so a position produced by several
        // reflections is filled or charged only once.
        for (SymmetryPlane.Mirror mirror : plane.distinctMirroredPositions(original)) {
            BlockPos mirrored = mirror.pos();
            if (!withinRange(plane, original, mirrored)) {
                continue;
            }

            // Creative players overwrite whatever is there; survival players only place into air
            // or fluid, so existing blocks are never replaced.
            if (!player.isCreative() && isOccupied(level.getBlockState(mirrored))) {
                warn(player, "The mirrored position is occupied - mirrored placement skipped.");
                continue;
            }

            // Check survival against the mirrored state, not the placed one, because a flipped
            // facing or half can change what support it needs.
            BlockState mirroredState = mirrorFacing(placedState, mirror);
            if (!mirroredState.canSurvive(level, mirrored)) {
                // The mirrored block could not stay at the mirrored position.
                warn(player, "The mirrored block has no support there - mirrored placement skipped.");
                continue;
            }

            // Resources are checked last so nothing is consumed for a mirror that is then skipped
            // for range, occupancy or support.
            if (Config.REQUIRE_RESOURCES_IN_SURVIVAL.get() && !player.isCreative()) {
                // A block with no item form cannot be paid for, so in survival it is never
                // mirrored while resources are required.
                if (item == Items.AIR
                        || !consumeItem(level, player, item, placingStack, reservedFromPlacingStack)) {
                    warn(player, "Not enough resources to mirror this block - mirrored placement skipped.");
                    continue;
                }
            }

            // Only the mirrored position changes here; the original placement is left to the event
            // itself.
            level.setBlockAndUpdate(mirrored, mirroredState);
            // Let the mirrored block connect to its neighbors.
            updateConnections(level, mirrored);
        }
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (!(event.getPlayer() instanceof ServerPlayer player) || !(event.getLevel() instanceof ServerLevel level)) {
            return;
        }
        SymmetryPlane plane = findActivePlane(player);
        if (plane == null) {
            return;
        }

        BlockPos original = event.getPos();
        Block originalBlock = event.getState().getBlock();

        for (SymmetryPlane.Mirror mirror : plane.distinctMirroredPositions(original)) {
            BlockPos mirrored = mirror.pos();
            if (!withinRange(plane, original, mirrored)) {
                continue;
            }
            BlockState mirroredState = level.getBlockState(mirrored);
            // Only remove mirrored blocks that correspond to the broken block (same block).
            if (!mirroredState.isAir() && mirroredState.getBlock() == originalBlock) {
                if (!player.isCreative()) {
                    BlockEntity blockEntity = mirroredState.hasBlockEntity() ? level.getBlockEntity(mirrored) : null;
                    // Drops spawn at the original position, so all mirrored loot gathers where the
                    // player broke the block.
                    Block.dropResources(mirroredState, level, original, blockEntity, player, player.getMainHandItem());
                }
                // Drops are already handled above, so destroyBlock is told not to drop again;
                // creative players get none.
                level.destroyBlock(mirrored, false, player);
            }
        }
    }

    /** Both the original and the mirrored position must lie within {@code MAX_RANGE} of the plane's anchor. */
    private static boolean withinRange(SymmetryPlane plane, BlockPos original, BlockPos mirrored) {
        int range = Config.MAX_RANGE.get();
        // closerThan is a strict Euclidean distance test; with a range of 32, a position exactly
        // 32 blocks from the anchor is rejected.
        return plane.anchor().closerThan(original, range) && plane.anchor().closerThan(mirrored, range);
    }

    private static boolean isOccupied(BlockState state) {
        // Fluid blocks count as free, so a mirrored block may replace water or lava; a waterlogged
        // block is still occupied.
        return !state.isAir() && !(state.getBlock() instanceof LiquidBlock);
    }

    /**
     * Main hand wins over off hand, which wins over the first wand found in the main inventory;
     * only that one plane is used even if several wands carry planes.
     */
    private static SymmetryPlane findActivePlane(ServerPlayer player) {
        ItemStack mainHand = player.getMainHandItem();
        SymmetryPlane plane = planeOf(mainHand);
        if (plane != null) {
            return plane;
        }
        ItemStack offHand = player.getOffhandItem();
        plane = planeOf(offHand);
        if (plane != null) {
            return plane;
        }
        // A wand anywhere in the inventory also counts.
        for (ItemStack stack : player.getInventory().items) {
            plane = planeOf(stack);
            if (plane != null) {
                return plane;
            }
        }
        return null;
    }

    private static SymmetryPlane planeOf(ItemStack stack) {
        if (!(stack.getItem() instanceof PriviRaItem)) {
            return null;
        }
        return WandData.get(stack);
    }

    /**
     * Consumes exactly one item (survival mode) and returns whether this was successful.
     * The stack that is currently being placed from ({@code placingStack}) is never shrunk
     * during the event: the placement still takes its own item from it after the event returns.
     */
    private static boolean consumeItem(ServerLevel level, ServerPlayer player, Item item, ItemStack placingStack, int[] reservedFromPlacingStack) {
        // 1) Search inventory for a usable stack but skip the placing stack. Other stacks can
        //    be modified immediately.
        for (ItemStack stack : player.getInventory().items) {
            // Identity comparison on purpose: another stack of the same item with equal contents
            // must still be usable.
            if (stack != placingStack && !stack.isEmpty() && stack.getItem() == item) {
                stack.shrink(1);
                // Sync the menu so the client sees the reduced count right away.
                player.containerMenu.broadcastChanges();
                return true;
            }
        }
        // 2) Otherwise take one item from the placing stack, but only while at least one item
        //    is left for the original placement after all reservations. The removal itself is
        //    deferred to the server's next task run.
        if (!placingStack.isEmpty() && placingStack.getItem() == item
                && placingStack.getCount() - 1 - reservedFromPlacingStack[0] >= 1) {
            reservedFromPlacingStack[0]++;
            // Removal runs on a later server task so it happens after the placement has taken its
            // own item; the recheck covers a stack that was emptied or swapped meanwhile.
            level.getServer().execute(() -> {
                if (!placingStack.isEmpty() && placingStack.getItem() == item) {
                    placingStack.shrink(1);
                    player.containerMenu.broadcastChanges();
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Adjusts the placed state to match the mirrored position, e.g. mirrors the "facing" direction
     * and the vertical half of steps/slabs.
     */
    private static BlockState mirrorFacing(BlockState state, SymmetryPlane.Mirror mirror) {
        if (!Config.MIRROR_FACING.get()) {
            return state;
        }

        // Adjust all common direction properties.
        if (state.hasProperty(BlockStateProperties.FACING)) {
            state = state.setValue(BlockStateProperties.FACING,
                    transformFacing(state.getValue(BlockStateProperties.FACING), mirror));
        }
        if (state.hasProperty(BlockStateProperties.HORIZONTAL_FACING)) {
            state = state.setValue(BlockStateProperties.HORIZONTAL_FACING,
                    transformFacing(state.getValue(BlockStateProperties.HORIZONTAL_FACING), mirror));
        }
        // An axis aligned with the mirror keeps its axis (e.g. columns mirrored across the X axis
        // have the same X-axis). Rotating it by 90° only makes sense for the two reflections that
        // exchange the X and Z directions (diagonal/anti-diagonal).
        if (state.hasProperty(BlockStateProperties.AXIS) && mirror.diagonal() != mirror.antiDiagonal()) {
            Direction.Axis axis = state.getValue(BlockStateProperties.AXIS);
            // Vertical columns stay vertical under any horizontal swap.
            if (axis != Direction.Axis.Y) {
                state = state.setValue(BlockStateProperties.AXIS,
                        axis == Direction.Axis.X ? Direction.Axis.Z : Direction.Axis.X);
            }
        }

        // A vertical mirror turns steps/slabs upside down.
        if (mirror.axes().contains(Direction.Axis.Y)) {
            if (state.hasProperty(BlockStateProperties.HALF)) {
                Half half = state.getValue(BlockStateProperties.HALF);
                state = state.setValue(BlockStateProperties.HALF, half == Half.TOP ? Half.BOTTOM : Half.TOP);
            }
            if (state.hasProperty(BlockStateProperties.SLAB_TYPE)) {
                SlabType type = state.getValue(BlockStateProperties.SLAB_TYPE);
                // DOUBLE slabs fill the whole block, so they stay unchanged.
                if (type == SlabType.TOP) {
                    state = state.setValue(BlockStateProperties.SLAB_TYPE, SlabType.BOTTOM);
                } else if (type == SlabType.BOTTOM) {
                    state = state.setValue(BlockStateProperties.SLAB_TYPE, SlabType.TOP);
                }
            }
        }

        return state;
    }

    /**
     * A facing along one of the mirrored axes is reversed. The diagonal reflections additionally
     * swap the horizontal facings: NORTH<->WEST (diagonal) and NORTH<->EAST (anti-diagonal).
     */
    private static Direction transformFacing(Direction facing, SymmetryPlane.Mirror mirror) {
        // Axis reversal comes first, then the diagonal swaps, so a combined mirror applies them in
        // that order.
        if (mirror.axes().contains(facing.getAxis())) {
            facing = facing.getOpposite();
        }
        // Diagonal: swaps X and Z, so NORTH and WEST trade places, as do SOUTH and EAST; UP and
        // DOWN are untouched.
        if (mirror.diagonal()) {
            facing = switch (facing) {
                case NORTH -> Direction.WEST;
                case WEST -> Direction.NORTH;
                case SOUTH -> Direction.EAST;
                case EAST -> Direction.SOUTH;
                default -> facing;
            };
        }
        // Anti-diagonal: NORTH and EAST trade places, as do SOUTH and WEST.
        if (mirror.antiDiagonal()) {
            facing = switch (facing) {
                case NORTH -> Direction.EAST;
                case WEST -> Direction.SOUTH;
                case SOUTH -> Direction.WEST;
                case EAST -> Direction.NORTH;
                default -> facing;
            };
        }
        return facing;
    }

    /** Updates all connection properties (fences, walls, redstone, …) via neighbor shapes. */
    private static void updateConnections(ServerLevel level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        BlockState updated = state;
        for (Direction dir : Direction.values()) {
            BlockPos neighborPos = pos.relative(dir);
            // Each step feeds the result of the previous direction in, so every side's connection
            // accumulates in one state.
            updated = updated.updateShape(dir, level.getBlockState(neighborPos), level, pos, neighborPos);
        }
        // Write only on a change to avoid a redundant update of an unchanged block.
        if (updated != state) {
            level.setBlockAndUpdate(pos, updated);
        }
    }

    private static void warn(ServerPlayer player, String message) {
        if (!Config.CHAT_FEEDBACK.get()) {
            return;
        }
        player.sendSystemMessage(Component.literal(message).withStyle(ChatFormatting.RED));
    }
}
