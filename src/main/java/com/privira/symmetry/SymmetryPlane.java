package com.privira.symmetry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

/**
 * A mirroring plane set on a wand. {@code sumX}, {@code sumY} and {@code sumZ} are twice the
 * plane's coordinate along each axis - either a block center (100 -> the plane passes through
 * block 100) or exactly between two blocks ((100, 101) -> the plane is at 100.5). Storing doubled
 * lets both cases be one integer, with no floats.
 *
 * <p>{@code axes} tells {@link #mirroredPositions} which combined reflections to return. It doesn't
 * take part in the doubled-coordinate math.
 */
public record SymmetryPlane(AxisSelection axes, int sumX, int sumY, int sumZ) {
    /**
     * The plane through the given block's center.
     */
    public static SymmetryPlane centeredAt(AxisSelection axes, BlockPos pos) {
        return new SymmetryPlane(axes, 2 * pos.getX(), 2 * pos.getY(), 2 * pos.getZ());
    }

    /**
     * The plane through the midpoint of two block positions.
     */
    public static SymmetryPlane between(AxisSelection axes, BlockPos a, BlockPos b) {
        return new SymmetryPlane(axes, a.getX() + b.getX(), a.getY() + b.getY(), a.getZ() + b.getZ());
    }

    /**
     * A generated position and the reflections that produced it.
     */
    public record Mirror(BlockPos pos, List<Direction.Axis> axes, boolean diagonal, boolean antiDiagonal) {
    }

    /**
     * Whether the center's X and Z are both on whole blocks or both between blocks, as octagonal
     * mode needs. Always true when octagonal is off.
     */
    public boolean isOctagonalAligned() {
        // (sumX - sumZ) even means both doubled sums share parity: both block centers or both
        // half-blocks. Example: sumX 200, sumZ 201 gives odd, so not aligned.
        return !axes.octagonal() || (sumX - sumZ) % 2 == 0;
    }

    public List<Direction.Axis> activeAxes() {
        List<Direction.Axis> result = new ArrayList<>(3);
        if (axes.mirrorX()) {
            result.add(Direction.Axis.X);
        }
        if (axes.mirrorY()) {
            result.add(Direction.Axis.Y);
        }
        if (axes.mirrorZ()) {
            result.add(Direction.Axis.Z);
        }
        return result;
    }

    /**
     * Every image of {@code pos} under each non-empty combination of the active axis mirrors and,
     * on octagonal planes, the X=Z and X=-Z diagonal mirrors. With nothing selected this is empty.
     */
    public List<Mirror> mirroredPositions(BlockPos pos) {
        List<Direction.Axis> activeAxes = activeAxes();
        boolean octagonal = this.axes.octagonal();
        // Bit layout of mask: the low bits pick axis mirrors in activeAxes order, then one bit for
        // the diagonal and one for the anti-diagonal.
        int diagonalBit = activeAxes.size();
        int antiDiagonalBit = activeAxes.size() + 1;
        int generatorCount = activeAxes.size() + (octagonal ? 2 : 0);
        // With 3 axes and octagonal, 5 generators give 32 masks; mask 0 (identity) is skipped, so
        // 31 images. Nothing selected gives 1, so the loop is empty.
        int combinations = 1 << generatorCount;
        List<Mirror> result = new ArrayList<>(Math.max(0, combinations - 1));
        for (int mask = 1; mask < combinations; mask++) {
            BlockPos mirrored = pos;
            List<Direction.Axis> applied = new ArrayList<>(activeAxes.size());
            for (int i = 0; i < activeAxes.size(); i++) {
                if ((mask & (1 << i)) != 0) {
                    Direction.Axis axis = activeAxes.get(i);
                    mirrored = mirrorAxis(mirrored, axis);
                    applied.add(axis);
                }
            }
            boolean diagonal = octagonal && (mask & (1 << diagonalBit)) != 0;
            boolean antiDiagonal = octagonal && (mask & (1 << antiDiagonalBit)) != 0;
            // Axis mirrors are applied first, then the diagonal, then the anti-diagonal; the same
            // mask always gives the same order, so results are repeatable.
            if (diagonal) {
                mirrored = mirrorDiagonal(mirrored);
            }
            if (antiDiagonal) {
                mirrored = mirrorAntiDiagonal(mirrored);
            }
            result.add(new Mirror(mirrored, applied, diagonal, antiDiagonal));
        }
        return result;
    }

