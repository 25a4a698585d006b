// Stand-in for Minecraft's LevelReader.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public interface LevelReader extends BlockAndTintGetter, CollisionGetter {
    boolean m_5776_();

    default int m_46852_(BlockPos pos, Direction dir) {
        return m_8055_(pos).m_60775_(this, pos, dir);
    }
}
