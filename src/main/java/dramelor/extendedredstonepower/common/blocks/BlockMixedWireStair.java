/*
 * A mixed wire variant whose placement check refuses any position that has a BlockMixedWire of any
 * subclass, or a vanilla RedStoneWireBlock, in one of the four horizontal neighbours. Otherwise
 * the result is whatever canSurviveOn reports for the block directly below.
 */
package dramelor.extendedredstonepower.common.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.RedStoneWireBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class BlockMixedWireStair extends BlockMixedWire {
    public BlockMixedWireStair(BlockBehaviour.Properties builder) {
        super(builder);
    }

    public boolean m_7898_(BlockState state, LevelReader world, BlockPos pos) {
        //Ensure that there is no wire of any kind next to it
        for (Direction dir : Direction.Plane.HORIZONTAL) {
            BlockState stateDir = world.m_8055_(pos.m_121945_(dir));
            if (stateDir.m_60734_() instanceof BlockMixedWire
                || stateDir.m_60734_() instanceof RedStoneWireBlock) {
                // One wire neighbour on any horizontal side is enough to fail. The support below
                // is then not checked.
                return false;
            }
        }

        BlockPos blockpos = pos.m_7495_();
        BlockState blockstate = world.m_8055_(blockpos);
        return canSurviveOn(world, blockpos, blockstate);
    }
}
