/*
 * Sends the signal the block receives to every BlockMulticolor in the 16 positions along its
 * facing, naming the opposite direction as the side the value came from. The send runs on
 * placement, on neighbour changes and after a mode toggle. Removal by a different block writes 0
 * to the same positions. The MODE property decides whether bit 12 is set on the value that is
 * sent.
 */
package dramelor.extendedredstonepower.common.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;

import dramelor.extendedredstonepower.core.util.WorldRedstoneHandler;

public class BlockRedstoneTransmitter extends Block {

    public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
    public static final EnumProperty<EnumTransmitterMode> MODE = EnumProperty.m_61587_("mode", EnumTransmitterMode.class);

    public BlockRedstoneTransmitter(BlockBehaviour.Properties builder) {
        super(builder);
        // The default state faces north in TRANSMITT mode. Both properties must be registered in
        // m_7926_ for this to work.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(MODE, EnumTransmitterMode.TRANSMITT));
    }

    public int tickRate(Level worldIn) {
        return 2;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // The block faces the opposite of the direction the placement context reports.
        return this.m_49966_().m_61124_(FACING, context.m_7820_().m_122424_());
    }

    @Override
    public void m_6807_(BlockState state, Level world, BlockPos pos, BlockState oldState, boolean isMoving) {
        // Sending right after placement gives the targets the current signal without waiting for a
        // neighbour update.
        super.m_6807_(state, world, pos, oldState, isMoving);
        blockChange(world, pos, state);
    }

    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {

        // Clearing happens only when the block is replaced by a different block and not moved. A
        // mode toggle keeps the same block, so it does not clear the targets.
        if (!isMoving && state.m_60734_() != newState.m_60734_()) {
            super.m_6810_(state, world, pos, newState, isMoving);
            Direction facing = state.m_61143_(FACING);
            // The loop does not stop at other blocks, so every BlockMulticolor within 16 positions
            // is reset, not just the nearest one.
            for (int dist = 1; dist <= 16; dist++) {
                BlockPos targetPos = pos.m_5484_(facing, dist);
                Block block = world.m_8055_(targetPos).m_60734_();

                if (block instanceof BlockMulticolor) BlockMulticolor.setActualColor(world, targetPos, 0, facing.m_122424_());
            }
        }
    }

    @Override
    public void m_6861_(BlockState state, Level worldIn, BlockPos pos, Block blockIn, BlockPos fromPos, boolean isMoving) {
        // Neighbour updates are handled only when worldIn.f_46443_ is false. Placement and mode
        // toggling call blockChange without this check.
        if (!worldIn.f_46443_) {
            this.blockChange(worldIn, pos, state);
        }
    }

    private void blockChange(Level world, BlockPos pos, BlockState state) {
        Direction facing = state.m_61143_(FACING);
        int input = WorldRedstoneHandler.getBestNeighborSignal(world, pos);
        // ENABLE mode marks the signal with an extra flag bit above the color bits
        if (state.m_60734_() instanceof BlockRedstoneTransmitter)
            input = (state.m_61143_(MODE) == EnumTransmitterMode.ENABLE) ? input | 0b1000000000000 : input;
        // Each of the 16 positions is checked, and all matching blocks receive the same value.
        for (int dist = 1; dist <= 16; dist++) {
            BlockPos targetPos = pos.m_5484_(facing, dist);
            Block block = world.m_8055_(targetPos).m_60734_();

            if (block instanceof BlockMulticolor) BlockMulticolor.setActualColor(world, targetPos, input, facing.m_122424_());
        }
    }

    /**
     * Both toString and m_7912_ return the lowercase name given here, and that name is the
     * property value stored in the block state.
     */
    public enum EnumTransmitterMode implements StringRepresentable {
        TRANSMITT("transmitt"), ENABLE("enable");

        private final String name;

        EnumTransmitterMode(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return this.name;
        }

        @Override
        public String m_7912_() {
            return this.name;
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult rayTraceResult) {
        // Players for whom m_150110_().f_35938_ is false get PASS, and the mode stays unchanged.
        if (!player.m_150110_().f_35938_) return InteractionResult.PASS;

        state = state.m_61122_(MODE);
        // The pitch follows the new mode: 0.55 for ENABLE and 0.5 for TRANSMITT.
        float f = state.m_61143_(MODE) == EnumTransmitterMode.ENABLE ? 0.55F : 0.5F;
        world.m_5594_(player, pos, SoundEvents.f_11762_, SoundSource.BLOCKS, 0.3F, f);
        world.m_7731_(pos, state, 2);
        // blockChange receives the new state directly, so the targets get the value for the new
        // mode at once.
        this.blockChange(world, pos, state);
        return InteractionResult.SUCCESS;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Registers FACING and MODE, which the constructor's default state and every m_61124_ call
        // on these states depend on.
        builder.m_61104_(FACING, MODE);
    }
}
