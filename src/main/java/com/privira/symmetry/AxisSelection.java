package com.privira.symmetry;

/**
 * Which world axes to reflect over, plus whether to also reflect over the two diagonal planes of
 * the XZ plane (X=Z and X=-Z).
 *
 * <p>The {@link #DEFAULT} selection is X only: a single vertical mirror plane.
 */
public record AxisSelection(boolean mirrorX, boolean mirrorY, boolean mirrorZ, boolean octagonal) {
    public static final AxisSelection DEFAULT = new AxisSelection(true, false, false, false);

    /**
     * False only when all four flags are off, which the handler treats as a request to ignore.
     */
    public boolean hasAny() {
        return mirrorX || mirrorY || mirrorZ || octagonal;
    }
}
