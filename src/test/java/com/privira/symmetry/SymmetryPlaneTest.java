/*
 * Checks the plane's arithmetic on coordinate sums: image lists, deduplication, and halving
 * negative sums.
 */
package com.privira.symmetry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

import org.junit.jupiter.api.Test;

class SymmetryPlaneTest {
    @Test
    void allMirrorsTogetherGiveEachOtherImageOnce() {
        SymmetryPlane plane = SymmetryPlane.centeredAt(new AxisSelection(true, true, true, true), new BlockPos(0, 0, 0));
        BlockPos pos = new BlockPos(2, 1, 1);
        // 31 listed images shrink to 15. X, Z and both diagonals form the eight symmetries of a
        // square, doubled to 16 by Y, less the point itself.
        assertEquals(31, plane.mirroredPositions(pos).size());
        Set<BlockPos> images = new HashSet<>();
        plane.distinctMirroredPositions(pos).forEach(mirror -> assertTrue(images.add(mirror.pos())));
        assertEquals(15, images.size());
        assertFalse(images.contains(pos));
    }

    @Test
    void negativeSumsHalveDownwardAndKeepTheirParity() {
        SymmetryPlane plane = new SymmetryPlane(new AxisSelection(true, false, false, true), -3, 0, -5);
        // Sums -3 and -5 halve down to -2 and -3. The X plane sits at -3 / 2 + 0.5 = -1.0.
        assertEquals(new BlockPos(-2, 0, -3), plane.anchor());
        assertEquals(-1.0, plane.planeCoord(Direction.Axis.X));
        assertEquals(new BlockPos(0, 0, 0), plane.mirrorAxis(new BlockPos(-3, 0, 0), Direction.Axis.X));
        // Around centre (-1, -2), block (0, 0)'s centre (0.5, 0.5) maps to (1.5, -0.5) on the
        // diagonal, which is block (1, -1).
        assertEquals(new BlockPos(1, 0, -1), plane.mirrorDiagonal(new BlockPos(0, 0, 0)));
        assertEquals(new BlockPos(-4, 0, -4), plane.mirrorAntiDiagonal(new BlockPos(0, 0, 0)));
        assertTrue(plane.isOctagonalAligned());
        assertFalse(new SymmetryPlane(plane.axes(), -3, 0, 0).isOctagonalAligned());
    }
}
