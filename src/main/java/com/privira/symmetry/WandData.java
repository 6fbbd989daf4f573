package com.privira.symmetry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

import org.jetbrains.annotations.Nullable;

/**
 * Reads/writes symmetry wand state on an ItemStack via {@link DataComponents#CUSTOM_DATA}.
 *
 * <p>Stores three pieces of state:
 * <ul>
 *   <li>This wand's preferred {@link AxisSelection}, read back by {@link #getAxes}.</li>
 *   <li>The placed plane's state - axis selection plus its three doubled-coordinate sums, read
 *       back as one {@link SymmetryPlane}.</li>
 *   <li>The pending first click's state - axis selection plus its block position - with its own
 *       axis-selection copy ({@code Pending*}). See {@link #getPending}/{@link #setPending}/
 *       {@link #clearPending}.</li>
 * </ul>
 */
public final class WandData {
    private WandData() {
    }

    private static final String TAG_SUM_X = "SymmetrySumX";
    private static final String TAG_SUM_Y = "SymmetrySumY";
    private static final String TAG_SUM_Z = "SymmetrySumZ";
    private static final String TAG_MIRROR_X = "SymmetryMirrorX";
    private static final String TAG_MIRROR_Y = "SymmetryMirrorY";
    private static final String TAG_MIRROR_Z = "SymmetryMirrorZ";
    private static final String TAG_OCTAGONAL = "SymmetryOctagonal";
    private static final String TAG_PENDING = "Pending";
    private static final String TAG_PENDING_X = "PendingX";
    private static final String TAG_PENDING_Y = "PendingY";
    private static final String TAG_PENDING_Z = "PendingZ";
    private static final String TAG_PENDING_MIRROR_X = "PendingMirrorX";
    private static final String TAG_PENDING_MIRROR_Y = "PendingMirrorY";
    private static final String TAG_PENDING_MIRROR_Z = "PendingMirrorZ";
    private static final String TAG_PENDING_OCTAGONAL = "PendingOctagonal";
    /**
     * This wand's preferred axis selection, stored apart from any plane or pending point.
     */
    private static final String TAG_WAND_MIRROR_X = "WandMirrorX";
    private static final String TAG_WAND_MIRROR_Y = "WandMirrorY";
    private static final String TAG_WAND_MIRROR_Z = "WandMirrorZ";
    private static final String TAG_WAND_OCTAGONAL = "WandOctagonal";

    /**
     * Returns a plane only when TAG_SUM_X exists; the other sums and axis flags are read without
     * checking, and missing ones read as 0 or false.
     */
    public static @Nullable SymmetryPlane get(ItemStack stack) {
        CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
        if (customData == null) {
            return null;
        }
        // copyTag works on a copy, so reading never changes the stack's stored data.
        CompoundTag tag = customData.copyTag();
        if (!tag.contains(TAG_SUM_X)) {
            return null; // has custom data, but no plane stored on it
        }
        AxisSelection axes = readAxes(tag, TAG_MIRROR_X, TAG_MIRROR_Y, TAG_MIRROR_Z, TAG_OCTAGONAL);
        return new SymmetryPlane(
            axes,
            tag.getInt(TAG_SUM_X),
            tag.getInt(TAG_SUM_Y),
            tag.getInt(TAG_SUM_Z)
        );
    }

    public static void set(ItemStack stack, SymmetryPlane plane) {
        // Updates via a copied tag and keeps every other key, so the preference and pending point
        // are left in place.
        stack.update(DataComponents.CUSTOM_DATA, CustomData.EMPTY, customData -> {
            CompoundTag tag = customData.copyTag();
            writeAxes(tag, TAG_MIRROR_X, TAG_MIRROR_Y, TAG_MIRROR_Z, TAG_OCTAGONAL, plane.axes());
            tag.putInt(TAG_SUM_X, plane.sumX());
            tag.putInt(TAG_SUM_Y, plane.sumY());
            tag.putInt(TAG_SUM_Z, plane.sumZ());
            return CustomData.of(tag);
        });
    }

    /**
     * Removes only the plane keys; the wand's preferred axes and any pending point remain. A stack
     * with no custom data is left untouched.
     */
    public static void clear(ItemStack stack) {
        CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
        if (customData == null) {
            return;
        }
        CompoundTag tag = customData.copyTag();
        tag.remove(TAG_MIRROR_X);
        tag.remove(TAG_MIRROR_Y);
        tag.remove(TAG_MIRROR_Z);
        tag.remove(TAG_OCTAGONAL);
        tag.remove(TAG_SUM_X);
        tag.remove(TAG_SUM_Y);
        tag.remove(TAG_SUM_Z);
        // The stack is written back even when no plane key was present, leaving an equal
        // custom-data component.
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
    }

    /**
     * A pending first click's axis selection and position, together.
     */
    public record PendingPoint(AxisSelection axes, BlockPos pos) {
    }

