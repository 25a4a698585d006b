// Stand-in for Minecraft's TickAccess.
package net.minecraft.world.ticks;

import net.minecraft.core.BlockPos;

public interface TickAccess<T> {
    void m_183393_(ScheduledTick<T> tick);

    boolean m_183582_(BlockPos pos, T type);
}
