// Stand-in for Minecraft's SlabBlock.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SlabBlock extends Block {
    public static final EnumProperty<SlabType> f_56353_ = BlockStateProperties.f_61397_;
    protected static final VoxelShape f_56354_ = Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 8.0D, 16.0D);
    protected static final VoxelShape f_56355_ = Block.m_49796_(0.0D, 8.0D, 0.0D, 16.0D, 16.0D, 16.0D);

    public SlabBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(f_56353_, SlabType.BOTTOM));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return switch (state.m_61143_(f_56353_)) {
            case DOUBLE -> Shapes.m_83144_();
            case TOP -> f_56355_;
            default -> f_56354_;
        };
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockPos pos = context.m_8083_();
        BlockState existing = context.m_43725_().m_8055_(pos);
        if (existing.m_60713_(this)) {
            return existing.m_61124_(f_56353_, SlabType.DOUBLE);
        }
        BlockState bottom = m_49966_().m_61124_(f_56353_, SlabType.BOTTOM);
        Direction face = context.m_43719_();
        boolean upperHalf = context.m_43720_().f_82480_ - pos.m_123342_() > 0.5D;
        return face != Direction.DOWN && (face == Direction.UP || !upperHalf) ? bottom : bottom.m_61124_(f_56353_, SlabType.TOP);
    }

    @Override
    public boolean m_6864_(BlockState state, BlockPlaceContext context) {
        SlabType type = state.m_61143_(f_56353_);
        if (type == SlabType.DOUBLE || context.m_43722_().m_41720_() != m_5456_()) {
            return false;
        }
        if (!context.m_7058_()) {
            return true;
        }
        boolean upperHalf = context.m_43720_().f_82480_ - context.m_8083_().m_123342_() > 0.5D;
        Direction face = context.m_43719_();
        if (type == SlabType.BOTTOM) {
            return face == Direction.UP || upperHalf && face.m_122434_().m_122479_();
        }
        return face == Direction.DOWN || !upperHalf && face.m_122434_().m_122479_();
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Only the slab type is registered in this stub, unlike Minecraft's slab, which also
        // registers a waterlogged property, so placement here never sets or clears water in the
        // block.
        builder.m_61104_(f_56353_);
    }
}
