/*
 * Base for three-colour diode blocks that keep their colour state in a BlockEntityPower and pack
 * signals as one nibble per colour: red 0xF, green 0xF0, blue 0xF00. A neighbour change runs
 * checkTickOnNeighbor, which compares the computed output with the stored output and POWERED. If
 * either is stale, it schedules a tick after getDelay, with a priority chosen from the block
 * ahead. That tick writes the new output into the block entity, then flips POWERED or, when
 * POWERED is unchanged, notifies the block ahead itself. Input is read on the facing side and
 * output leaves on the opposite side, where m_6378_ passes on the stored power.
 */
package dramelor.extendedredstonepower.common.blocks;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DiodeBlock;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RedStoneWireBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraft.world.ticks.TickPriority;

import dramelor.extendedredstonepower.common.blockentities.BlockEntityPower;
import dramelor.extendedredstonepower.core.util.WorldRedstoneHandler;

public abstract class BlockMixedDiode extends HorizontalDirectionalBlock implements EntityBlock {

    /**
     * Full-width box two units tall out of sixteen, returned for every state by m_5940_.
     */
    protected static final VoxelShape SHAPE = Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 2.0D, 16.0D);
    /**
     * Driven by shouldTurnOn on each tick; m_6378_ reports power only while this is true.
     */
    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;

    public static boolean replace = false;

    protected BlockMixedDiode(BlockBehaviour.Properties build) {
        super(build);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter blockReader, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader world, BlockPos pos) {
        // The block stands only where the state at pos.m_7495_() passes m_60783_ for its upward
        // face; m_7417_ relies on this check.
        BlockPos blockpos = pos.m_7495_();
        return world.m_8055_(blockpos).m_60783_(world, blockpos, Direction.UP);
    }

    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        // Facing is the opposite of the context's direction, so a player looking east gets
        // facing=west (as the repeater test shows), and input is then read from the west.
        return this.m_49966_().m_61124_(f_54117_, context.m_8125_().m_122424_());
    }

    public BlockState m_7417_(BlockState state, Direction dir, BlockState neighborState, LevelAccessor world, BlockPos pos,
            BlockPos neighborPos) {
        // When the DOWN neighbour changes and m_7898_ fails, the block becomes the default state
        // of Blocks.f_50016_; every other update goes to the parent.
        return dir == Direction.DOWN && !this.m_7898_(state, world, pos) ? Blocks.f_50016_.m_49966_()
                : super.m_7417_(state, dir, neighborState, world, pos, neighborPos);
    }

    public void m_213897_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        // Nothing happens while isLocked is true, so stored output and POWERED stay frozen;
        // PartsTest shows a side-locked repeater keeping 15/15/15 after its input is removed.
        if (!this.isLocked(world, pos, state)) {
            BlockEntity tile = world.m_7702_(pos);
            if (tile instanceof BlockEntityPower tilepower) {
                // Output is recomputed from the live input at tick time, so an input change during
                // the delay is still picked up.
                tilepower.setPowerToTile(this.getOutputSignal(tilepower, this.getInputSignal(world, pos, state)));
            }

            boolean shouldOn = this.shouldTurnOn(world, pos, state);
            // POWERED changes with flag 2. When it already matches, only the per-colour output in
            // the block entity may have changed, so the block ahead is notified explicitly;
            // otherwise it would keep reading the old colours.
            if (state.m_61143_(POWERED) != shouldOn) {
                world.m_7731_(pos, state.m_61124_(POWERED, shouldOn), 2);
            } else {
                this.updateNeighborsInFront(world, pos, state);
            }
        }
    }

    public void m_6861_(BlockState state, Level world, BlockPos pos, Block blockIn, BlockPos fromPos, boolean isMoving) {
        if (!world.f_46443_) {
            if (state.m_60710_(world, pos)) {
                this.checkTickOnNeighbor(world, pos, state);
            } else {
                // When the state no longer passes m_60710_, the diode drops its items, is removed,
                // and each of the six positions from Direction.values() is notified.
                this.dropResource(state, world, pos, world.m_7702_(pos));
                world.m_7471_(pos, false);
                for (Direction direction : Direction.values()) {
                    world.m_46672_(pos.m_121945_(direction), this);
                }
            }
        }
    }

    protected void checkTickOnNeighbor(Level world, BlockPos pos, BlockState state) {
        // Skipped while locked or while m_183588_ on world.m_183326_() is true for this position
        // and block.
        if (!this.isLocked(world, pos, state) && !world.m_183326_().m_183588_(pos, this)) {
            BlockEntity tile = world.m_7702_(pos);
            // Catches colour changes that leave POWERED alone. Example: red and green present,
            // input goes 0x0FF to 0x0F0; shouldTurnOn stays true but the output falls from 0x0FF
            // to 0x0F0, so a tick is still scheduled.
            boolean outputChanged = tile instanceof BlockEntityPower tilepower
                    && tilepower.getPowerFromTile(false) != this.getOutputSignal(tilepower, this.getInputSignal(world, pos, state));
            boolean powered = state.m_61143_(POWERED);
            if (powered != this.shouldTurnOn(world, pos, state) || outputChanged) {
                // EXTREMELY_HIGH when shouldPrioritize finds a qualifying diode ahead, otherwise
                // VERY_HIGH while powered (switching off) and HIGH while unpowered.
                TickPriority tickpriority = this.shouldPrioritize(world, pos, state) ? TickPriority.EXTREMELY_HIGH
                        : powered ? TickPriority.VERY_HIGH : TickPriority.HIGH;
                world.m_186464_(pos, this, this.getDelay(state), tickpriority);
            }
        }
    }

    /**
     * Subclasses override this; the base never locks.
     */
    public boolean isLocked(LevelReader worldReader, BlockPos pos, BlockState state) {
        return false;
    }

    /**
     * Each present colour with a nonzero input nibble gives a full 15 in that nibble; absent
     * colours and zero nibbles stay 0. Example: red and green present, input 0xA03 gives 0x00F,
     * because green's nibble is 0 and blue is absent.
     */
    private int getOutputSignal(BlockEntityPower tilepower, int input) {
        int output = 0;
        if (tilepower.getRedPresentFromTile() && (input & 0xF) > 0) {
            output |= 0xF;
        }
        if (tilepower.getGreenPresentFromTile() && (input & 0xF0) > 0) {
            output |= 0xF0;
        }
        if (tilepower.getBluePresentFromTile() && (input & 0xF00) > 0) {
            output |= 0xF00;
        }
        return output;
    }

    /**
     * True exactly when getOutputSignal would be nonzero; with no BlockEntityPower at pos the
     * result is false, so POWERED is driven off.
     */
    protected boolean shouldTurnOn(Level world, BlockPos pos, BlockState state) {
        int input = this.getInputSignal(world, pos, state);
        BlockEntity tile = world.m_7702_(pos);
        if (tile instanceof BlockEntityPower tilepower) {
            return tilepower.getRedPresentFromTile() && (input & 0xF) > 0
                    || tilepower.getGreenPresentFromTile() && (input & 0xF0) > 0
                    || tilepower.getBluePresentFromTile() && (input & 0xF00) > 0;
        }
        return false;
    }

    /**
     * Reads the neighbour on the facing side. The 0xFFF mask drops bits above the three nibbles,
     * such as the high bits getPowerFromTile(true) can carry (PowerRulesTest expects 0xFFFFFAB0
     * from it).
     */
    protected int getInputSignal(Level world, BlockPos pos, BlockState state) {
        Direction direction = state.m_61143_(f_54117_);
        return WorldRedstoneHandler.getSignal(world, pos.m_121945_(direction), direction) & 0xFFF;
    }

    /**
     * Combines the two side neighbours from m_122427_ and m_122428_ of the facing, per colour,
     * with the non-joining splitmax. Blocks.f_50330_ counts as 15 and Blocks.f_50088_ as its
     * f_55500_ value, both in the red nibble only. A BlockMixedBlock gives its masked m_60746_ and
     * anything else the level's masked m_46852_. Example: sides 0x00F and 0x0A0 yield 0x0AF.
     */
    protected int getAlternateSignal(LevelReader worldReader, BlockPos pos, BlockState state) {
        Direction direction = state.m_61143_(f_54117_);
        int power = 0;
        for (Direction side : new Direction[] { direction.m_122427_(), direction.m_122428_() }) {
            BlockPos blockpos = pos.m_121945_(side);
            BlockState blockstate = worldReader.m_8055_(blockpos);
            if (this.isAlternateInput(blockstate)) {
                int signal;
                if (blockstate.m_60713_(Blocks.f_50330_)) {
                    signal = 15;
                } else if (blockstate.m_60734_() instanceof BlockMixedBlock) {
                    signal = blockstate.m_60746_(worldReader, blockpos, side) & 0xFFF;
                } else if (blockstate.m_60713_(Blocks.f_50088_)) {
                    signal = blockstate.m_61143_(RedStoneWireBlock.f_55500_);
                } else {
                    signal = worldReader.m_46852_(blockpos, side) & 0xFFF;
                }
                power = WorldRedstoneHandler.splitmax(power, signal, false);
            }
        }
        return power;
    }

    /**
     * Decides which side blocks getAlternateSignal reads; by default a side counts when m_60803_
     * is true.
     */
    protected boolean isAlternateInput(BlockState state) {
        return state.m_60803_();
    }

    /**
     * Accepts this class and any state DiodeBlock.m_52586_ accepts, so shouldPrioritize treats
     * both kinds alike.
     */
    public static boolean isDiode(BlockState state) {
        return state.m_60734_() instanceof BlockMixedDiode || DiodeBlock.m_52586_(state);
    }

    protected abstract int getDelay(BlockState state);

    /**
     * Looks at the block on the output side, opposite the facing. True when that block is a diode
     * whose facing differs from that output direction. Example: facing west means output east; a
     * diode there facing west is prioritized, one facing east is not.
     */
    public boolean shouldPrioritize(BlockGetter blockReader, BlockPos pos, BlockState state) {
        Direction direction = state.m_61143_(f_54117_).m_122424_();
        BlockState blockstate = blockReader.m_8055_(pos.m_121945_(direction));
        return isDiode(blockstate) && blockstate.m_61143_(f_54117_) != direction;
    }

    /**
     * Notifies the output-side position through m_46586_, then calls m_46590_ with this diode's
     * facing, which from that position points back here.
     */
    protected void updateNeighborsInFront(Level world, BlockPos pos, BlockState state) {
        Direction direction = state.m_61143_(f_54117_);
        BlockPos blockpos = pos.m_121945_(direction.m_122424_());
        world.m_46586_(blockpos, this, pos);
        world.m_46590_(blockpos, this, direction);
    }

    /**
     * Power leaves only through the side equal to the facing, and only while POWERED.
     * getPowerFromTile(true) is returned unmasked, so readers such as getInputSignal mask it
     * themselves.
     */
    public int m_6378_(BlockState state, BlockGetter blockReader, BlockPos pos, Direction dir) {
        if (state.m_61143_(POWERED) && state.m_61143_(f_54117_) == dir) {
            BlockEntity tile = blockReader.m_7702_(pos);
            if (tile instanceof BlockEntityPower tilepower) {
                return tilepower.getPowerFromTile(true);
            }
        }
        return 0;
    }

    public int m_6376_(BlockState state, BlockGetter blockReader, BlockPos pos, Direction dir) {
        // Delegates to the state's m_60746_, so both queries give the same value.
        return state.m_60746_(blockReader, pos, dir);
    }

    public boolean m_7899_(BlockState state) {
        return true;
    }

    @Override
    public void m_6807_(BlockState state, Level world, BlockPos pos, BlockState oldState, boolean isMoving) {
        // A newly placed diode notifies its output side at once.
        this.updateNeighborsInFront(world, pos, state);
    }

    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Skipped while moving or when the new state is the same block, such as a POWERED toggle,
        // so parent removal and the output-side update run only on real removal.
        if (!isMoving && !state.m_60713_(newState.m_60734_())) {
            super.m_6810_(state, world, pos, newState, isMoving);
            this.updateNeighborsInFront(world, pos, state);
        }
    }

    /**
     * Every diode gets a BlockEntityPower; without one shouldTurnOn is false and no output is
     * stored.
     */
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new BlockEntityPower(pos, state);
    }

    public void dropResource(BlockState state, LevelAccessor world, BlockPos pos, @Nullable BlockEntity tile) {
        // Acts only on a ServerLevel: each stack from getDropss is spawned at pos, then m_222967_
        // runs with ItemStack.f_41583_ and true.
        if (world instanceof ServerLevel) {
            this.getDropss(state, (ServerLevel) world, pos, tile).forEach(drop -> m_49840_((ServerLevel) world, pos, drop));
            state.m_222967_((ServerLevel) world, pos, ItemStack.f_41583_, true);
        }
    }

    /**
     * The block entity may be null, so subclasses must handle drops without it.
     */
    public abstract List<ItemStack> getDropss(BlockState state, ServerLevel world, BlockPos pos, @Nullable BlockEntity tile);
}
