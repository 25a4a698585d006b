/*
 * Places either a floor torch block or its wall variant. It checks the context's directions in
 * order and takes the first candidate that passes m_60710_ at the placement position. If no
 * candidate passes, or the final m_45752_ check fails, it returns null.
 */
package dramelor.extendedredstonepower.common.items;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;

public class ItemMixedTorch extends ItemDust {

    protected final Block wallBlock;

    public ItemMixedTorch(Block block, Block wallBlock, Item.Properties builder) {
        super(block, builder);
        this.wallBlock = wallBlock;
    }

    @Override
    @Nullable
    protected BlockState getPlacementState(BlockPlaceContext context) {
        BlockState wallState = this.wallBlock.m_5573_(context);
        BlockState placementState = null;
        LevelReader worldReader = context.m_43725_();
        BlockPos blockpos = context.m_8083_();

        // UP is skipped, DOWN tries the floor block's state, and every other direction reuses the
        // single wallState computed above. The first candidate that passes wins.
        for (Direction direction : context.m_6232_()) {
            if (direction != Direction.UP) {
                BlockState candidate = direction == Direction.DOWN ? this.getBlock().m_5573_(context) : wallState;
                if (candidate != null && candidate.m_60710_(worldReader, blockpos)) {
                    placementState = candidate;
                    break;
                }
            }
        }

        // A non-null candidate can still be rejected here, and the method then returns null.
        return placementState != null && worldReader.m_45752_(placementState, blockpos, CollisionContext.m_82749_()) ? placementState : null;
    }
}
