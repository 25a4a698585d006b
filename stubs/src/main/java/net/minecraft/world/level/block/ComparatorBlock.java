// Stand-in for Minecraft's ComparatorBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.ComparatorMode;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Unlike Minecraft's comparator, this is not an EntityBlock and overrides neither the input nor
 * the output signal method, so no block entity stores its output.
 */
public class ComparatorBlock extends DiodeBlock {
    public static final EnumProperty<ComparatorMode> f_51854_ = BlockStateProperties.f_61393_;

    public ComparatorBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(f_49792_.m_61090_().m_61124_(f_54117_, Direction.NORTH).m_61124_(f_52496_, false).m_61124_(f_51854_, ComparatorMode.COMPARE));
    }

    @Override
    protected int m_6112_(BlockState state) {
        return 2;
    }

    @Override
    protected boolean m_7320_(Level level, BlockPos pos, BlockState state) {
        int input = m_7312_(level, pos, state);
        int side = m_52547_(level, pos, state);
        return input > side || input > 0 && input == side && state.m_61143_(f_51854_) == ComparatorMode.COMPARE;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!player.m_150110_().f_35938_) {
            return InteractionResult.PASS;
        }
        state = state.m_61122_(f_51854_);
        float pitch = state.m_61143_(f_51854_) == ComparatorMode.SUBTRACT ? 0.55F : 0.5F;
        level.m_5594_(player, pos, SoundEvents.f_11762_, SoundSource.BLOCKS, 0.3F, pitch);
        level.m_7731_(pos, state, 2);
        m_7321_(level, pos, state);
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_54117_, f_51854_, f_52496_);
    }
}
