/*
 * Places and breaks blocks through Host, with the wand in slot 8, and checks the mirrored copies.
 * It covers which spots get filled, how survival pays from the inventory, what creative changes,
 * how facing, axis, half and slab type flip, and that breaking takes matching blocks at the
 * images. Most tests use sums 6, 0, 6, so the X mirror sends x to 6 - x, Z sends z to 6 - z, and Y
 * sends y to -y. Config values changed here are reset after each test.
 */
package com.privira.event;

import static net.minecraft.world.level.block.state.properties.BlockStateProperties.AXIS;
import static net.minecraft.world.level.block.state.properties.BlockStateProperties.FACING;
import static net.minecraft.world.level.block.state.properties.BlockStateProperties.HALF;
import static net.minecraft.world.level.block.state.properties.BlockStateProperties.HORIZONTAL_FACING;
import static net.minecraft.world.level.block.state.properties.BlockStateProperties.SLAB_TYPE;
import static net.minecraft.world.level.block.state.properties.BlockStateProperties.WATERLOGGED;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.privira.config.Config;
import com.privira.item.ModItems;
import com.privira.symmetry.AxisSelection;
import com.privira.symmetry.SymmetryPlane;
import com.privira.symmetry.WandData;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.SlabType;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import standin.Host;

class SymmetryEventHandlerTest {
    private static final AxisSelection XZ = new AxisSelection(true, false, true, false);
    private final Host host = new Host();
    private final ItemStack wand = host.give(8, ModItems.SYMMETRY_WAND.get(), 1);

    @AfterEach
    void restoreConfig() {
        Config.MAX_RANGE.set(64);
        Config.MIRROR_FACING.set(true);
        Config.REQUIRE_RESOURCES_IN_SURVIVAL.set(true);
    }

    /** A plane with {@code axes} between blocks 0 and 6 on X and Z, through block 0 on Y. */
    private void setPlane(AxisSelection axes) {
        WandData.set(wand, new SymmetryPlane(axes, 6, 0, 6));
    }

    /**
     * Puts a fresh stack in slot 0, the hand's slot, and places from it, so the counts read that
     * stack.
     */
    private ItemStack place(Block block, int count, BlockState state, int x, int y, int z) {
        ItemStack stack = host.give(0, block.asItem(), count);
        host.place(new BlockPos(x, y, z), state);
        return stack;
    }

    private BlockState at(int x, int y, int z) {
        return host.level.getBlockState(new BlockPos(x, y, z));
    }

    @Test
    void placingFillsEachDistinctMirroredPositionInRange() {
        setPlane(XZ);
        BlockState stone = Blocks.STONE.defaultBlockState();
        // (1, 0, 2) has images (5, 0, 2), (1, 0, 4) and (5, 0, 4). Each costs a stone in survival:
        // 64 - 1 - 3 = 60.
        ItemStack stack = place(Blocks.STONE, 64, stone, 1, 0, 2);
        for (BlockPos pos : List.of(new BlockPos(5, 0, 2), new BlockPos(1, 0, 4), new BlockPos(5, 0, 4))) {
            assertEquals(stone, host.level.getBlockState(pos));
        }
        assertEquals(60, stack.getCount());

        // At x = 3 the X image is the block itself and the XZ image repeats the Z image (3, 1, 5),
        // so one copy is placed: 64 - 2 = 62.
        place(Blocks.STONE, 64, stone, 3, 1, 1);
        assertEquals(stone, at(3, 1, 5));
        assertEquals(62, host.player.getMainHandItem().getCount());

        Config.MAX_RANGE.set(2);
        // (4, 2, 3) lies on the Z plane, so its only image is (2, 2, 3). With range 2 that image
        // is refused and only the original is paid, leaving 63.
        place(Blocks.STONE, 64, stone, 4, 2, 3);
        assertEquals(Blocks.AIR, at(2, 2, 3).getBlock());
        assertEquals(63, host.player.getMainHandItem().getCount());
    }

