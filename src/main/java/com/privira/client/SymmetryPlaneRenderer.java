/*
 * Draws translucent, colored quads in the world at the symmetry plane of the first wand found on
 * the local player, once per frame after particles render. The search goes main hand, off hand,
 * then inventory items, and the first wand stack that yields a plane wins. Each active axis adds
 * one 5-by-5-block quad, and the octagonal option adds two vertical diagonal quads. All quads go
 * into one batched draw with blending on and with culling and depth writes off, and that state is
 * restored afterwards.
 */
package com.privira.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.MeshData;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.privira.item.PriviRaItem;
import com.privira.symmetry.SymmetryPlane;
import com.privira.symmetry.WandData;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;

import org.joml.Matrix4f;

/**
 * Renders translucent quads for the symmetry plane of a Symmetry Wand found in the player's
 * hands or inventory.
 */
@EventBusSubscriber(modid = "privira", value = Dist.CLIENT)
public final class SymmetryPlaneRenderer {
    private static final float HALF_SIZE = 2.0f;
    /**
     * Alpha shared by every vertex, so all quads are equally translucent.
     */
    private static final float ALPHA = 0.35f;

    private SymmetryPlaneRenderer() {
    }

    @SubscribeEvent
    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        // The event fires once for each of several stages every frame, so filtering to one stage
        // draws the plane once per frame.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_PARTICLES) {
            return;
        }
        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null) {
            return;
        }
        SymmetryPlane plane = findActivePlane(player);
        if (plane == null) {
            return;
        }
        Vec3 cam = event.getCamera().getPosition();
        PoseStack poseStack = event.getPoseStack();
        poseStack.pushPose();
        // Plane coordinates are absolute world positions while the pose stack is camera-relative,
        // so shifting by the negated camera position puts the vertices in the right place. The
        // push and pop keep this shift out of later rendering.
        poseStack.translate(-cam.x, -cam.y, -cam.z);
        renderPlane(poseStack, plane);
        poseStack.popPose();
    }

    private static SymmetryPlane findActivePlane(Player player) {
        SymmetryPlane plane = planeOf(player.getMainHandItem());
        if (plane != null) {
            return plane;
        }
        plane = planeOf(player.getOffhandItem());
        if (plane != null) {
            return plane;
        }
        for (ItemStack stack : player.getInventory().items) {
            plane = planeOf(stack);
            if (plane != null) {
                return plane;
            }
        }
        return null;
    }

    /**
     * Any non-wand stack, including an empty one, yields null, and a wand whose WandData lookup
     * returns null is also treated as having no plane.
     */
    private static SymmetryPlane planeOf(ItemStack stack) {
        if (!(stack.getItem() instanceof PriviRaItem)) {
            return null;
        }
        return WandData.get(stack);
    }

    private static void renderPlane(PoseStack poseStack, SymmetryPlane plane) {
        RenderSystem.setShader(GameRenderer::getPositionColorShader);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableCull();
        // Depth writes are off so the translucent quads do not hide each other or blocks drawn
        // after them, and culling is off so each quad shows from both sides.
        RenderSystem.depthMask(false);

        Matrix4f matrix = poseStack.last().pose();
        BufferBuilder buffer = Tesselator.getInstance().begin(VertexFormat.Mode.QUADS, DefaultVertexFormat.POSITION_COLOR);

        // One quad per active mirror axis, colored by axis.
        for (Direction.Axis axis : plane.activeAxes()) {
            // Each axis gets its own color: X red, Y green, Z blue.
            float r = axis == Direction.Axis.X ? 1.0f : 0.0f;
            float g = axis == Direction.Axis.Y ? 1.0f : 0.0f;
            float b = axis == Direction.Axis.Z ? 1.0f : 0.0f;
            addPlaneQuad(buffer, matrix, plane, axis, r, g, b);
        }

        // Diagonal octagonal mirror planes span diagonally in XZ.
        if (plane.axes().octagonal()) {
            addDiagonalQuad(buffer, matrix, plane, true, 1.0f, 1.0f, 0.0f);
            addDiagonalQuad(buffer, matrix, plane, false, 1.0f, 0.0f, 1.0f);
        }

        // Every quad goes into one buffer and one draw call; if no axis is active the buffer is
        // empty and nothing is drawn.
        MeshData mesh = buffer.build();
        if (mesh != null) {
            BufferUploader.drawWithShader(mesh);
        }

        RenderSystem.depthMask(true);
        RenderSystem.enableCull();
        RenderSystem.disableBlend();
    }

    private static void addPlaneQuad(BufferBuilder buffer, Matrix4f matrix, SymmetryPlane plane, Direction.Axis axis,
                                     float r, float g, float b) {
        float cx = center(plane.sumX());
        float cy = center(plane.sumY());
        float cz = center(plane.sumZ());
        // Each quad extends 2.5 blocks to either side of the center, 5 blocks across.
        float half = 2.5f;
        // A plane for an axis is perpendicular to it: the X quad lies in YZ at x = cx, the Y quad
        // in XZ at y = cy, and the Z quad in XY at z = cz.
        switch (axis) {
            case X -> {
                vertex(buffer, matrix, cx, cy - half, cz - half, r, g, b);
                vertex(buffer, matrix, cx, cy + half, cz - half, r, g, b);
                vertex(buffer, matrix, cx, cy + half, cz + half, r, g, b);
                vertex(buffer, matrix, cx, cy - half, cz + half, r, g, b);
            }
            case Y -> {
                vertex(buffer, matrix, cx - half, cy, cz - half, r, g, b);
                vertex(buffer, matrix, cx + half, cy, cz - half, r, g, b);
                vertex(buffer, matrix, cx + half, cy, cz + half, r, g, b);
                vertex(buffer, matrix, cx - half, cy, cz + half, r, g, b);
            }
            case Z -> {
                vertex(buffer, matrix, cx - half, cy - half, cz, r, g, b);
                vertex(buffer, matrix, cx + half, cy - half, cz, r, g, b);
                vertex(buffer, matrix, cx + half, cy + half, cz, r, g, b);
                vertex(buffer, matrix, cx - half, cy + half, cz, r, g, b);
            }
            default -> {
            }
        }
    }

    private static void vertex(BufferBuilder buffer, Matrix4f matrix, float x, float y, float z,
                               float r, float g, float b) {
        buffer.addVertex(matrix, x, y, z).setColor(r, g, b, ALPHA);
    }

    private static void addDiagonalQuad(BufferBuilder buffer, Matrix4f matrix, SymmetryPlane plane, boolean main,
                                        float r, float g, float b) {
        float cx = center(plane.sumX());
        float cy = center(plane.sumY());
        // Both branches reduce to center(sumZ). With sumX 10 and sumZ 4, cx is 5.5; the main case
        // gives 5.5 - 3 = 2.5 and the other gives 7 + 1 - 5.5 = 2.5. So both diagonals cross at
        // (cx, cz).
        float cz = main
                ? cx - (plane.sumX() - plane.sumZ()) / 2.0f
                : (plane.sumX() + plane.sumZ()) / 2.0f + 1.0f - cx;
        float half = 2.5f;
        // A dz of 1 makes the quad run along x = z through the center, and -1 along x = -z. Both
        // quads are vertical and span cy ± 2.5.
        float dz = main ? 1.0f : -1.0f;
        vertex(buffer, matrix, cx - half, cy - half, cz - half * dz, r, g, b);
        vertex(buffer, matrix, cx + half, cy - half, cz + half * dz, r, g, b);
        vertex(buffer, matrix, cx + half, cy + half, cz + half * dz, r, g, b);
        vertex(buffer, matrix, cx - half, cy + half, cz - half * dz, r, g, b);
    }

    /** Midpoint, at block centers, of two block coordinates whose sum is given. */
    private static float center(int sum) {
        // A sum of 10 gives 5.5, the center of block 5. A sum of 11 gives 6.0, the face between
        // blocks 5 and 6.
        return (sum + 1) / 2.0f;
    }
}
