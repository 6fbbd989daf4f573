// Stand-in for a Minecraft 1.21.1 class: only what the mod calls (see README).
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;

public class Entity {
    /**
     * Always the origin here; Minecraft tracks the entity's position.
     */
    private final BlockPos position = new BlockPos(0, 0, 0);

    public BlockPos blockPosition() {
        return position;
    }
}
