/*
 * Implements a comparator whose signal packs three 4-bit strengths into one int: red in bits 0–3,
 * green in bits 4–7 and blue in bits 8–11. A BlockEntityPower records which colour channels the
 * block has and the last output. Input and side signals feed calculateOutputSignal and
 * shouldTurnOn, which handle each present channel separately. refreshOutputState stores the
 * result, syncs POWERED and notifies the block in front, and the scheduled tick and right-click
 * handler both end in it. Right-clicking either adds a channel by consuming three dust or toggles
 * compare/subtract mode, and the drops give back the comparator and dust the block was built from.
 */
package dramelor.extendedredstonepower.common.blocks;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.ComparatorMode;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.ticks.TickPriority;

import dramelor.extendedredstonepower.common.blockentities.BlockEntityPower;
import dramelor.extendedredstonepower.core.init.ItemInit;

@SuppressWarnings("deprecation")
public class BlockMixedComparator extends BlockMixedDiode {

    /**
     * Compare/subtract mode stored in the block state; calculateOutputSignal, shouldTurnOn, the
     * click handler and refreshOutputState all branch on it.
     */
    public static final EnumProperty<ComparatorMode> MODE = BlockStateProperties.f_61393_;

    public BlockMixedComparator(BlockBehaviour.Properties build) {
        super(build);
        // Default state faces north, starts unpowered and in compare mode; every property set here
        // must also be registered in m_7926_.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_54117_, Direction.NORTH).m_61124_(POWERED, false).m_61124_(MODE, ComparatorMode.COMPARE));
    }

    /**
     * Fixed two-tick delay, the same value checkTickOnNeighbor passes when scheduling.
     */
    protected int getDelay(BlockState state) {
        return 2;
    }


    /**
     * Each present channel is handled within its own nibble mask, so channels never carry into
     * each other, and absent channels contribute 0.
     */
    private int calculateOutputSignal(Level world, BlockPos pos, BlockState state) {
        int out_red = 0;
        int out_green = 0;
        int out_blue = 0;
        BlockEntity tile = world.m_7702_(pos);
        if (tile instanceof BlockEntityPower tilepower) {
            int inputStrength = this.getInputSignal(world, pos, state);
            int powerOnSide = this.getAlternateSignal(world, pos, state);
            boolean subtract = state.m_61143_(MODE) == ComparatorMode.SUBTRACT;
            if (tilepower.getRedPresentFromTile()) {
                // Subtract example for red: input 0x0A5 and side 0x032 give 5 - 2 = 3; if the side
                // were larger, the result clamps to 0.
                if (subtract) out_red = Math.max((inputStrength & 0xF) - (powerOnSide & 0xF), 0);
                else {
                    // In compare mode the input nibble passes unchanged when the side nibble is 0
                    // or not larger than it; otherwise the channel outputs 0.
                    int compare = powerOnSide & 0xF;
                    if (compare == 0 || (inputStrength & 0xF) >= compare) out_red = inputStrength & 0xF;
                }
            }
            if (tilepower.getGreenPresentFromTile()) {
                // Works on the unshifted green bits, for example 0xA0 - 0x30 = 0x70, which is
                // strength 7. The clamp keeps a negative difference from borrowing into other
                // bits.
                if (subtract) out_green = Math.max((inputStrength & 0xF0) - (powerOnSide & 0xF0), 0);
                else {
                    int compare = powerOnSide & 0xF0;
                    if (compare == 0 || (inputStrength & 0xF0) >= compare) out_green = inputStrength & 0xF0;
                }
            }
            if (tilepower.getBluePresentFromTile()) {
                if (subtract) out_blue = Math.max((inputStrength & 0xF00) - (powerOnSide & 0xF00), 0);
                else {
                    int compare = powerOnSide & 0xF00;
                    if (compare == 0 || (inputStrength & 0xF00) >= compare) out_blue = inputStrength & 0xF00;
                }
            }
        }
        return out_red | out_green | out_blue;
    }

