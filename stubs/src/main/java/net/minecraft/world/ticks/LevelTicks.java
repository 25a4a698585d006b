// Stand-in for Minecraft's LevelTicks.
package net.minecraft.world.ticks;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;

public class LevelTicks<T> implements LevelTickAccess<T> {
    private final List<ScheduledTick<T>> queue = new ArrayList<>();
    private final List<ScheduledTick<T>> running = new ArrayList<>();
    private long order;

    public void schedule(BlockPos pos, T type, long triggerTick, TickPriority priority) {
        m_183393_(new ScheduledTick<>(type, pos.m_7949_(), triggerTick, priority, order++));
    }

    @Override
    public void m_183393_(ScheduledTick<T> tick) {
        if (!m_183582_(tick.pos(), tick.type())) {
            queue.add(tick);
        }
    }

    @Override
    public boolean m_183582_(BlockPos pos, T type) {
        return queue.stream().anyMatch(t -> t.matches(pos, type));
    }

    @Override
    public boolean m_183588_(BlockPos pos, T type) {
        return running.stream().anyMatch(t -> t.matches(pos, type));
    }

    public int count() {
        return queue.size();
    }

    /**
     * Unlike Minecraft, which caps how many ticks run per call, every tick due by gameTime is
     * drained here.
     */
    public void tick(long gameTime, BiConsumer<BlockPos, T> runner) {
        for (ScheduledTick<T> tick : new ArrayList<>(queue)) {
            if (tick.triggerTick() <= gameTime) {
                queue.remove(tick);
                running.add(tick);
            }
        }
        running.sort(ScheduledTick.DRAIN_ORDER);
        while (!running.isEmpty()) {
            ScheduledTick<T> tick = running.remove(0);
            runner.accept(tick.pos(), tick.type());
        }
    }
}
