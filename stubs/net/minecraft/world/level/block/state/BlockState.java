// Stand-in for a Minecraft 1.21.1 class: only what the mod calls (see README).
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;

/** An immutable block and property values; setValue returns the changed state. */
public record BlockState(Block getBlock, Map<Property<?>, Object> values) {
    public boolean isAir() {
        return getBlock == Blocks.AIR;
    }

    public boolean hasBlockEntity() {
        // Always false; in Minecraft furnaces and dispensers have block entities.
        return false;
    }

    /** A torch needs a block below it; everything else stands anywhere. */
    public boolean canSurvive(Level level, BlockPos pos) {
        return getBlock != Blocks.TORCH || !level.getBlockState(pos.relative(Direction.DOWN)).isAir();
    }

    public boolean hasProperty(Property<?> property) {
        return values.containsKey(property);
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Property<T> property) {
        if (!hasProperty(property)) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this);
        }
        return (T) values.get(property);
    }

    public <T> BlockState setValue(Property<T> property, T value) {
        getValue(property); // throws when this state lacks the property
        Map<Property<?>, Object> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(getBlock, Map.copyOf(changed));
    }

    public BlockState updateShape(Direction direction, BlockState neighbor, Level level, BlockPos pos, BlockPos neighborPos) {
        // Unchanged here; in Minecraft a torch without support becomes air.
        return this;
    }
}
