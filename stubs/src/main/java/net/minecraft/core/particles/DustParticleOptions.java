// Stand-in for Minecraft's DustParticleOptions.
package net.minecraft.core.particles;

import com.mojang.math.Vector3f;

import net.minecraft.util.Mth;

public class DustParticleOptions implements ParticleOptions {
    public static final Vector3f f_175788_ = new Vector3f(1.0F, 0.0F, 0.0F);
    public static final DustParticleOptions f_123656_ = new DustParticleOptions(f_175788_, 1.0F);
    private final Vector3f color;
    private final float scale;

    public DustParticleOptions(Vector3f color, float scale) {
        this.color = color;
        this.scale = Mth.m_14036_(scale, 0.01F, 4.0F);
    }

    @Override
    public String toString() {
        return "dust " + color + " " + scale;
    }
}