    /**
     * Reads this wand's pending first click (its position and the axes it'll mirror over),
     * independent of any placed plane. Returns null if the wand isn't mid-placement.
     */
    public static @Nullable PendingPoint getPending(ItemStack stack) {
        CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
        if (customData == null) {
            return null;
        }
        CompoundTag tag = customData.copyTag();
        // The TAG_PENDING flag marks presence; the coordinates alone aren't checked, so
        // clearPending must remove this flag.
        if (!tag.contains(TAG_PENDING)) {
            return null;
        }
        AxisSelection axes = readAxes(tag, TAG_PENDING_MIRROR_X, TAG_PENDING_MIRROR_Y, TAG_PENDING_MIRROR_Z, TAG_PENDING_OCTAGONAL);
        BlockPos pos = new BlockPos(tag.getInt(TAG_PENDING_X), tag.getInt(TAG_PENDING_Y), tag.getInt(TAG_PENDING_Z));
        return new PendingPoint(axes, pos);
    }

    /**
     * Overwrites any earlier pending point; the placed plane and preferred axes are not touched.
     */
    public static void setPending(ItemStack stack, AxisSelection axes, BlockPos pos) {
        stack.update(DataComponents.CUSTOM_DATA, CustomData.EMPTY, customData -> {
            CompoundTag tag = customData.copyTag();
            tag.putBoolean(TAG_PENDING, true);
            writeAxes(tag, TAG_PENDING_MIRROR_X, TAG_PENDING_MIRROR_Y, TAG_PENDING_MIRROR_Z, TAG_PENDING_OCTAGONAL, axes);
            tag.putInt(TAG_PENDING_X, pos.getX());
            tag.putInt(TAG_PENDING_Y, pos.getY());
            tag.putInt(TAG_PENDING_Z, pos.getZ());
            return CustomData.of(tag);
        });
    }

    public static void clearPending(ItemStack stack) {
        CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
        if (customData == null) {
            return;
        }
        CompoundTag tag = customData.copyTag();
        tag.remove(TAG_PENDING);
        tag.remove(TAG_PENDING_MIRROR_X);
        tag.remove(TAG_PENDING_MIRROR_Y);
        tag.remove(TAG_PENDING_MIRROR_Z);
        tag.remove(TAG_PENDING_OCTAGONAL);
        tag.remove(TAG_PENDING_X);
        tag.remove(TAG_PENDING_Y);
        tag.remove(TAG_PENDING_Z);
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
    }

    /** Reads this wand's preferred axis selection, {@link AxisSelection#DEFAULT} if it's never been set. */
    public static AxisSelection getAxes(ItemStack stack) {
        CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
        if (customData == null) {
            return AxisSelection.DEFAULT;
        }
        CompoundTag tag = customData.copyTag();
        // Any one preference key being present counts as set; absent ones among the four then read
        // as false rather than the default.
        if (!tag.contains(TAG_WAND_MIRROR_X) && !tag.contains(TAG_WAND_MIRROR_Y) && !tag.contains(TAG_WAND_MIRROR_Z) && !tag.contains(TAG_WAND_OCTAGONAL)) {
            return AxisSelection.DEFAULT;
        }
        return readAxes(tag, TAG_WAND_MIRROR_X, TAG_WAND_MIRROR_Y, TAG_WAND_MIRROR_Z, TAG_WAND_OCTAGONAL);
    }

    /** Sets this wand's preferred axis selection, without touching its live plane or pending point. */
    public static void setAxes(ItemStack stack, AxisSelection axes) {
        stack.update(DataComponents.CUSTOM_DATA, CustomData.EMPTY, customData -> {
            CompoundTag tag = customData.copyTag();
            writeAxes(tag, TAG_WAND_MIRROR_X, TAG_WAND_MIRROR_Y, TAG_WAND_MIRROR_Z, TAG_WAND_OCTAGONAL, axes);
            return CustomData.of(tag);
        });
    }

    /**
     * Missing keys read as false, so a partial tag yields a selection with those flags off.
     */
    private static AxisSelection readAxes(CompoundTag tag, String mirrorXKey, String mirrorYKey, String mirrorZKey, String octagonalKey) {
        return new AxisSelection(tag.getBoolean(mirrorXKey), tag.getBoolean(mirrorYKey), tag.getBoolean(mirrorZKey), tag.getBoolean(octagonalKey));
    }

    private static void writeAxes(CompoundTag tag, String mirrorXKey, String mirrorYKey, String mirrorZKey, String octagonalKey, AxisSelection axes) {
        tag.putBoolean(mirrorXKey, axes.mirrorX());
        tag.putBoolean(mirrorYKey, axes.mirrorY());
        tag.putBoolean(mirrorZKey, axes.mirrorZ());
        tag.putBoolean(octagonalKey, axes.octagonal());
    }
}
