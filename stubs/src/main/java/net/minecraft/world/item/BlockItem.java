// Stand-in for Minecraft's BlockItem.
package net.minecraft.world.item;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
        f_41373_.putIfAbsent(block, this);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        return m_40576_(new BlockPlaceContext(context));
    }

    public InteractionResult m_40576_(BlockPlaceContext context) {
        if (!context.m_7059_()) {
            return InteractionResult.FAIL;
        }
        BlockState state = m_5965_(context);
        if (state == null || !m_7429_(context, state)) {
            return InteractionResult.FAIL;
        }
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        Player player = context.m_43723_();
        ItemStack stack = context.m_43722_();
        // Minecraft's place also applies block-entity and state tags from the stack and plays the
        // place sound here; both are skipped.
        BlockState placed = level.m_8055_(pos);
        if (placed.m_60713_(state.m_60734_())) {
            placed.m_60734_().m_6402_(level, pos, placed, player, stack);
            if (player instanceof ServerPlayer serverPlayer) {
                CriteriaTriggers.f_10591_.m_59469_(serverPlayer, pos, stack);
            }
        }
        if (player == null || !player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Nullable
    protected BlockState m_5965_(BlockPlaceContext context) {
        BlockState state = block.m_5573_(context);
        return state != null && m_40610_(context, state) ? state : null;
    }

    protected boolean m_40610_(BlockPlaceContext context, BlockState state) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        // Always uses an empty collision context, so the player never blocks placement; Minecraft
        // passes the placing player's context when there is one.
        return state.m_60710_(level, pos) && level.m_45752_(state, pos, CollisionContext.m_82749_());
    }

    protected boolean m_7429_(BlockPlaceContext context, BlockState state) {
        return context.m_43725_().m_7731_(context.m_8083_(), state, 11);
    }

    public Block m_40614_() {
        return block;
    }

    @Override
    public String m_5524_() {
        return block.m_7705_();
    }
}
