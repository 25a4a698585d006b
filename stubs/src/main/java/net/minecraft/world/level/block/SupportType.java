// Stand-in for Minecraft's SupportType.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;

public enum SupportType {
    FULL(0.0D, 1.0D),
    CENTER(7.0D / 16.0D, 9.0D / 16.0D),
    /**
     * Same full-face test as FULL; Minecraft's needs only a rim.
     */
    RIGID(0.0D, 1.0D);

    private final double from;
    private final double to;

    SupportType(double from, double to) {
        this.from = from;
        this.to = to;
    }

    public boolean m_5588_(BlockState state, BlockGetter level, BlockPos pos, Direction dir) {
        return state.m_60812_(level, pos).coversFace(dir, from, to);
    }
}
