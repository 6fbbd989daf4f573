// Stand-in for a NeoForge 21.1 class: only what the mod calls (see README).
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
