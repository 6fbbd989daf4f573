// Stand-in for a Minecraft 1.21.1 class: only what the mod calls (see README).
package net.minecraft.core;

public record BlockPos(int getX, int getY, int getZ) {
    public double distSqr(BlockPos other) {
        double dx = getX - other.getX, dy = getY - other.getY, dz = getZ - other.getZ;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean closerThan(BlockPos other, double distance) {
        return distSqr(other) < distance * distance;
    }

    public BlockPos relative(Direction direction) {
        return new BlockPos(getX + direction.dx, getY + direction.dy, getZ + direction.dz);
    }
}
