// Stand-in for a Minecraft 1.21.1 class: only what the mod calls (see README).
package com.mojang.blaze3d.vertex;

public final class DefaultVertexFormat {
    /**
     * An empty format with no elements, unlike Minecraft's position-and-colour layout.
     */
    public static final VertexFormat POSITION_COLOR = new VertexFormat();
}
