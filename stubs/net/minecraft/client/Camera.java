// Stand-in for a Minecraft 1.21.1 class: only what the mod calls (see README).
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

/**
 * Only a fixed position. Minecraft's Camera also holds rotation and updates every frame.
 */
public record Camera(Vec3 getPosition) {
}
