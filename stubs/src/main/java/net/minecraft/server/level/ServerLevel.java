// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    public ServerLevel() {
        super(false);
    }

    public void m_8793_(BooleanSupplier hasTimeLeft) {
        gameTime++;
        blockTicks.tick(gameTime, (pos, block) -> {
            BlockState state = m_8055_(pos);
            if (state.m_60713_(block)) {
                state.m_222963_(this, pos, f_46441_);
            }
        });
        // Random-ticks every random-ticking block each tick; Minecraft picks a few random
        // positions per chunk section.
        for (Map.Entry<BlockPos, BlockState> entry : new ArrayList<>(states.entrySet())) {
            BlockState state = entry.getValue();
            if (state.m_60823_() && m_8055_(entry.getKey()) == state) {
                state.m_222972_(this, entry.getKey(), f_46441_);
            }
        }
    }
}
