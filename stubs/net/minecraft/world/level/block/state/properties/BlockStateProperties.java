// Stand-in for a Minecraft 1.21.1 class: only what the mod calls (see README).
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public final class BlockStateProperties {
    public static final Property<Direction> FACING = new Property<>("facing");
    /**
     * Accepts UP and DOWN here; Minecraft's allows only horizontal directions.
     */
    public static final Property<Direction> HORIZONTAL_FACING = new Property<>("facing");
    public static final Property<Direction.Axis> AXIS = new Property<>("axis");
    public static final Property<Half> HALF = new Property<>("half");
    public static final Property<SlabType> SLAB_TYPE = new Property<>("type");
    public static final Property<Boolean> WATERLOGGED = new Property<>("waterlogged");
}