    @Test
    void survivalSkipsOccupiedAndUnsupportedSpotsButFillsWater() {
        setPlane(AxisSelection.DEFAULT);
        host.level.setBlockAndUpdate(new BlockPos(5, 0, 0), Blocks.OAK_LOG.defaultBlockState());
        // Water counts as free space and is replaced; the waterlogged stair counts as occupied.
        host.level.setBlockAndUpdate(new BlockPos(5, 0, 1), Blocks.WATER.defaultBlockState());
        BlockState waterloggedStairs = Blocks.OAK_STAIRS.defaultBlockState().setValue(WATERLOGGED, true);
        host.level.setBlockAndUpdate(new BlockPos(5, 0, 2), waterloggedStairs);
        place(Blocks.STONE, 64, Blocks.STONE.defaultBlockState(), 1, 0, 0);
        place(Blocks.STONE, 64, Blocks.STONE.defaultBlockState(), 1, 0, 1);
        place(Blocks.STONE, 64, Blocks.STONE.defaultBlockState(), 1, 0, 2);
        assertEquals(Blocks.OAK_LOG, at(5, 0, 0).getBlock());
        assertEquals(Blocks.STONE, at(5, 0, 1).getBlock());
        assertEquals(waterloggedStairs, at(5, 0, 2));

        host.level.setBlockAndUpdate(new BlockPos(1, 0, 3), Blocks.STONE.defaultBlockState());
        // The torch's image at (5, 1, 3) has air below, unlike the original on the stone at (1, 0,
        // 3), so it is skipped for lack of support.
        place(Blocks.TORCH, 64, Blocks.TORCH.defaultBlockState(), 1, 1, 3);
        assertEquals(Blocks.AIR, at(5, 1, 3).getBlock());
        assertEquals(List.of("The mirrored position is occupied - mirrored placement skipped.",
                "The mirrored position is occupied - mirrored placement skipped.",
                "The mirrored block has no support there - mirrored placement skipped."), host.chat());
    }

    @Test
    void survivalPaysFromAnotherStackFirstThenKeepsOneForTheOriginal() {
        setPlane(XZ);
        // Five stones cover four placements: the slot-5 stack is emptied first and the placing
        // stack ends at 1.
        ItemStack other = host.give(5, Blocks.STONE.asItem(), 2);
        ItemStack placing = place(Blocks.STONE, 3, Blocks.STONE.defaultBlockState(), 1, 0, 2);
        assertEquals(0, other.getCount());
        assertEquals(1, placing.getCount());

        // Two stones cover the original and the X image only. The Z and XZ images stay air, and
        // the chat ends with two lines.
        ItemStack last = place(Blocks.STONE, 2, Blocks.STONE.defaultBlockState(), 1, 1, 2);
        assertEquals(0, last.getCount());
        assertEquals(Blocks.STONE, at(5, 1, 2).getBlock());
        assertEquals(Blocks.AIR, at(1, 1, 4).getBlock());
        assertEquals(Blocks.AIR, at(5, 1, 4).getBlock());
        assertEquals(2, host.chat().size());
    }

    @Test
    void facingAxisHalfAndSlabTypeAreMirrored() {
        // X and Y are set, in creative, which overwrites and pays nothing.
        setPlane(new AxisSelection(true, true, false, false));
        host.player.setCreative(true);
        // East turns west across X. The Y image of a block at y = 0 is the block itself.
        place(Blocks.FURNACE, 1, Blocks.FURNACE.defaultBlockState().setValue(HORIZONTAL_FACING, Direction.EAST), 1, 0, 0);
        assertEquals(Direction.WEST, at(5, 0, 0).getValue(HORIZONTAL_FACING));
        assertEquals(Direction.EAST, at(1, 0, 0).getValue(HORIZONTAL_FACING));
        place(Blocks.DISPENSER, 1, Blocks.DISPENSER.defaultBlockState().setValue(FACING, Direction.UP), 1, 1, 1);
        // Up flips to down across Y and stays up across X alone.
        assertEquals(Direction.DOWN, at(1, -1, 1).getValue(FACING));
        assertEquals(Direction.DOWN, at(5, -1, 1).getValue(FACING));
        assertEquals(Direction.UP, at(5, 1, 1).getValue(FACING));
        BlockState stairs = Blocks.OAK_STAIRS.defaultBlockState().setValue(HORIZONTAL_FACING, Direction.WEST);
        place(Blocks.OAK_STAIRS, 1, stairs, 1, 1, 2);
        // Across X and Y together, the stair turns from west to east and from the bottom half to
        // the top.
        assertEquals(stairs.setValue(HORIZONTAL_FACING, Direction.EAST).setValue(HALF, Half.TOP), at(5, -1, 2));
        place(Blocks.OAK_SLAB, 1, Blocks.OAK_SLAB.defaultBlockState().setValue(SLAB_TYPE, SlabType.TOP), 1, 1, 3);
        assertEquals(SlabType.BOTTOM, at(1, -1, 3).getValue(SLAB_TYPE));
        assertEquals(SlabType.TOP, at(5, 1, 3).getValue(SLAB_TYPE));

        // Octagonal alone with sums 0, 0, 0 sends (x, z) to (z, x), (-z, -x) and (-x, -z).
        WandData.set(wand, new SymmetryPlane(new AxisSelection(false, false, false, true), 0, 0, 0));
        place(Blocks.OAK_LOG, 1, Blocks.OAK_LOG.defaultBlockState().setValue(AXIS, Direction.Axis.X), 2, 0, 1);
        // A log along X lies along Z at both diagonal images and keeps X at the half-turn image.
        assertEquals(Direction.Axis.Z, at(1, 0, 2).getValue(AXIS));
        assertEquals(Direction.Axis.Z, at(-1, 0, -2).getValue(AXIS));
        assertEquals(Direction.Axis.X, at(-2, 0, -1).getValue(AXIS));
        place(Blocks.FURNACE, 1, Blocks.FURNACE.defaultBlockState().setValue(HORIZONTAL_FACING, Direction.NORTH), 2, 1, 1);
        // North becomes west on the diagonal, east on the anti-diagonal and south on the half
        // turn.
        assertEquals(Direction.WEST, at(1, 1, 2).getValue(HORIZONTAL_FACING));
        assertEquals(Direction.EAST, at(-1, 1, -2).getValue(HORIZONTAL_FACING));
        assertEquals(Direction.SOUTH, at(-2, 1, -1).getValue(HORIZONTAL_FACING));

        Config.MIRROR_FACING.set(false);
        place(Blocks.OAK_LOG, 1, Blocks.OAK_LOG.defaultBlockState().setValue(AXIS, Direction.Axis.X), 3, 0, 1);
        assertEquals(Direction.Axis.X, at(1, 0, 3).getValue(AXIS));
    }

