// Stand-in for Minecraft's RedStoneOreBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

public class RedStoneOreBlock extends Block {
    public static final BooleanProperty f_55450_ = RedstoneTorchBlock.f_55674_;

    public RedStoneOreBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(f_55450_, false));
    }

    @Override
    public void m_6256_(BlockState state, Level level, BlockPos pos, Player player) {
        interact(state, level, pos);
    }

    @Override
    public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {
        // Every entity lights the ore here, unlike Minecraft, whose stepOn skips the lighting for
        // an entity stepping carefully.
        interact(state, level, pos);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!level.f_46443_) {
            interact(state, level, pos);
        }
        ItemStack stack = player.m_21120_(hand);
        return stack.m_41720_() instanceof BlockItem && new BlockPlaceContext(player, hand, stack, hit).m_7059_() ? InteractionResult.PASS : InteractionResult.SUCCESS;
    }

    /**
     * Only flips the lit flag; Minecraft's version also spawns redstone dust particles.
     */
    private static void interact(BlockState state, Level level, BlockPos pos) {
        if (!state.m_61143_(f_55450_)) {
            level.m_7731_(pos, state.m_61124_(f_55450_, true), 3);
        }
    }

    @Override
    public boolean m_6724_(BlockState state) {
        return state.m_61143_(f_55450_);
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (state.m_61143_(f_55450_)) {
            level.m_7731_(pos, state.m_61124_(f_55450_, false), 3);
        }
    }

    @Override
    public int getExpDrop(BlockState state, LevelReader level, RandomSource random, BlockPos pos, int fortune, int silkTouch) {
        return silkTouch == 0 ? 1 + random.m_188503_(5) : 0;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_55450_);
    }
}
