// Stand-in for Minecraft's StandingAndWallBlockItem.
package net.minecraft.world.item;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;

public class StandingAndWallBlockItem extends BlockItem {
    protected final Block wallBlock;

    public StandingAndWallBlockItem(Block block, Block wallBlock, Item.Properties properties) {
        super(block, properties);
        this.wallBlock = wallBlock;
        f_41373_.putIfAbsent(wallBlock, this);
    }

    @Override
    @Nullable
    protected BlockState m_5965_(BlockPlaceContext context) {
        BlockState wallState = wallBlock.m_5573_(context);
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        BlockState chosen = null;
        for (Direction direction : context.m_6232_()) {
            if (direction != Direction.UP) {
                BlockState state = direction == Direction.DOWN ? m_40614_().m_5573_(context) : wallState;
                if (state != null && state.m_60710_(level, pos)) {
                    chosen = state;
                    break;
                }
            }
        }
        return chosen != null && level.m_45752_(chosen, pos, CollisionContext.m_82749_()) ? chosen : null;
    }
}