    /**
     * Returns true as soon as any present channel has input above its side value, or equal to it
     * in compare mode.
     */
    protected boolean shouldTurnOn(Level world, BlockPos pos, BlockState state) {
        int i = this.getInputSignal(world, pos, state);
        // An all-zero input never turns on, even though equal zero channels in compare mode would
        // otherwise match.
        if (i == 0) {
            return false;
        } else {
            BlockEntity tile = world.m_7702_(pos);
            if (tile instanceof BlockEntityPower tilepower) {
                int j = this.getAlternateSignal(world, pos, state);
                boolean compare = state.m_61143_(MODE) == ComparatorMode.COMPARE;
                if (tilepower.getRedPresentFromTile()) {
                    // In compare mode a present channel where both nibbles are equal, including
                    // both 0, turns the block on whenever some other channel makes the input
                    // nonzero.
                    if ((i & 0xF) > (j & 0xF) || (i & 0xF) == (j & 0xF) && compare) return true;
                }
                if (tilepower.getGreenPresentFromTile()) {
                    if ((i & 0xF0) > (j & 0xF0) || (i & 0xF0) == (j & 0xF0) && compare) return true;
                }
                if (tilepower.getBluePresentFromTile()) {
                    if ((i & 0xF00) > (j & 0xF00) || (i & 0xF00) == (j & 0xF00) && compare) return true;
                }
            }
            return false;
        }
    }

    @Override
    protected int getInputSignal(Level world, BlockPos pos, BlockState state) {
        // Starts from the inherited input and may replace it with a reading taken from the block
        // in front, or the one beyond it.
        int i = super.getInputSignal(world, pos, state);
        Direction direction = state.m_61143_(f_54117_);
        BlockPos blockpos = pos.m_121945_(direction);
        BlockState blockstate = world.m_8055_(blockpos);
        if (blockstate.m_60807_()) {
            i = this.calcAnalogInput(world, state, blockpos);
        } else if (i < 15 && blockstate.m_60796_(world, blockpos)) {
            blockpos = blockpos.m_121945_(direction);
            blockstate = world.m_8055_(blockpos);
            ItemFrame itemframeentity = this.getItemFrame(world, direction, blockpos);
            // Integer.MIN_VALUE marks a missing source: an absent item frame or a block failing
            // the analog check. The larger of the two real readings wins, and if neither exists,
            // the inherited value is kept.
            int j = Math.max(itemframeentity == null ? Integer.MIN_VALUE : itemframeentity.m_31824_(), blockstate.m_60807_() ? blockstate.m_60674_(world, blockpos) : Integer.MIN_VALUE);
            if (j != Integer.MIN_VALUE) {
                i = j;
            }
        }

        return i;
    }

    /**
     * For a Container, each non-empty slot adds its count divided by the smaller of the
     * container's and the stack's limits. The sum is averaged over all slots, giving a fill
     * fraction from 0 to 1.
     */
    private int calcAnalogInput(Level world, BlockState state, BlockPos pos) {
        BlockEntity tile = world.m_7702_(pos);
        if (tile instanceof Container inv) {
            float fill = 0.0F;

            for (int j = 0; j < inv.m_6643_(); ++j) {
                ItemStack stack = inv.m_8020_(j);
                if (!stack.m_41619_()) {
                    fill += (float) stack.m_41613_() / (float) Math.min(inv.m_6893_(), stack.m_41741_());
                }
            }
            // Dividing by the slot count includes empty slots, so a 4-slot container with one full
            // slot gives 0.25.
            fill = fill / (inv.m_6643_());

            // Splits the 12-bit fill level across the colour channels: high nibble to red, low nibble to blue
            int red = Mth.m_14143_(fill * 4095.0F) & 0xF00;
            int green = Mth.m_14143_(fill * 4095.0F) & 0xF0;
            int blue = Mth.m_14143_(fill * 4095.0F) & 0xF;

            // A scaled level of 0x123 gives red 0x100, green 0x20 and blue 0x3, which combine to
            // 0x321. A full container (4095 = 0xFFF) gives strength 15 on every channel.
            return (blue << 8) | green | (red >> 8);
        } else
            return world.m_8055_(pos).m_60674_(world, pos);
    }

