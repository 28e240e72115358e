// Stand-in for Minecraft 1.16's com.mojang.blaze3d.matrix.MatrixStack: a real stack of pose/normal matrices (org.joml) (the game is not to be had).
package com.mojang.blaze3d.matrix;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.util.math.vector.Quaternion;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Quaternionfc;

public class MatrixStack {
    private final Deque<Entry> stack = new ArrayDeque<>();
    public MatrixStack() { stack.addLast(newEntry(new Matrix4f(), new Matrix3f())); }
    protected Entry newEntry(Matrix4f pose, Matrix3f normal) { return new Entry(pose, normal); } // The entry class of this stack (PoseStack makes 1.20 Poses).

    /** push */
    public void func_227860_a_() {
        Entry top = stack.getLast();
        stack.addLast(newEntry(new Matrix4f(top.pose), new Matrix3f(top.normal)));
    }

    /** pop */
    public void func_227865_b_() {
        if (stack.size() == 1) throw new IllegalStateException("pose stack underflow: pop without push");
        stack.removeLast();
    }

    public void func_227861_a_(double x, double y, double z) { stack.getLast().pose.translate((float) x, (float) y, (float) z); } // translate

    /** scale */
    public void func_227862_a_(float x, float y, float z) {
        Entry top = stack.getLast();
        top.pose.scale(x, y, z);
        if (x != y || y != z || x < 0) {
            if (x != 0 && y != 0 && z != 0) top.normal.scale(1f / x, 1f / y, 1f / z);
        }
    }

    public void func_227863_a_(Quaternion q) { func_227863_a_(new Quaternionf(q.func_195889_a(), q.func_195891_b(), q.func_195893_c(), q.func_195894_d())); } // rotate (1.16 quaternion)

    /** rotate by a joml quaternion (the 1.20 type, e.g. the camera orientation) */
    public void func_227863_a_(Quaternionfc q) {
        Entry top = stack.getLast();
        top.pose.rotate(q);
        top.normal.rotate(q);
    }

    public Entry func_227866_c_() { return stack.getLast(); } // getLast

    public static class Entry {
        private final Matrix4f pose;
        private final Matrix3f normal;

        protected Entry(Matrix4f pose, Matrix3f normal) {
            this.pose = pose;
            this.normal = normal;
        }

        public Matrix4f func_227870_a_() { return pose; } // getMatrix
        public Matrix3f func_227872_b_() { return normal; } // getNormal
    }
}
