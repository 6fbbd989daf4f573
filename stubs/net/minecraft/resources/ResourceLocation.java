// Stand-in for a Minecraft 1.21.1 class: only what the mod calls (see README).
package net.minecraft.resources;

public record ResourceLocation(String getNamespace, String getPath) {
    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
        // No check here; Minecraft throws on invalid namespace or path characters.
        return new ResourceLocation(namespace, path);
    }
}
