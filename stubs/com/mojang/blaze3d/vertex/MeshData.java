// Stand-in for a Minecraft 1.21.1 class: only what the mod calls (see README).
package com.mojang.blaze3d.vertex;

import java.util.List;

import org.joml.Vector3f;

/**
 * Holds vertex records, whereas Minecraft's MeshData holds raw vertex bytes.
 */
public record MeshData(List<Vertex> vertices) {
    public record Vertex(Vector3f position, float red, float green, float blue, float alpha) {
    }
}
