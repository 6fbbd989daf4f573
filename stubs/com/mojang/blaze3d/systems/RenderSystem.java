// Stand-in for a Minecraft 1.21.1 class: only what the mod calls (see README).
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.client.renderer.ShaderInstance;

/** GPU state: this host has no GPU, so every call does nothing. */
public final class RenderSystem {
    /**
     * The supplier is never called here, whereas Minecraft sets the shader from it.
     */
    public static void setShader(Supplier<ShaderInstance> shader) {
    }

    public static void enableBlend() {
    }

    public static void disableBlend() {
    }

    public static void defaultBlendFunc() {
    }

    public static void enableCull() {
    }

    public static void disableCull() {
    }

    public static void depthMask(boolean write) {
    }
}
