// Stand-in for Minecraft's DiodeBlock.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraft.world.ticks.TickPriority;

public abstract class DiodeBlock extends HorizontalDirectionalBlock {
    protected static final VoxelShape f_52495_ = Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 2.0D, 16.0D);
    public static final BooleanProperty f_52496_ = BlockStateProperties.f_61448_;

    protected DiodeBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return f_52495_;
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        return m_49936_(level, pos.m_7495_());
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (m_7346_(level, pos, state)) {
            return;
        }
        boolean powered = state.m_61143_(f_52496_);
        boolean shouldTurnOn = m_7320_(level, pos, state);
        if (powered && !shouldTurnOn) {
            level.m_7731_(pos, state.m_61124_(f_52496_, false), 2);
        } else if (!powered) {
            level.m_7731_(pos, state.m_61124_(f_52496_, true), 2);
            if (!shouldTurnOn) {
                level.m_186464_(pos, this, m_6112_(state), TickPriority.VERY_HIGH);
            }
        }
    }

    @Override
    public int m_6376_(BlockState state, BlockGetter level, BlockPos pos, Direction dir) {
        return state.m_60746_(level, pos, dir);
    }

    @Override
    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction dir) {
        return state.m_61143_(f_52496_) && state.m_61143_(f_54117_) == dir ? m_5968_(level, pos, state) : 0;
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
        if (state.m_60710_(level, pos)) {
            m_7321_(level, pos, state);
        } else {
            // Drops with no block entity. The game's DiodeBlock passes the block entity at pos
            // whenever the state has one.
            m_49881_(state, level, pos, null);
            level.m_7471_(pos, false);
            for (Direction dir : Direction.values()) {
                level.m_46672_(pos.m_121945_(dir), this);
            }
        }
    }

    protected void m_7321_(Level level, BlockPos pos, BlockState state) {
        if (!m_7346_(level, pos, state)) {
            boolean powered = state.m_61143_(f_52496_);
            if (powered != m_7320_(level, pos, state) && !level.m_183326_().m_183588_(pos, this)) {
                TickPriority priority = m_52573_(level, pos, state) ? TickPriority.EXTREMELY_HIGH : powered ? TickPriority.VERY_HIGH : TickPriority.HIGH;
                level.m_186464_(pos, this, m_6112_(state), priority);
            }
        }
    }

    public boolean m_7346_(LevelReader level, BlockPos pos, BlockState state) {
        return false;
    }

    protected boolean m_7320_(Level level, BlockPos pos, BlockState state) {
        return m_7312_(level, pos, state) > 0;
    }

    protected int m_7312_(Level level, BlockPos pos, BlockState state) {
        Direction facing = state.m_61143_(f_54117_);
        BlockPos from = pos.m_121945_(facing);
        int signal = level.m_46681_(from, facing);
        if (signal >= 15) {
            return signal;
        }
        BlockState fromState = level.m_8055_(from);
        return Math.max(signal, fromState.m_60713_(Blocks.f_50088_) ? fromState.m_61143_(RedStoneWireBlock.f_55500_) : 0);
    }

    protected int m_52547_(LevelReader level, BlockPos pos, BlockState state) {
        Direction facing = state.m_61143_(f_54117_);
        Direction cw = facing.m_122427_();
        Direction ccw = facing.m_122428_();
        return Math.max(m_52551_(level, pos.m_121945_(cw), cw), m_52551_(level, pos.m_121945_(ccw), ccw));
    }

    protected int m_52551_(LevelReader level, BlockPos pos, Direction side) {
        BlockState state = level.m_8055_(pos);
        if (!m_6137_(state)) {
            return 0;
        }
        if (state.m_60713_(Blocks.f_50330_)) {
            return 15;
        }
        return state.m_60713_(Blocks.f_50088_) ? state.m_61143_(RedStoneWireBlock.f_55500_) : level.m_46852_(pos, side);
    }

    @Override
    public boolean m_7899_(BlockState state) {
        return true;
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        return m_49966_().m_61124_(f_54117_, context.m_8125_().m_122424_());
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        if (m_7320_(level, pos, state)) {
            level.m_186460_(pos, this, 1);
        }
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        m_52580_(level, pos, state);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        if (!isMoving && !state.m_60713_(newState.m_60734_())) {
            super.m_6810_(state, level, pos, newState, isMoving);
            m_52580_(level, pos, state);
        }
    }

    protected void m_52580_(Level level, BlockPos pos, BlockState state) {
        Direction facing = state.m_61143_(f_54117_);
        BlockPos front = pos.m_121945_(facing.m_122424_());
        level.m_46586_(front, this, pos);
        level.m_46590_(front, this, facing);
    }

    protected boolean m_6137_(BlockState state) {
        return state.m_60803_();
    }

    protected int m_5968_(BlockGetter level, BlockPos pos, BlockState state) {
        return 15;
    }

    public static boolean m_52586_(BlockState state) {
        return state.m_60734_() instanceof DiodeBlock;
    }

    public boolean m_52573_(BlockGetter level, BlockPos pos, BlockState state) {
        Direction away = state.m_61143_(f_54117_).m_122424_();
        BlockState front = level.m_8055_(pos.m_121945_(away));
        return m_52586_(front) && front.m_61143_(f_54117_) != away;
    }

    protected abstract int m_6112_(BlockState state);
}
