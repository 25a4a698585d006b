/*
 * Implements a torch block with up to three colour channels (red, green and blue), whose levels
 * and presence are stored in the BlockEntityPower created for each position. Each channel inverts
 * its own four-bit part of the packed signal read from the block below. Scheduled ticks compare
 * that input with the stored levels, update them, set LIT and notify neighbours, while a per-level
 * list of recent turn-offs burns out a torch switched too often. Using dust on the torch adds a
 * colour or, when nothing changes, flips a lock mode that makes the colours switch together. Drops
 * are rebuilt from the colours the torch started with and the colours added later.
 */
package dramelor.extendedredstonepower.common.blocks;

import com.google.common.collect.Lists;
import com.mojang.math.Vector3f;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.TorchBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import dramelor.extendedredstonepower.common.blockentities.BlockEntityPower;
import dramelor.extendedredstonepower.core.init.ItemInit;
import dramelor.extendedredstonepower.core.util.WorldRedstoneHandler;

public class BlockMixedTorch extends TorchBlock implements EntityBlock {

    /**
     * Turn-off records per level, appended in time order by isToggledTooFrequently and pruned from
     * the front in the tick once older than 60 ticks; weak keys let an unloaded level's list go
     * with it.
     */
    private static final Map<BlockGetter, List<BlockMixedTorch.Toggle>> RECENT_TOGGLES = new WeakHashMap<>();
    public static final BooleanProperty LIT = BlockStateProperties.f_61443_;
    /**
     * Set on the state together with the lock swap in the interaction handler; the two values only
     * serve as state, as no other code here reads them.
     */
    public static final EnumProperty<EnumTorchTypes> TORCHTYP = EnumProperty.m_61587_("torchtyp", EnumTorchTypes.class);

    /**
     * Shared static flag: when set, the next placement takes the red branch whatever the stack is
     * and clears it; dropResource also passes its current value on.
     */
    public static boolean replace = false;

    /**
     * Default state is lit and NORMAL; both properties must also be registered in m_7926_ or these
     * with-calls fail.
     */
    public BlockMixedTorch(BlockBehaviour.Properties build) {
        super(build, DustParticleOptions.f_123656_);
        m_49959_(this.f_49792_.m_61090_().m_61124_(LIT, true).m_61124_(TORCHTYP, EnumTorchTypes.NORMAL));
    }

    @Override
    public void m_6807_(BlockState state, Level world, BlockPos pos, BlockState oldState, boolean isMoving) {
        for (Direction direction : Direction.values()) {
            world.m_46672_(pos.m_121945_(direction), this);
        }
    }

    @Override
    public void m_6402_(Level world, BlockPos pos, BlockState state, @Nullable LivingEntity entity, ItemStack stack) {
        BlockEntity tile = world.m_7702_(pos);
        if (tile instanceof BlockEntityPower) {
            BlockEntityPower tilepower = (BlockEntityPower) tile;

            if (stack.m_41720_().equals(ItemInit.bluestoneTorch.get())) {
                tilepower.setBluePowerToTile(15);
                tilepower.setBluePresentToTile();
                tilepower.setPresentAtStart((short) 4);
            } else if (stack.m_41720_().equals(ItemInit.greenstoneTorch.get())) {
                tilepower.setGreenPowerToTile(15);
                tilepower.setGreenPresentToTile();
                tilepower.setPresentAtStart((short) 2);
            } else if (stack.m_41720_().equals(Items.f_41978_) || replace) {
                tilepower.setRedPowerToTile(15);
                tilepower.setRedPresentToTile();
                tilepower.setPresentAtStart((short) 1);
                replace = false;
                // Only reachable with a dust stack when replace forced the red branch; the dust
                // colour is then marked present but not recorded as a start colour, so getDropss
                // returns it as dust.
                if (stack.m_41720_().equals(ItemInit.bluestoneDust.get())) {
                    tilepower.setBluePowerToTile(15);
                    tilepower.setBluePresentToTile();
                } else if (stack.m_41720_().equals(ItemInit.greenstoneDust.get())) {
                    tilepower.setGreenPowerToTile(15);
                    tilepower.setGreenPresentToTile();
                }
            }
        }
    }

    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.m_6810_(state, world, pos, oldState, isMoving);

