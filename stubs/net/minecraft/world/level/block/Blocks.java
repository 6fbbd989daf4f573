// Stand-in for a Minecraft 1.21.1 class: only what the mod calls (see README).
package net.minecraft.world.level.block;

import static net.minecraft.world.level.block.state.properties.BlockStateProperties.AXIS;
import static net.minecraft.world.level.block.state.properties.BlockStateProperties.FACING;
import static net.minecraft.world.level.block.state.properties.BlockStateProperties.HALF;
import static net.minecraft.world.level.block.state.properties.BlockStateProperties.HORIZONTAL_FACING;
import static net.minecraft.world.level.block.state.properties.BlockStateProperties.SLAB_TYPE;
import static net.minecraft.world.level.block.state.properties.BlockStateProperties.WATERLOGGED;

import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.SlabType;

/**
 * These states lack some of Minecraft's properties: stairs' shape, slabs' waterlogged, furnace's
 * lit, dispenser's triggered and water's level.
 */
public final class Blocks {
    public static final Block AIR = new Block(Map.of());
    public static final Block STONE = new Block(Map.of());
    public static final Block WATER = new LiquidBlock(Map.of());
    public static final Block TORCH = new Block(Map.of());
    public static final Block FURNACE = new Block(Map.of(HORIZONTAL_FACING, Direction.NORTH));
    public static final Block DISPENSER = new Block(Map.of(FACING, Direction.NORTH));
    public static final Block OAK_STAIRS = new Block(Map.of(HORIZONTAL_FACING, Direction.NORTH, HALF, Half.BOTTOM, WATERLOGGED, false));
    public static final Block OAK_SLAB = new Block(Map.of(SLAB_TYPE, SlabType.BOTTOM));
    public static final Block OAK_LOG = new Block(Map.of(AXIS, Direction.Axis.Y));
}
