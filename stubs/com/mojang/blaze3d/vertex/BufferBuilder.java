// Stand-in for a Minecraft 1.21.1 class: only what the mod calls (see README).
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/** Keeps each vertex, moved by the given matrix, with its colour. */
public class BufferBuilder {
    private final List<MeshData.Vertex> vertices = new ArrayList<>();
    private Vector3f position;

    public BufferBuilder addVertex(Matrix4f matrix, float x, float y, float z) {
        position = matrix.transformPosition(new Vector3f(x, y, z));
        return this;
    }

    public BufferBuilder setColor(float red, float green, float blue, float alpha) {
        vertices.add(new MeshData.Vertex(position, red, green, blue, alpha));
        return this;
    }

    /** Null when no vertex was added. */
    public MeshData build() {
        return vertices.isEmpty() ? null : new MeshData(List.copyOf(vertices));
    }
}
