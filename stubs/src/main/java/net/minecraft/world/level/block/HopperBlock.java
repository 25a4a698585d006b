// Stand-in for Minecraft's HopperBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class HopperBlock extends Block {
    /**
     * Unlike Minecraft's hopper, this has no facing, no block entity and one fixed shape.
     */
    private static final VoxelShape SHAPE = Shapes.m_83124_(Block.m_49796_(0, 10, 0, 16, 16, 16), Block.m_49796_(4, 4, 4, 12, 10, 12), Block.m_49796_(6, 0, 6, 10, 4, 10));

    public HopperBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }
}
