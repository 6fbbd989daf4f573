// Stand-in for a Minecraft 1.21.1 class: only what the mod calls (see README).
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

/** A block with its own item and its properties' default values. */
public class Block {
    private final Item item = new Item(new Item.Properties());
    private final BlockState defaultState;

    public Block(Map<Property<?>, Object> defaults) {
        this.defaultState = new BlockState(this, defaults);
    }

    public Item asItem() {
        return item;
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    /** Drops one of the block's item at {@code pos}. */
    public static void dropResources(BlockState state, Level level, BlockPos pos, BlockEntity blockEntity,
            Entity entity, ItemStack tool) {
        // The tool is ignored; Minecraft rolls the block's loot table, which may drop nothing.
        level.drops.add(new Level.Drop(pos, state.getBlock().asItem()));
    }
}
