// Stand-in for a Minecraft 1.21.1 class: only what the mod calls (see README).
package com.mojang.blaze3d.vertex;

public class VertexFormat {
    public enum Mode {
        /**
         * Only QUADS exists here, while Minecraft's Mode also lists lines and triangles.
         */
        QUADS
    }
}
