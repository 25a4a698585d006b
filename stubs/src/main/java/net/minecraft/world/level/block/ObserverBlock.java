// Stand-in for Minecraft's ObserverBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class ObserverBlock extends DirectionalBlock {
    public static final BooleanProperty f_55082_ = BlockStateProperties.f_61448_;

    public ObserverBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(f_49792_.m_61090_().m_61124_(f_52588_, Direction.SOUTH).m_61124_(f_55082_, false));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        return m_49966_().m_61124_(f_52588_, context.m_7820_());
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (state.m_61143_(f_55082_)) {
            state = state.m_61124_(f_55082_, false);
            level.m_7731_(pos, state, 2);
        } else {
            state = state.m_61124_(f_55082_, true);
            level.m_7731_(pos, state, 2);
            level.m_186460_(pos, this, 2);
        }
        updateNeighborsInFront(level, pos, state);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction dir, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        if (state.m_61143_(f_52588_) == dir && !state.m_61143_(f_55082_) && !level.m_5776_() && !level.m_183326_().m_183582_(pos, this)) {
            level.m_186460_(pos, this, 2);
        }
        return state;
    }

    private void updateNeighborsInFront(Level level, BlockPos pos, BlockState state) {
        Direction facing = state.m_61143_(f_52588_);
        BlockPos behind = pos.m_121945_(facing.m_122424_());
        level.m_46586_(behind, this, pos);
        level.m_46590_(behind, this, facing);
    }

    @Override
    public boolean m_7899_(BlockState state) {
        return true;
    }

    @Override
    public int m_6376_(BlockState state, BlockGetter level, BlockPos pos, Direction dir) {
        return state.m_60746_(level, pos, dir);
    }

    @Override
    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction dir) {
        return state.m_61143_(f_55082_) && state.m_61143_(f_52588_) == dir ? 15 : 0;
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        if (!state.m_60713_(oldState.m_60734_()) && !level.f_46443_ && state.m_61143_(f_55082_) && !level.m_183326_().m_183582_(pos, this)) {
            BlockState off = state.m_61124_(f_55082_, false);
            level.m_7731_(pos, off, 18);
            updateNeighborsInFront(level, pos, off);
        }
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        if (!state.m_60713_(newState.m_60734_()) && !level.f_46443_ && state.m_61143_(f_55082_) && level.m_183326_().m_183582_(pos, this)) {
            updateNeighborsInFront(level, pos, state.m_61124_(f_55082_, false));
        }
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(f_52588_, rotation.m_55954_(state.m_61143_(f_52588_)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(f_52588_)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_52588_, f_55082_);
    }
}
