// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.ticks.LevelTickAccess;
import net.minecraft.world.ticks.LevelTicks;
import net.minecraft.world.ticks.TickPriority;

public abstract class Level implements LevelAccessor {
    private static final Direction[] UPDATE_ORDER = {Direction.WEST, Direction.EAST, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH};

    public final boolean f_46443_;
    /**
     * Seeded with 0, so every run draws the same numbers. Minecraft's Level uses an unseeded
     * source.
     */
    public final RandomSource f_46441_ = RandomSource.m_216335_(0L);
    /**
     * Minecraft's Level has no drops or experience fields. Block's helpers here add stack copies
     * and experience amounts to them instead of spawning entities.
     */
    public final List<ItemStack> drops = new ArrayList<>();
    public int experience;
    protected final Map<BlockPos, BlockState> states = new HashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    protected final LevelTicks<Block> blockTicks = new LevelTicks<>();
    protected long gameTime;

    protected Level(boolean isClientSide) {
        this.f_46443_ = isClientSide;
    }

    public static BlockState air() {
        return Blocks.f_50016_.m_49966_();
    }

    @Override
    public boolean m_5776_() {
        return f_46443_;
    }

    public long m_46467_() {
        return gameTime;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState state = states.get(pos);
        return state == null ? air() : state;
    }

    @Override
    public boolean m_6933_(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        pos = pos.m_7949_();
        BlockState old = m_8055_(pos);
        if (old == state) {
            return false;
        }
        if (state.m_60795_()) {
            states.remove(pos);
        } else {
            states.put(pos, state);
        }
        boolean moving = (flags & 64) != 0;
        Block block = state.m_60734_();
        if (!f_46443_) {
            old.m_60753_(this, pos, state, moving);
        }
        if (!m_8055_(pos).m_60713_(block)) {
            return false;
        }
        if (!f_46443_) {
            state.m_60696_(this, pos, old, moving);
        }
        if (block instanceof EntityBlock entityBlock) {
            BlockEntity be = blockEntities.get(pos);
            if (be == null) {
                be = entityBlock.m_142194_(pos, state);
                if (be != null) {
                    be.m_142339_(this);
                    blockEntities.put(pos, be);
                }
            } else {
                be.m_155250_(state);
            }
        }
        if (m_8055_(pos) == state) {
            if ((flags & 2) != 0) {
                m_7260_(pos, old, state, flags);
            }
            if ((flags & 1) != 0) {
                m_6289_(pos, old.m_60734_());
            }
            if ((flags & 16) == 0 && recursionLeft > 0) {
                int shapeFlags = flags & -34;
                old.m_60762_(this, pos, shapeFlags, recursionLeft - 1);
                state.m_60705_(this, pos, shapeFlags, recursionLeft - 1);
                state.m_60762_(this, pos, shapeFlags, recursionLeft - 1);
            }
        }
        return true;
    }

    @Override
    public boolean m_7471_(BlockPos pos, boolean isMoving) {
        // Air is written here, where Minecraft writes the block for the fluid state at the
        // position.
        return m_7731_(pos, air(), 3 | (isMoving ? 64 : 0));
    }

    @Override
    public boolean m_7740_(BlockPos pos, boolean dropBlock, @Nullable Entity entity, int recursionLeft) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) {
            return false;
        }
        if (dropBlock) {
            BlockEntity be = blockEntities.get(pos);
            Block.m_49881_(state, this, pos, be, entity, ItemStack.f_41583_);
        }
        // Minecraft fires the block-break level event before this and writes the position's fluid
        // block, not always air.
        return m_6933_(pos, air(), 3, recursionLeft);
    }

    @Override
    @Nullable
    public BlockEntity m_7702_(BlockPos pos) {
        BlockEntity be = blockEntities.get(pos);
        if (be == null) {
            BlockState state = m_8055_(pos);
            if (state.m_60734_() instanceof EntityBlock entityBlock) {
                pos = pos.m_7949_();
                be = entityBlock.m_142194_(pos, state);
                if (be != null) {
                    be.m_142339_(this);
                    blockEntities.put(pos, be);
                }
            }
        }
        return be;
    }

    public void m_46747_(BlockPos pos) {
        blockEntities.remove(pos);
    }

    /**
     * Empty here. On Minecraft's server level this sends the change on toward clients.
     */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    @Override
    public void m_6289_(BlockPos pos, Block block) {
        m_46672_(pos, block);
    }

    public void m_46672_(BlockPos pos, Block block) {
        for (Direction dir : UPDATE_ORDER) {
            m_46586_(pos.m_121945_(dir), block, pos);
        }
    }

    public void m_46590_(BlockPos pos, Block block, Direction skip) {
        for (Direction dir : UPDATE_ORDER) {
            if (dir != skip) {
                m_46586_(pos.m_121945_(dir), block, pos);
            }
        }
    }

    public void m_46586_(BlockPos pos, Block block, BlockPos fromPos) {
        if (!f_46443_) {
            m_8055_(pos).m_60690_(this, pos, block, fromPos, false);
        }
    }

    public int m_46681_(BlockPos pos, Direction dir) {
        BlockState state = m_8055_(pos);
        int signal = state.m_60746_(this, pos, dir);
        return state.shouldCheckWeakPower(this, pos, dir) ? Math.max(signal, m_46751_(pos)) : signal;
    }

    public boolean m_46616_(BlockPos pos, Direction dir) {
        return m_46681_(pos, dir) > 0;
    }

    public int m_46751_(BlockPos pos) {
        int signal = 0;
        for (Direction dir : Direction.values()) {
            signal = Math.max(signal, m_46852_(pos.m_121945_(dir), dir));
            if (signal >= 15) {
                return signal;
            }
        }
        return signal;
    }

    public int m_46755_(BlockPos pos) {
        int signal = 0;
        for (Direction dir : Direction.values()) {
            signal = Math.max(signal, m_46681_(pos.m_121945_(dir), dir));
            if (signal >= 15) {
                return 15;
            }
        }
        return signal;
    }

    @Override
    public LevelTickAccess<Block> m_183326_() {
        return blockTicks;
    }

    @Override
    public void m_186464_(BlockPos pos, Block block, int delay, TickPriority priority) {
        blockTicks.schedule(pos, block, gameTime + delay, priority);
    }
}
