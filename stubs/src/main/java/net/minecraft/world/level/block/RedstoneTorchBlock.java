// Stand-in for Minecraft's RedstoneTorchBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class RedstoneTorchBlock extends TorchBlock {
    public static final BooleanProperty f_55674_ = BlockStateProperties.f_61443_;

    public RedstoneTorchBlock(BlockBehaviour.Properties properties) {
        super(properties, DustParticleOptions.f_123656_);
        m_49959_(f_49792_.m_61090_().m_61124_(f_55674_, true));
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        updateAround(level, pos);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        if (!isMoving) {
            updateAround(level, pos);
        }
    }

    private void updateAround(Level level, BlockPos pos) {
        for (Direction dir : Direction.values()) {
            level.m_46672_(pos.m_121945_(dir), this);
        }
    }

    @Override
    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction dir) {
        return state.m_61143_(f_55674_) && dir != Direction.UP ? 15 : 0;
    }

    @Override
    public int m_6376_(BlockState state, BlockGetter level, BlockPos pos, Direction dir) {
        return dir == Direction.DOWN ? state.m_60746_(level, pos, dir) : 0;
    }

    @Override
    public boolean m_7899_(BlockState state) {
        return true;
    }

    protected boolean m_6918_(Level level, BlockPos pos, BlockState state) {
        return level.m_46616_(pos.m_7495_(), Direction.DOWN);
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
        if (state.m_61143_(f_55674_) == m_6918_(level, pos, state) && !level.m_183326_().m_183588_(pos, this)) {
            level.m_186460_(pos, this, 2);
        }
    }

    /**
     * Toggles whenever the lit flag matches the input signal, with no burnout; Minecraft also
     * counts recent toggles and, when a lit torch flips too often, leaves it unlit with a fizz
     * sound and a delayed relight check.
     */
    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        boolean powered = m_6918_(level, pos, state);
        if (state.m_61143_(f_55674_) == powered) {
            level.m_7731_(pos, state.m_61124_(f_55674_, !powered), 3);
        }
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_55674_);
    }
}