        // Neighbours are only told when the removal is not part of a move.
        if (!isMoving) {
            for (Direction direction : Direction.values()) {
                world.m_46672_(pos.m_121945_(direction), this);
            }
        }

    }

    /**
     * Gives the packed signal on every side but UP, and 0 for UP or when no BlockEntityPower is
     * present. For example a green-only value of 240 has no red bits, so it becomes 240 |
     * 0xFFFFF000, a negative int.
     */
    public int m_6378_(BlockState state, BlockGetter blockReader, BlockPos pos, Direction dir) {
        if (Direction.UP != dir) {
            BlockEntity tile = blockReader.m_7702_(pos);
            if (tile instanceof BlockEntityPower) {
                BlockEntityPower tilepower = (BlockEntityPower) tile;
                int sig = tilepower.getPowerFromTile(true);
                // no red component but other colours: set the high bits so the signal still reads as non-zero
                if ((sig & 0xFFF) > 15 && (sig & 15) == 0) {
                    return (sig | 0xFFFFF000);
                } else {
                    return sig;
                }
            }
        }
        return 0;
    }

    protected int getNeighborSignal(Level world, BlockPos pos, BlockState state) {
        // Only the block below counts as input, and masking with 0xFFF keeps the three four-bit
        // colour fields (red 0-3, green 4-7, blue 8-11) and drops any higher bits.
        return (WorldRedstoneHandler.getSignal(world, pos.m_7495_(), Direction.DOWN) & 0xFFF);
    }

    public void m_213897_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        List<BlockMixedTorch.Toggle> list = RECENT_TOGGLES.get(world);

        // Pruning stops at the first recent entry, which holds because entries are appended with
        // increasing game time.
        while (list != null && !list.isEmpty() && world.m_46467_() - list.get(0).when > 60L) {
            list.remove(0);
        }

        BlockEntity tile = world.m_7702_(pos);
        if (tile instanceof BlockEntityPower) {
            BlockEntityPower tilepower = (BlockEntityPower) tile;
            int neighbour = getNeighborSignal(world, pos, state);

            boolean redPresent = tilepower.getRedPresentFromTile();
            boolean greenPresent = tilepower.getGreenPresentFromTile();
            boolean bluePresent = tilepower.getBluePresentFromTile();
            boolean isRedOn = tilepower.getRedPowerFromTile() > 0;
            boolean isGreenOn = tilepower.getGreenPowerFromTile() > 0;
            boolean isBlueOn = tilepower.getBluePowerFromTile() > 0;
            // A colour that is not present counts as one that should be off, so shouldOff is true
            // only when every present colour has input on its own field.
            boolean shouldRedOff = ((neighbour & 15) > 0) || !(redPresent);
            boolean shouldGreenOff = ((neighbour & 240) > 0) || !(greenPresent);
            boolean shouldBlueOff = ((neighbour & 3840) > 0) || !(bluePresent);
            boolean shouldOff = (shouldRedOff && shouldGreenOff && shouldBlueOff);
            boolean nand = tilepower.getRepeaterLock();

            // In lock mode the colours act as one: if any present colour lacks input, every
            // present colour is turned on; for example red and green present with only red input
            // gives shouldOff false, so red is lit as well.
            if (nand) {
                if (shouldOff) {
                    if (isRedOn && shouldRedOff) {
                        tilepower.setRedPowerToTile(0);
                    }
                    if (isGreenOn && shouldGreenOff) {
                        tilepower.setGreenPowerToTile(0);
                    }
                    if (isBlueOn && shouldBlueOff) {
                        tilepower.setBluePowerToTile(0);
                    }
                } else {
                    if (redPresent && !isRedOn) {
                        tilepower.setRedPowerToTile(15);
                    }
                    if (greenPresent && !isGreenOn) {
                        tilepower.setGreenPowerToTile(15);
                    }
                    if (bluePresent && !isBlueOn) {
                        tilepower.setBluePowerToTile(15);
                    }
                }
            } else {
                // Without the lock each present colour is an independent inverter: on while its
                // own field of the input is zero, off otherwise.
                if (redPresent) {
                    if (isRedOn && shouldRedOff) {
                        tilepower.setRedPowerToTile(0);
                    } else if (!isRedOn && !shouldRedOff) {
                        tilepower.setRedPowerToTile(15);
                    }
                }

                if (greenPresent) {
                    if (isGreenOn && shouldGreenOff) {
                        tilepower.setGreenPowerToTile(0);
                    } else if (!isGreenOn && !shouldGreenOff) {
                        tilepower.setGreenPowerToTile(15);
                    }
                }

                if (bluePresent) {
                    if (isBlueOn && shouldBlueOff) {
                        tilepower.setBluePowerToTile(0);
                    } else if (!isBlueOn && !shouldBlueOff) {
                        tilepower.setBluePowerToTile(15);
                    }
                }
            }

            // Light and neighbours are only touched when update() reports a change to the stored
            // power.
            if ((tilepower.update())) {
                if ((state.m_61143_(LIT))) {
                    if (shouldOff) {
                        world.m_7731_(pos, state.m_61124_(LIT, false), 3);
                        // The turn-off is recorded first; on the eighth within the 60-tick window
                        // level event 1502 fires and a tick is scheduled 160 ticks later.
                        if (isToggledTooFrequently(world, pos, true)) {
                            world.m_46796_(1502, pos, 0);
                            world.m_186460_(pos, world.m_8055_(pos).m_60734_(), 160);
                        }
                    }
                } else if (!shouldOff && !isToggledTooFrequently(world, pos, false)) {
                    world.m_7731_(pos, state.m_61124_(LIT, true), 3);
                }

                // The torch's own position is notified as well as its six neighbours.
                world.m_46672_(pos, this);
                for (Direction direction : Direction.values()) {
                    world.m_46672_(pos.m_121945_(direction), this);
                }
            }
        }
    }

    public void m_6861_(BlockState state, Level world, BlockPos pos, Block blockIn, BlockPos fromPos, boolean isMoving) {
        // All work runs only when the level's f_46443_ flag is false.
        if (!world.f_46443_) {
            // When m_7898_ rejects the position, the block drops its items and is removed instead.
            if (m_7898_(state, world, pos)) {
                BlockEntity tile = world.m_7702_(pos);
                if (tile instanceof BlockEntityPower) {
                    BlockEntityPower tilepower = (BlockEntityPower) tile;
                    if (!world.m_183326_().m_183588_(pos, this)) {
                        int neighbour = getNeighborSignal(world, pos, state);
                        boolean isRedOn = tilepower.getRedPowerFromTile() > 0;
                        boolean isGreenOn = tilepower.getGreenPowerFromTile() > 0;
                        boolean isBlueOn = tilepower.getBluePowerFromTile() > 0;
                        boolean shouldRedOff = (neighbour & 15) > 0;
                        boolean shouldGreenOff = (neighbour & 240) > 0;
                        boolean shouldBlueOff = (neighbour & 3840) > 0;

                        // isOn equal to shouldOff means a channel is out of step with its input
                        // (lit with input, or dark without), so a tick 2 later lets m_213897_
                        // settle it; presence is not consulted here.
                        if (isRedOn == shouldRedOff || isGreenOn == shouldGreenOff || isBlueOn == shouldBlueOff) {
                            world.m_186460_(pos, this, 2);
                        }
                    }
                }
            } else {
                dropResource(state, world, pos, world.m_7702_(pos));
                world.m_7471_(pos, false);
            }
        }
    }

    public int m_6376_(BlockState state, BlockGetter blockReader, BlockPos pos, Direction dir) {
        // Only DOWN gets a value, taken from state.m_60746_; every other side yields 0.
        return dir == Direction.DOWN ? state.m_60746_(blockReader, pos, dir) : 0;
    }

    /**
     * One turn-off of a torch: its position and the game time it happened, compared against the
     * 60-tick window.
     */
    public static class Toggle {
        private final BlockPos pos;
        private final long when;

        public Toggle(BlockPos pos, long when) {
            this.pos = pos;
            this.when = when;
        }
    }

    /**
     * Returns true for every state.
     */
    public boolean m_7899_(BlockState state) {
        return true;
    }

    @OnlyIn(Dist.CLIENT)
    public void m_214162_(BlockState state, Level world, BlockPos pos, RandomSource random) {
        if (state.m_61143_(LIT)) {
            BlockEntity tile = world.m_7702_(pos);
            if (tile instanceof BlockEntityPower) {
                BlockEntityPower tilepower = (BlockEntityPower) tile;
                float red = 0.0F;
                float green = 0.0F;
                float blue = 0.0F;

                if (tilepower.getRedPowerFromTile() > 0) {
                    red = 1.0F;
                }

                if (tilepower.getGreenPowerFromTile() > 0) {
                    green = 1.0F;
                }

                if (tilepower.getBluePowerFromTile() > 0) {
                    blue = 1.0F;
                }

                double particleX = pos.m_123341_() + 0.5D + (random.m_188500_() - 0.5D) * 0.2D;
                double particleY = pos.m_123342_() + 0.7D + (random.m_188500_() - 0.5D) * 0.2D;
                double particleZ = pos.m_123343_() + 0.5D + (random.m_188500_() - 0.5D) * 0.2D;
                world.m_7106_(new DustParticleOptions(new Vector3f(red, green, blue), 1.0F), particleX, particleY, particleZ, 0.0D, 0.0D, 0.0D);
            }
        }
    }

    /**
     * Registers both properties used by the default state in the constructor.
     */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(LIT, TORCHTYP);
    }

    /**
     * Serialized name of each value; toString, getName and m_7912_ all return the same string.
     */
    public static enum EnumTorchTypes implements StringRepresentable {
        NORMAL("normal"), EXTENDED("extended");

        private final String name;

        private EnumTorchTypes(String name) {
            this.name = name;
        }

        public String toString() {
            return this.getName();
        }

        public String getName() {
            return this.name;
        }

        @Override
        public String m_7912_() {
            return this.getName();
        }
    }

    /**
     * Adds a record only when turnOff is true, then counts records with an equal position; returns
     * true once the count reaches 8, for example seven earlier turn-offs plus the one just added.
     */
    private static boolean isToggledTooFrequently(Level world, BlockPos pos, boolean turnOff) {
        List<BlockMixedTorch.Toggle> list = RECENT_TOGGLES.computeIfAbsent(world, key -> Lists.newArrayList());

        if (turnOff) {
            list.add(new BlockMixedTorch.Toggle(pos.m_7949_(), world.m_46467_()));
        }

        int count = 0;
        for (int index = 0; index < list.size(); ++index) {
            BlockMixedTorch.Toggle toggle = list.get(index);
            if (toggle.pos.equals(pos) && ++count >= 8) {
                return true;
            }
        }

        return false;
    }

    /**
     * Every torch gets its own BlockEntityPower, which all the colour logic reads and writes.
     */
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new BlockEntityPower(pos, state);
    }

    @OnlyIn(Dist.CLIENT)
    public static int colorMultiplier(int powerFromTileIn, BlockState stateIn) {
        int redOut = 0;
        int greenOut = 0;
        int blueOut = 0;

        // without any power, colour by which components are present (bits 12-14)
        if ((powerFromTileIn & 0xFFF) == 0) {
            if ((powerFromTileIn & 4096) > 0) {
                redOut = 253;
            }
            if ((powerFromTileIn & 8192) > 0) {
                greenOut = 253;
            }
            if ((powerFromTileIn & 16384) > 0) {
                blueOut = 253;
            }
        } else {
            if ((powerFromTileIn & 15) > 0) {
                redOut = 253;
            }
            if ((powerFromTileIn & 240) > 0) {
                greenOut = 253;
            }
            if ((powerFromTileIn & 3840) > 0) {
                blueOut = 253;
            }
        }
        return (0xFF << 24) | ((redOut & 0xFF) << 16) | ((greenOut & 0xFF) << 8) | (blueOut & 0xFF);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand handIn, BlockHitResult hit) {
        // When the player's ability flag f_35938_ is false the click passes without changes.
        if (!player.m_150110_().f_35938_) {
            return InteractionResult.PASS;
        } else {
            ItemStack itemstack = player.m_21205_();
            BlockEntity tile = worldIn.m_7702_(pos);
            if (tile instanceof BlockEntityPower) {
                BlockEntityPower tilepower = (BlockEntityPower) tile;
                boolean isCreative = player.m_150110_().f_35937_;
                // Each dust adds its colour only if absent, marks it present at level 15 and uses
                // one item unless isCreative; a dust whose colour is already present changes
                // nothing and falls through to the lock swap.
                if (itemstack.m_41720_().equals(ItemInit.bluestoneDust.get())) {
                    if (!tilepower.getBluePresentFromTile()) {
                        tilepower.setBluePresentToTile();
                        tilepower.setBluePowerToTile(15);

                        if (!isCreative) {
                            itemstack.m_41774_(1);
                        }

                    }
                } else if (itemstack.m_41720_().equals(ItemInit.greenstoneDust.get())) {
                    if (!tilepower.getGreenPresentFromTile()) {
                        tilepower.setGreenPresentToTile();
                        tilepower.setGreenPowerToTile(15);

                        if (!isCreative) {
                            itemstack.m_41774_(1);
                        }

                    }
                } else if (itemstack.m_41720_().equals(Items.f_42451_)) {
                    if (!tilepower.getRedPresentFromTile()) {
                        tilepower.setRedPresentToTile();
                        tilepower.setRedPowerToTile(15);

                        if (!isCreative) {
                            itemstack.m_41774_(1);
                        }
                    }
                }
                if ((!tilepower.update())) {
                    // nothing changed: toggle the lock mode on torches holding more than one colour
                    if ((tilepower.getPresentFromTile() > 4) || (tilepower.getPresentFromTile() == 3)) {
                        tilepower.swapRepeaterLock();
                        worldIn.m_7731_(pos, state.m_61122_(TORCHTYP), 3);
                    }
                } else {
                    // A newly added colour is at level 15, so the torch is relit before neighbours
                    // are notified.
                    if (!(state.m_61143_(LIT))) {
                        worldIn.m_7731_(pos, state.m_61124_(LIT, true), 3);
                    }

                    for (Direction direction : Direction.values()) {
                        worldIn.m_46672_(pos.m_121945_(direction), this);
                    }

                    worldIn.m_6289_(pos, state.m_60734_());
                }
                return InteractionResult.m_19078_(worldIn.f_46443_);
            } else return InteractionResult.PASS;
        }
    }

    @Override
    public void m_6240_(Level world, Player player, BlockPos pos, BlockState state, @Nullable BlockEntity tile, ItemStack stack) {
        // Drops are built from the block entity handed in, as it may already be gone from the
        // level, and then m_46747_ is called for the position.
        if (!world.f_46443_) {
            dropResource(state, world, pos, tile);
            world.m_46747_(pos);
        }
    }

    /**
     * Only a ServerLevel produces drops: each stack from getDropss is spawned at pos, then
     * state.m_222967_ gets an empty stack and the current replace flag.
     */
    public static void dropResource(BlockState state, LevelAccessor world, BlockPos pos, @Nullable BlockEntity tile) {
        if (world instanceof ServerLevel) {
            getDropss(state, (ServerLevel) world, pos, tile).forEach(stack -> m_49840_((ServerLevel) world, pos, stack));
            state.m_222967_((ServerLevel) world, pos, ItemStack.f_41583_, replace);
        }
    }

    /**
     * Start colours come back as their torch item (red as Blocks.f_50174_); colours added later
     * come back as one dust each. A torch placed as blue and given red dust yields a blue torch
     * item and Items.f_42451_. No block entity gives an empty list.
     */
    public static List<ItemStack> getDropss(BlockState state, ServerLevel world, BlockPos pos, @Nullable BlockEntity tile) {
        List<ItemStack> dropList = new ArrayList<>();
        if (tile instanceof BlockEntityPower) {
            BlockEntityPower tilepower = (BlockEntityPower) tile;
            if (tilepower.getBluePresentAtStart()) {
                dropList.add(new ItemStack(ItemInit.bluestoneTorch.get(), 1));
            }
            if (tilepower.getGreenPresentAtStart()) {
                dropList.add(new ItemStack(ItemInit.greenstoneTorch.get(), 1));
            }
            if (tilepower.getRedPresentAtStart()) {
                dropList.add(new ItemStack(Blocks.f_50174_, 1));
            }
            if (tilepower.getBluePresentFromTile() && !tilepower.getBluePresentAtStart()) {
                dropList.add(new ItemStack(ItemInit.bluestoneDust.get(), 1));
            }
            if (tilepower.getGreenPresentFromTile() && !tilepower.getGreenPresentAtStart()) {
                dropList.add(new ItemStack(ItemInit.greenstoneDust.get(), 1));
            }
            if (tilepower.getRedPresentFromTile() && !tilepower.getRedPresentAtStart()) {
                dropList.add(new ItemStack(Items.f_42451_, 1));
            }
        }
        return dropList;
    }

}