    @Nullable
    private ItemFrame getItemFrame(Level world, Direction facing, BlockPos pos) {
        // Searches the one-block box at pos for item frames whose direction equals facing.
        List<ItemFrame> list = world.m_6443_(ItemFrame.class, new AABB(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), pos.m_123341_() + 1, pos.m_123342_() + 1, pos.m_123343_() + 1),
                (entity) -> entity != null && entity.m_6350_() == facing);
        // Zero matches or several matches both yield null, so ambiguous frames are ignored.
        return list.size() == 1 ? list.get(0) : null;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult raytrace) {
        // Players failing the f_35938_ ability check get PASS, and nothing changes.
        if (!player.m_150110_().f_35938_) {
            return InteractionResult.PASS;
        } else {
            ItemStack itemstack = player.m_21205_();
            BlockEntity tile = world.m_7702_(pos);
            if (tile instanceof BlockEntityPower tilepower) {
                boolean isCreative = player.m_7500_();
                // Adding a channel needs at least three matching dust, or creative mode. The new
                // channel starts at power 0, and outside creative three dust are consumed; an
                // already present channel leaves the stack untouched.
                if (itemstack.m_41720_().equals(ItemInit.bluestoneDust.get()) && (itemstack.m_41613_() > 2 || isCreative)) {
                    if (!tilepower.getBluePresentFromTile()) {
                        tilepower.setBluePresentToTile();
                        tilepower.setBluePowerToTile(0);
                        if (!isCreative) itemstack.m_41774_(3);
                    }
                } else if (itemstack.m_41720_().equals(ItemInit.greenstoneDust.get()) && (itemstack.m_41613_() > 2 || isCreative)) {
                    if (!tilepower.getGreenPresentFromTile()) {
                        tilepower.setGreenPresentToTile();
                        tilepower.setGreenPowerToTile(0);
                        if (!isCreative) itemstack.m_41774_(3);
                    }
                } else if (itemstack.m_41720_().equals(Items.f_42451_) && (itemstack.m_41613_() > 2 || isCreative)) {
                    if (!tilepower.getRedPresentFromTile()) {
                        tilepower.setRedPresentToTile();
                        tilepower.setRedPowerToTile(0);
                        if (!isCreative) itemstack.m_41774_(3);
                    }
                }
                // When update() returns false, the click counts as a mode toggle: the mode flips,
                // a click sound plays (pitch 0.55 for subtract, 0.5 for compare) and the new state
                // is written with flag 2.
                if (!tilepower.update()) {
                    state = state.m_61122_(MODE);
                    float f = state.m_61143_(MODE) == ComparatorMode.SUBTRACT ? 0.55F : 0.5F;
                    world.m_5594_(player, pos, SoundEvents.f_11762_, SoundSource.BLOCKS, 0.3F, f);
                    world.m_7731_(pos, state, 2);
                }
                // Runs after any channel or mode change so the stored output and POWERED state
                // reflect the new configuration straight away.
                this.refreshOutputState(world, pos, state);
                return InteractionResult.m_19078_(world.f_46443_);
            } else {
                return InteractionResult.PASS;
            }
        }
    }

    protected void checkTickOnNeighbor(Level world, BlockPos pos, BlockState state) {
        // Does nothing when the level's tick scheduler already reports a tick for this block at
        // pos.
        if (!world.m_183326_().m_183588_(pos, this)) {
            BlockEntity tile = world.m_7702_(pos);
            if (tile instanceof BlockEntityPower tilepower) {
                int i = this.calculateOutputSignal(world, pos, state);
                int j = tilepower.getPowerFromTile(false);
                // Schedules an update only if the recomputed output differs from the stored one,
                // or POWERED disagrees with shouldTurnOn.
                if (i != j || state.m_61143_(POWERED) != this.shouldTurnOn(world, pos, state)) {
                    TickPriority tickpriority = this.shouldPrioritize(world, pos, state) ? TickPriority.HIGH : TickPriority.NORMAL;
                    world.m_186464_(pos, this, 2, tickpriority);
                }
            }
        }
    }

    /**
     * The new output is stored in the block entity before neighbours are notified. Without a block
     * entity the previous value counts as 0, so any nonzero output still triggers an update.
     */
    private void refreshOutputState(Level world, BlockPos pos, BlockState state) {
        int i = this.calculateOutputSignal(world, pos, state);
        int j = 0;
        BlockEntity tile = world.m_7702_(pos);
        if (tile instanceof BlockEntityPower tilepower) {
            j = tilepower.getPowerFromTile(false);
            tilepower.setPowerToTile(i);
        }
        // Compare mode always re-syncs and notifies the block in front, even when the packed
        // output is unchanged.
        if (j != i || state.m_61143_(MODE) == ComparatorMode.COMPARE) {
            boolean shouldOn = this.shouldTurnOn(world, pos, state);
            boolean powered = state.m_61143_(POWERED);
            if (powered && !shouldOn) {
                world.m_7731_(pos, state.m_61124_(POWERED, false), 2);
            } else if (!powered && shouldOn) {
                world.m_7731_(pos, state.m_61124_(POWERED, true), 2);
            }
            this.updateNeighborsInFront(world, pos, state);
        }

    }

    public void m_213897_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        // Each scheduled tick recomputes and publishes the output.
        this.refreshOutputState(world, pos, state);
    }

    public boolean m_8133_(BlockState state, Level world, BlockPos pos, int id, int param) {
        super.m_8133_(state, world, pos, id, param);
        BlockEntity tileentity = world.m_7702_(pos);
        // The event is forwarded to the block entity; if there is none, the result is false.
        return tileentity != null && tileentity.m_7531_(id, param);
    }

    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each placed block gets its own BlockEntityPower, which holds the channel flags and
        // output that the methods above read and write.
        return new BlockEntityPower(pos, state);
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_54117_, MODE, POWERED);
    }

    public boolean getWeakChanges(BlockState state, LevelReader world, BlockPos pos) {
        // Returns true only for states of Blocks.f_50328_, the same block dropped for a red
        // starting channel.
        return state.m_60713_(Blocks.f_50328_);
    }

    public void onNeighborChange(BlockState state, LevelReader world, BlockPos pos, BlockPos neighbor) {
        // Reacts only to neighbours at the same height, and only when world is a Level whose
        // m_5776_ check is false. The change is then passed on as a neighbour update naming the
        // neighbour's block.
        if (pos.m_123342_() == neighbor.m_123342_() && world instanceof Level) {
            if (!((Level) world).m_5776_()) {
                state.m_60690_((Level) world, pos, world.m_8055_(neighbor).m_60734_(), neighbor, false);
            }
        }

    }

    @Override
    public void m_6402_(Level world, BlockPos pos, BlockState state, LivingEntity entity, ItemStack stack) {
        BlockEntity tile = world.m_7702_(pos);
        if (tile instanceof BlockEntityPower tilepower) {
            // The placing item decides the starting channel and its drop bit: 4 for blue, 2 for
            // green and 1 for red.
            if (stack.m_41720_().equals(ItemInit.bluestoneComparator.get())) {
                tilepower.setBluePresentToTile();
                tilepower.setPresentAtStart(((short) 4));
            } else if (stack.m_41720_().equals(ItemInit.greenstoneComparator.get())) {
                tilepower.setGreenPresentToTile();
                tilepower.setPresentAtStart(((short) 2));
            } else if (stack.m_41720_().equals(Items.f_42351_) || replace) {
                tilepower.setRedPresentToTile();
                tilepower.setPresentAtStart(((short) 1));
                replace = false;
                if (stack.m_41720_().equals(ItemInit.bluestoneDust.get())) tilepower.setBluePresentToTile();
                else if (stack.m_41720_().equals(ItemInit.greenstoneDust.get())) tilepower.setGreenPresentToTile();
            }
            tilepower.update();
        }
        // If there is already input at placement, a tick is scheduled one tick later so the output
        // starts correct.
        if (this.getInputSignal(world, pos, state) > 0) {
            world.m_186460_(pos, this, 1);
        }
    }

    @Override
    public void m_6240_(Level world, Player player, BlockPos pos, BlockState state, @Nullable BlockEntity tile, ItemStack stack) {
        // Drops are produced only when f_46443_ is false, and the level's m_46747_ call for pos is
        // made in the same branch.
        if (!world.f_46443_) {
            dropResource(state, world, pos, tile);
            world.m_46747_(pos);
        }
    }

    @Override
    public List<ItemStack> getDropss(BlockState state, ServerLevel world, BlockPos pos, @Nullable BlockEntity tile) {
        // Each starting channel drops one comparator of its colour. Each channel added later drops
        // the three dust it cost: a block placed as a bluestone comparator with red added drops
        // one bluestone comparator and three Items.f_42451_.
        List<ItemStack> dropList = new ArrayList<>();
        if (tile instanceof BlockEntityPower tilepower) {
            if (tilepower.getBluePresentAtStart())
                dropList.add(new ItemStack(ItemInit.bluestoneComparator.get(), 1));
            if (tilepower.getGreenPresentAtStart())
                dropList.add(new ItemStack(ItemInit.greenstoneComparator.get(), 1));
            if (tilepower.getRedPresentAtStart())
                dropList.add(new ItemStack(Blocks.f_50328_, 1));
            if (tilepower.getBluePresentFromTile() && !tilepower.getBluePresentAtStart())
                dropList.add(new ItemStack(ItemInit.bluestoneDust.get(), 3));
            if (tilepower.getGreenPresentFromTile() && !tilepower.getGreenPresentAtStart())
                dropList.add(new ItemStack(ItemInit.greenstoneDust.get(), 3));
            if (tilepower.getRedPresentFromTile() && !tilepower.getRedPresentAtStart())
                dropList.add(new ItemStack(Items.f_42451_, 3));
        }
        return dropList;
    }
}