    @Test
    void creativeOverwritesAndPaysNothing() {
        setPlane(AxisSelection.DEFAULT);
        host.player.setCreative(true);
        host.level.setBlockAndUpdate(new BlockPos(5, 0, 0), Blocks.OAK_LOG.defaultBlockState());
        ItemStack stack = place(Blocks.STONE, 1, Blocks.STONE.defaultBlockState(), 1, 0, 0);
        // In creative the log at the image is overwritten and the single stone is not spent.
        assertEquals(Blocks.STONE, at(5, 0, 0).getBlock());
        assertEquals(1, stack.getCount());
    }

    @Test
    void withoutRequiredResourcesSurvivalPlacesForFree() {
        setPlane(XZ);
        Config.REQUIRE_RESOURCES_IN_SURVIVAL.set(false);
        ItemStack stack = place(Blocks.STONE, 1, Blocks.STONE.defaultBlockState(), 1, 0, 2);
        // With costs off, one stone places the original and all three images, leaving 0.
        assertEquals(Blocks.STONE, at(5, 0, 4).getBlock());
        assertEquals(0, stack.getCount());
    }

    @Test
    void breakingRemovesTheSameBlockAtMirrorsAndDropsAtTheOriginal() {
        setPlane(XZ);
        for (BlockPos pos : List.of(new BlockPos(1, 0, 2), new BlockPos(5, 0, 2), new BlockPos(1, 0, 4))) {
            host.level.setBlockAndUpdate(pos, Blocks.STONE.defaultBlockState());
        }
        host.level.setBlockAndUpdate(new BlockPos(5, 0, 4), Blocks.OAK_LOG.defaultBlockState());
        host.breakBlock(new BlockPos(1, 0, 2));
        // The stone images go; the log at (5, 0, 4) differs from the broken stone and stays.
        assertEquals(Blocks.AIR, at(5, 0, 2).getBlock());
        assertEquals(Blocks.AIR, at(1, 0, 4).getBlock());
        assertEquals(Blocks.OAK_LOG, at(5, 0, 4).getBlock());
        Level.Drop drop = new Level.Drop(new BlockPos(1, 0, 2), Blocks.STONE.asItem());
        // There are three stone drops, for the original and both images, all at the original
        // position.
        assertEquals(List.of(drop, drop, drop), host.level.drops);

        host.player.setCreative(true);
        host.level.setBlockAndUpdate(new BlockPos(1, 0, 2), Blocks.OAK_LOG.defaultBlockState());
        host.breakBlock(new BlockPos(1, 0, 2));
        // In creative, breaking the log also removes its log image at (5, 0, 4) but adds no drop.
        assertEquals(Blocks.AIR, at(5, 0, 4).getBlock());
        assertEquals(3, host.level.drops.size());
    }
}
