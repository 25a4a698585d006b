// Stand-in for Minecraft's RedstoneWallTorchBlock.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class RedstoneWallTorchBlock extends RedstoneTorchBlock {
    public static final DirectionProperty f_55740_ = HorizontalDirectionalBlock.f_54117_;
    public static final BooleanProperty f_55741_ = RedstoneTorchBlock.f_55674_;

    public RedstoneWallTorchBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(f_49792_.m_61090_().m_61124_(f_55740_, Direction.NORTH).m_61124_(f_55741_, true));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return WallTorchBlock.m_58156_(state);
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        return Blocks.f_50082_.m_7898_(state, level, pos);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction dir, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return Blocks.f_50082_.m_7417_(state, dir, neighborState, level, pos, neighborPos);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockState state = Blocks.f_50082_.m_5573_(context);
        return state == null ? null : m_49966_().m_61124_(f_55740_, state.m_61143_(f_55740_));
    }

    @Override
    protected boolean m_6918_(Level level, BlockPos pos, BlockState state) {
        Direction toWall = state.m_61143_(f_55740_).m_122424_();
        return level.m_46616_(pos.m_121945_(toWall), toWall);
    }

    @Override
    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction dir) {
        return state.m_61143_(f_55741_) && state.m_61143_(f_55740_) != dir ? 15 : 0;
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return Blocks.f_50082_.m_6843_(state, rotation);
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return Blocks.f_50082_.m_6943_(state, mirror);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_55740_, f_55741_);
    }
}
