/*
 * Checks what the plane renderer hands to the buffer: one translucent quad per mirror axis and two
 * diagonal quads for octagonal mode, placed relative to the camera. Nothing is drawn at other
 * stages or without a plane.
 */
package com.privira.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.mojang.blaze3d.vertex.MeshData;
import com.privira.item.ModItems;
import com.privira.symmetry.AxisSelection;
import com.privira.symmetry.SymmetryPlane;
import com.privira.symmetry.WandData;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent.Stage;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

import standin.Host;

class SymmetryPlaneRendererTest {
    private final Host host = new Host();

    private static List<Float> colour(MeshData.Vertex vertex) {
        return List.of(vertex.red(), vertex.green(), vertex.blue(), vertex.alpha());
    }

    @Test
    void drawsOneQuadPerAxisAndTheDiagonalsAtThePlanesCentre() {
        ItemStack wand = host.give(20, ModItems.SYMMETRY_WAND.get(), 1);
        // Sums 6, 2, 3 give a centre of half each sum plus half a block, which is 3.5, 1.5, 2.0.
        // The wand sits in slot 20, not slot 0.
        WandData.set(wand, new SymmetryPlane(new AxisSelection(true, false, true, true), 6, 2, 3));
        List<MeshData.Vertex> vertices = host.render(Stage.AFTER_PARTICLES, new Vec3(1, 2, 3)).vertices();
        // These are four quads of four vertices: X, then Z, then the two diagonals. Y is off, so
        // there is no Y quad.
        assertEquals(16, vertices.size());
        // Centre (3.5, 1.5, 2.0) less the camera.
        for (MeshData.Vertex vertex : vertices.subList(0, 4)) {
            assertEquals(2.5f, vertex.position().x);
            assertEquals(List.of(1f, 0f, 0f, 0.35f), colour(vertex));
        }
        for (MeshData.Vertex vertex : vertices.subList(4, 8)) {
            assertEquals(-1.0f, vertex.position().z);
            assertEquals(List.of(0f, 0f, 1f, 0.35f), colour(vertex));
        }
        // With the camera added back, the corners (1, -1, -0.5) and (6, 4, 4.5) lie 2.5 blocks
        // from the centre on every axis, along the line where x - 3.5 = z - 2.0.
        assertEquals(new Vector3f(0f, -3f, -3.5f), vertices.get(8).position());
        assertEquals(new Vector3f(5f, 2f, 1.5f), vertices.get(10).position());
        assertEquals(List.of(1f, 1f, 0f, 0.35f), colour(vertices.get(8)));
        // The anti-diagonal's corners, (1, -1, 4.5) and (6, 4, -0.5) in the world, have x and z
        // offsets of opposite sign.
        assertEquals(new Vector3f(0f, -3f, 1.5f), vertices.get(12).position());
        assertEquals(new Vector3f(5f, 2f, -3.5f), vertices.get(14).position());
        assertEquals(List.of(1f, 0f, 1f, 0.35f), colour(vertices.get(12)));
    }

    @Test
    void drawsNothingAtOtherStagesOrWithoutAPlane() {
        ItemStack wand = host.give(0, ModItems.SYMMETRY_WAND.get(), 1);
        assertNull(host.render(Stage.AFTER_PARTICLES, new Vec3(0, 0, 0)));
        WandData.set(wand, new SymmetryPlane(AxisSelection.DEFAULT, 0, 0, 0));
        assertNull(host.render(Stage.AFTER_SKY, new Vec3(0, 0, 0)));
        assertEquals(4, host.render(Stage.AFTER_PARTICLES, new Vec3(0, 0, 0)).vertices().size());
        // A plane stored with no axis at all is drawn as nothing.
        WandData.set(wand, new SymmetryPlane(new AxisSelection(false, false, false, false), 0, 0, 0));
        assertNull(host.render(Stage.AFTER_PARTICLES, new Vec3(0, 0, 0)));
    }
}
