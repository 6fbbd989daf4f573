// Stand-in for a Minecraft 1.21.1 class: only what the mod calls (see README).
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.properties.Property;

/** A block that is a fluid, such as water. */
public class LiquidBlock extends Block {
    public LiquidBlock(Map<Property<?>, Object> defaults) {
        super(defaults);
    }
}
