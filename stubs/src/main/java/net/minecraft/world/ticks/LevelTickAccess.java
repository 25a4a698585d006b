// Stand-in for Minecraft's LevelTickAccess.
package net.minecraft.world.ticks;

import net.minecraft.core.BlockPos;

public interface LevelTickAccess<T> extends TickAccess<T> {
    boolean m_183588_(BlockPos pos, T type);
}