    /**
     * The same generated positions without duplicates and without the original position, keeping
     * the first mirror found for each position.
     */
    public List<Mirror> distinctMirroredPositions(BlockPos pos) {
        // LinkedHashMap keeps insertion order, so the mask order of mirroredPositions decides
        // which Mirror wins for a shared position.
        LinkedHashMap<BlockPos, Mirror> firstByPosition = new LinkedHashMap<>();
        for (Mirror mirror : mirroredPositions(pos)) {
            // Images that land back on the source block (block on the plane, or a symmetric
            // combination) are dropped.
            if (mirror.pos().equals(pos)) {
                continue;
            }
            firstByPosition.putIfAbsent(mirror.pos(), mirror);
        }
        return new ArrayList<>(firstByPosition.values());
    }

    /**
     * Reflects {@code pos} across the plane perpendicular to {@code axis}.
     *
     * <p>With doubled plane coordinate {@code s} (the plane is at coordinate {@code s / 2}),
     * reflection maps coordinate {@code c} to {@code s - c}.
     */
    public BlockPos mirrorAxis(BlockPos pos, Direction.Axis axis) {
        // Example: plane between 100 and 101 has sum 201, so block 99 maps to 102; plane on block
        // 100 has sum 200, so 99 maps to 101.
        int mirroredCoord = axisSum(axis) - axisCoord(pos, axis);
        return switch (axis) {
            case X -> new BlockPos(mirroredCoord, pos.getY(), pos.getZ());
            case Y -> new BlockPos(pos.getX(), mirroredCoord, pos.getZ());
            case Z -> new BlockPos(pos.getX(), pos.getY(), mirroredCoord);
        };
    }

    /**
     * Reflects across the line {@code X - Z = constant} through the plane's center, used by
     * octagonal mode.
     */
    public BlockPos mirrorDiagonal(BlockPos pos) {
        // Exact only when sumX - sumZ is even (see isOctagonalAligned); otherwise floorDiv rounds
        // down and the line is shifted off the center. Swaps X and Z around the constant: X' = d +
        // Z, Z' = X - d.
        int diagonalConstant = Math.floorDiv(sumX - sumZ, 2);
        return new BlockPos(diagonalConstant + pos.getZ(), pos.getY(), pos.getX() - diagonalConstant);
    }

    /** Reflects across the line {@code X + Z = constant} through the plane's center. */
    public BlockPos mirrorAntiDiagonal(BlockPos pos) {
        // Parity of sumX + sumZ equals that of sumX - sumZ, so alignment also makes this halving
        // exact. Example: sums 200 and 202 give 201, mapping (100, 101) to (100, 101).
        int antiDiagonalConstant = Math.floorDiv(sumX + sumZ, 2);
        return new BlockPos(
            antiDiagonalConstant - pos.getZ(),
            pos.getY(),
            antiDiagonalConstant - pos.getX()
        );
    }

    /** The doubled plane coordinate along {@code axis}. */
    public int axisSum(Direction.Axis axis) {
        return switch (axis) {
            case X -> sumX;
            case Y -> sumY;
            case Z -> sumZ;
        };
    }

    /**
     * The plane's world coordinate along {@code axis}, where block centers lie at .5.
     */
    public double planeCoord(Direction.Axis axis) {
        // Adds one before halving to move from block indices to world coordinates: sum 200 gives
        // 100.5, the center of block 100; sum 201 gives 101.0, the face between 100 and 101.
        return (axisSum(axis) + 1) / 2.0;
    }

    /**
     * The block containing the plane's center: each doubled coordinate floor-halved
     * (block-aligned -> that block's coordinate, between blocks -> the lower neighbor).
     */
    public BlockPos anchor() {
        // floorDiv rounds toward negative infinity, so sum -3 gives block -2, the lower neighbor,
        // just as positive sums do.
        return new BlockPos(Math.floorDiv(sumX, 2), Math.floorDiv(sumY, 2), Math.floorDiv(sumZ, 2));
    }

    /**
     * Returns this plane with the same center but different axes.
     */
    public SymmetryPlane withAxes(AxisSelection newAxes) {
        return new SymmetryPlane(newAxes, sumX, sumY, sumZ);
    }

    private static int axisCoord(BlockPos pos, Direction.Axis axis) {
        return switch (axis) {
            case X -> pos.getX();
            case Y -> pos.getY();
            case Z -> pos.getZ();
        };
    }
}
