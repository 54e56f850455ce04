// Stand-in for Mojang's blaze3d (Minecraft 1.20.1): a stack of poses (translation and scale), so drawn
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    /**
     * Keeps only an offset and a scale per axis, unlike Minecraft's PoseStack, which holds full
     * matrices.
     */
    private static final class Pose {
        double offsetX, offsetY, offsetZ;
        double scaleX = 1, scaleY = 1, scaleZ = 1;

        Pose copy() {
            Pose p = new Pose();
            p.offsetX = offsetX;
            p.offsetY = offsetY;
            p.offsetZ = offsetZ;
            p.scaleX = scaleX;
            p.scaleY = scaleY;
            p.scaleZ = scaleZ;
            return p;
        }
    }

    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new Pose());
    }

    public void m_85836_() {
        poses.push(poses.peek().copy());
    }

    public void m_85849_() {
        // Refuses to pop the base pose; Minecraft's removes it.
        if (poses.size() <= 1) {
            throw new IllegalStateException("PoseStack popped more times than pushed");
        }
        poses.pop();
    }

    public void m_85837_(double x, double y, double z) {
        Pose p = poses.peek();
        p.offsetX += p.scaleX * x;
        p.offsetY += p.scaleY * y;
        p.offsetZ += p.scaleZ * z;
    }

    public void m_252880_(float x, float y, float z) {
        m_85837_(x, y, z);
    }

    public void m_85841_(float x, float y, float z) {
        Pose p = poses.peek();
        p.scaleX *= x;
        p.scaleY *= y;
        p.scaleZ *= z;
    }

    public double[] transformPoint(double x, double y, double z) {
        Pose p = poses.peek();
        return new double[] {p.offsetX + p.scaleX * x, p.offsetY + p.scaleY * y, p.offsetZ + p.scaleZ * z};
    }

    public double[] currentScale() {
        Pose p = poses.peek();
        return new double[] {p.scaleX, p.scaleY, p.scaleZ};
    }
}
