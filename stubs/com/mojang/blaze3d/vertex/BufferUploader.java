// Stand-in for a Minecraft 1.21.1 class: only what the mod calls (see README).
package com.mojang.blaze3d.vertex;

public final class BufferUploader {
    /** The last mesh drawn, for a run to read. */
    public static MeshData lastDrawn;

    /**
     * Minecraft uploads and draws the mesh, while this only keeps it.
     */
    public static void drawWithShader(MeshData mesh) {
        lastDrawn = mesh;
    }
}
