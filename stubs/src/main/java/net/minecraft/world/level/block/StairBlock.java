// Stand-in for Minecraft's StairBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.StairsShape;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class StairBlock extends Block {
    public static final DirectionProperty f_56841_ = HorizontalDirectionalBlock.f_54117_;
    public static final EnumProperty<Half> f_56842_ = BlockStateProperties.f_61402_;
    public static final EnumProperty<StairsShape> f_56843_ = BlockStateProperties.f_61398_;
    private final BlockState baseState;

    public StairBlock(BlockState baseState, BlockBehaviour.Properties properties) {
        super(properties);
        this.baseState = baseState;
        m_49959_(f_49792_.m_61090_().m_61124_(f_56841_, Direction.NORTH).m_61124_(f_56842_, Half.BOTTOM).m_61124_(f_56843_, StairsShape.STRAIGHT));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        boolean top = state.m_61143_(f_56842_) == Half.TOP;
        Direction facing = state.m_61143_(f_56841_);
        VoxelShape shape = top ? Block.m_49796_(0, 8, 0, 16, 16, 16) : Block.m_49796_(0, 0, 0, 16, 8, 16);
        double y0 = top ? 0 : 8;
        Direction left = facing.m_122428_();
        Direction right = facing.m_122427_();
        shape = switch (state.m_61143_(f_56843_)) {
            case OUTER_LEFT -> Shapes.m_83110_(shape, quarter(facing, left, y0));
            case OUTER_RIGHT -> Shapes.m_83110_(shape, quarter(facing, right, y0));
            case INNER_LEFT -> Shapes.m_83124_(shape, quarter(facing, left, y0), quarter(facing, right, y0), quarter(facing.m_122424_(), left, y0));
            case INNER_RIGHT -> Shapes.m_83124_(shape, quarter(facing, left, y0), quarter(facing, right, y0), quarter(facing.m_122424_(), right, y0));
            default -> Shapes.m_83124_(shape, quarter(facing, left, y0), quarter(facing, right, y0));
        };
        return shape;
    }

    private static VoxelShape quarter(Direction a, Direction b, double y0) {
        double x0 = 0;
        double z0 = 0;
        for (Direction d : new Direction[]{a, b}) {
            if (d.m_122429_() > 0) {
                x0 = 8;
            }
            if (d.m_122431_() > 0) {
                z0 = 8;
            }
        }
        return Block.m_49796_(x0, y0, z0, x0 + 8, y0 + 8, z0 + 8);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        Direction face = context.m_43719_();
        BlockPos pos = context.m_8083_();
        boolean bottom = face != Direction.DOWN && (face == Direction.UP || context.m_43720_().f_82480_ - pos.m_123342_() <= 0.5D);
        // Leaves the shape property at its default straight value instead of deriving it from
        // neighbouring stairs as Minecraft does, and sets no waterlogged value, a property this
        // stub does not have.
        return m_49966_().m_61124_(f_56841_, context.m_8125_()).m_61124_(f_56842_, bottom ? Half.BOTTOM : Half.TOP);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_56841_, f_56842_, f_56843_);
    }
}
