// Stand-in for Minecraft's RedStoneWireBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Holds only the power level; Minecraft's wire also has a connection property for each horizontal
 * side, which this stub lacks.
 */
public class RedStoneWireBlock extends Block {
    public static final IntegerProperty f_55500_ = BlockStateProperties.f_61426_;
    /**
     * A full-width slab one pixel high for every state, whereas Minecraft's wire shape depends on
     * which sides it connects to.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 1.0D, 16.0D);
    private boolean shouldSignal = true;

    public RedStoneWireBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(f_49792_.m_61090_().m_61124_(f_55500_, 0));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos below = pos.m_7495_();
        BlockState belowState = level.m_8055_(below);
        return belowState.m_60783_(level, below, Direction.UP) || belowState.m_60713_(Blocks.f_50332_);
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        if (!oldState.m_60713_(this) && !level.f_46443_) {
            updatePower(level, pos, state);
        }
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        if (!isMoving && !state.m_60713_(newState.m_60734_())) {
            super.m_6810_(state, level, pos, newState, isMoving);
            if (!level.f_46443_) {
                updateAround(level, pos);
            }
        }
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
        if (level.f_46443_) {
            return;
        }
        if (state.m_60710_(level, pos)) {
            updatePower(level, pos, state);
        } else {
            m_49881_(state, level, pos, null);
            level.m_7471_(pos, false);
        }
    }

    private void updatePower(Level level, BlockPos pos, BlockState state) {
        shouldSignal = false;
        int power = level.m_46755_(pos);
        shouldSignal = true;
        if (power < 15) {
            boolean solidAbove = level.m_8055_(pos.m_7494_()).m_60796_(level, pos.m_7494_());
            for (Direction dir : Direction.Plane.HORIZONTAL) {
                BlockPos side = pos.m_121945_(dir);
                power = Math.max(power, wirePower(level, side) - 1);
                if (level.m_8055_(side).m_60796_(level, side)) {
                    if (!solidAbove) {
                        power = Math.max(power, wirePower(level, side.m_7494_()) - 1);
                    }
                } else {
                    power = Math.max(power, wirePower(level, side.m_7495_()) - 1);
                }
            }
        }
        if (state.m_61143_(f_55500_) != power && level.m_8055_(pos) == state) {
            level.m_7731_(pos, state.m_61124_(f_55500_, power), 2);
            updateAround(level, pos);
        }
    }

    private int wirePower(Level level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        return state.m_60713_(this) ? state.m_61143_(f_55500_) : 0;
    }

    private void updateAround(Level level, BlockPos pos) {
        level.m_46672_(pos, this);
        for (Direction dir : Direction.values()) {
            level.m_46672_(pos.m_121945_(dir), this);
        }
    }

    @Override
    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction dir) {
        // Any face but down gives the full power level here, whereas Minecraft's wire gives
        // nothing on a horizontal side it does not connect towards.
        return shouldSignal && dir != Direction.DOWN ? state.m_61143_(f_55500_) : 0;
    }

    @Override
    public int m_6376_(BlockState state, BlockGetter level, BlockPos pos, Direction dir) {
        return m_6378_(state, level, pos, dir);
    }

    @Override
    public boolean m_7899_(BlockState state) {
        return shouldSignal;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_55500_);
    }
}
