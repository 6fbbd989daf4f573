/*
 * Defines the mod's configuration values on one shared builder and builds them into SPEC, exposing
 * each value as a public static field.
 */
package com.privira.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class Config {
    /**
     * Static initializers run top to bottom, so every value must be defined on this builder before
     * SPEC is built. A value declared after SPEC would not be part of it.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /**
     * Accepts 1 to 512 inclusive and defaults to 64.
     */
    public static final ModConfigSpec.IntValue MAX_RANGE = BUILDER
            .comment("Maximum distance (in blocks) a symmetry plane may be anchored from the player, "
                    + "and the maximum distance mirrored block actions will reach from that anchor.")
            .defineInRange("maxRange", 64, 1, 512);

    /**
     * Accepts 1 to 256 inclusive and defaults to 32.
     */
    public static final ModConfigSpec.IntValue MAX_SELECTION_DISTANCE = BUILDER
            .comment("Maximum distance (in blocks) allowed between the two points clicked when setting "
                    + "a symmetry plane between them. If exceeded, the selection is canceled.")
            .defineInRange("maxSelectionDistance", 32, 1, 256);

    public static final ModConfigSpec.BooleanValue MIRROR_FACING = BUILDER
            .comment("Whether directional block states (e.g. furnaces, stairs, dispensers) have their "
                    + "facing flipped when mirrored across the symmetry plane.")
            .define("mirrorFacing", true);

    public static final ModConfigSpec.BooleanValue REQUIRE_RESOURCES_IN_SURVIVAL = BUILDER
            .comment("Whether mirrored block placements must be paid for with an extra matching item "
                    + "from the player's inventory while in Survival mode. If the player lacks the "
                    + "resources, the placement is canceled.")
            .define("requireResourcesInSurvival", true);

    public static final ModConfigSpec.BooleanValue CHAT_FEEDBACK = BUILDER
            .comment("Whether the Symmetry Wand reports status, warnings and errors in the chat.")
            .define("chatFeedback", true);

    public static final ModConfigSpec SPEC = BUILDER.build();

    private Config() {
    }
}
