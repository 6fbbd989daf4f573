// Stand-in for a NeoForge 21.1 class: only what the mod calls (see README).
package net.neoforged.fml.config;

public class ModConfig {
    public enum Type {
        COMMON
    }
}
