// Stand-in for Minecraft's Vector3f.
package com.mojang.math;

import net.minecraft.world.phys.Vec3;

public class Vector3f {
    private final float x;
    private final float y;
    private final float z;

    public Vector3f(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vector3f(Vec3 vec) {
        this((float) vec.f_82479_, (float) vec.f_82480_, (float) vec.f_82481_);
    }

    @Override
    public String toString() {
        return "[" + x + ", " + y + ", " + z + "]";
    }
}
