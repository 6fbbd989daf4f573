// Stand-in for a NeoForge 21.1 class: only what the mod calls (see README).
package net.neoforged.fml;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    /** Loads the spec with its default values. */
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        spec.afterReload();
    }
}
