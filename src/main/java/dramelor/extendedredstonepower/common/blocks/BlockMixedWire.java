/*
 * Implements a wire block with up to three colour channels, whose four horizontal sides each take
 * a MixedWireSide value and whose power and present channels are stored in a BlockEntityPower.
 * Placement, neighbour changes and clicks feed getConnectionState, which rebuilds the sides
 * through getMissingConnections, getConnectingSide and canConnectTo, while a cache built in the
 * constructor supplies the outline for each state. Power is recomputed by updatePowerStrength and
 * calculateTargetStrength, which read other blocks while the shared static shouldSignal flag mutes
 * this class's own output, and then notify the surrounding blocks. Power is a packed 12-bit value
 * with four bits per channel: red in the low nibble, green in the middle and blue in the high one.
 * Static savedPower and replace are read when the block is placed, and breaking it drops one dust
 * per present channel.
 */
package dramelor.extendedredstonepower.common.blocks;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.mojang.math.Vector3f;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.ObserverBlock;
import net.minecraft.world.level.block.RepeaterBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import dramelor.extendedredstonepower.common.blockentities.BlockEntityPower;
import dramelor.extendedredstonepower.core.init.BlockInit;
import dramelor.extendedredstonepower.core.init.ItemInit;
import dramelor.extendedredstonepower.core.util.WorldRedstoneHandler;

public class BlockMixedWire extends Block implements EntityBlock {
    /**
     * Each side property holds one of the four MixedWireSide values, so the four properties
     * registered in m_7926_ give 4^4 = 256 states.
     */
    public static final EnumProperty<MixedWireSide> NORTH = EnumProperty.m_61587_("north", MixedWireSide.class);
    public static final EnumProperty<MixedWireSide> EAST = EnumProperty.m_61587_("east", MixedWireSide.class);
    public static final EnumProperty<MixedWireSide> SOUTH = EnumProperty.m_61587_("south", MixedWireSide.class);
    public static final EnumProperty<MixedWireSide> WEST = EnumProperty.m_61587_("west", MixedWireSide.class);
    /**
     * Holds only the four horizontal directions, so a lookup with UP or DOWN yields null; every
     * caller here passes a horizontal direction or short-circuits first.
     */
    public static final Map<Direction, EnumProperty<MixedWireSide>> PROPERTY_BY_DIRECTION = Maps.newEnumMap(ImmutableMap.of(Direction.NORTH, NORTH, Direction.EAST, EAST, Direction.SOUTH, SOUTH, Direction.WEST, WEST));
    /**
     * Centre pad spanning 3 to 13 on X and Z and 1 high, in the same 0 to 16 units as every other
     * box here; every state's outline contains it.
     */
    protected static final VoxelShape SHAPE_DOT = Block.m_49796_(3.0D, 0.0D, 3.0D, 13.0D, 1.0D, 13.0D);
    /**
     * Each floor arm stretches the pad out to that side's edge; the NORTH arm, for example, covers
     * Z from 0 to 13.
     */
    protected static final Map<Direction, VoxelShape> SHAPES_FLOOR = Maps.newEnumMap(ImmutableMap.of(Direction.NORTH, Block.m_49796_(3.0D, 0.0D, 0.0D, 13.0D, 1.0D, 13.0D), Direction.SOUTH, Block.m_49796_(3.0D, 0.0D, 3.0D, 13.0D, 1.0D, 16.0D), Direction.EAST, Block.m_49796_(3.0D, 0.0D, 3.0D, 16.0D, 1.0D, 13.0D), Direction.WEST, Block.m_49796_(0.0D, 0.0D, 3.0D, 13.0D, 1.0D, 13.0D)));
    /**
     * UP arms add a full-height plate, one unit thick, against that edge on top of the floor arm,
     * for wire that climbs the neighbouring block.
     */
    protected static final Map<Direction, VoxelShape> SHAPES_UP = Maps.newEnumMap(ImmutableMap.of(Direction.NORTH, Shapes.m_83110_(SHAPES_FLOOR.get(Direction.NORTH), Block.m_49796_(3.0D, 0.0D, 0.0D, 13.0D, 16.0D, 1.0D)), Direction.SOUTH, Shapes.m_83110_(SHAPES_FLOOR.get(Direction.SOUTH), Block.m_49796_(3.0D, 0.0D, 15.0D, 13.0D, 16.0D, 16.0D)), Direction.EAST, Shapes.m_83110_(SHAPES_FLOOR.get(Direction.EAST), Block.m_49796_(15.0D, 0.0D, 3.0D, 16.0D, 16.0D, 13.0D)), Direction.WEST, Shapes.m_83110_(SHAPES_FLOOR.get(Direction.WEST), Block.m_49796_(0.0D, 0.0D, 3.0D, 1.0D, 16.0D, 13.0D))));
    /**
     * HALF arms are the UP arms with the plate cut to 8 high, matching a bottom BlockMixedWireHalf
     * on that side.
     */
    protected static final Map<Direction, VoxelShape> SHAPES_HALF = Maps.newEnumMap(ImmutableMap.of(Direction.NORTH, Shapes.m_83110_(SHAPES_FLOOR.get(Direction.NORTH), Block.m_49796_(3.0D, 0.0D, 0.0D, 13.0D, 8.0D, 1.0D)), Direction.SOUTH, Shapes.m_83110_(SHAPES_FLOOR.get(Direction.SOUTH), Block.m_49796_(3.0D, 0.0D, 15.0D, 13.0D, 8.0D, 16.0D)), Direction.EAST, Shapes.m_83110_(SHAPES_FLOOR.get(Direction.EAST), Block.m_49796_(15.0D, 0.0D, 3.0D, 16.0D, 8.0D, 13.0D)), Direction.WEST, Shapes.m_83110_(SHAPES_FLOOR.get(Direction.WEST), Block.m_49796_(0.0D, 0.0D, 3.0D, 1.0D, 8.0D, 13.0D))));
    /**
     * Filled once per block instance by the constructor with the outline of every state, so
     * m_5940_ is a plain map lookup.
     */
    protected final Map<BlockState, VoxelShape> SHAPES_CACHE = Maps.newHashMap();
    /**
     * crossState has every side SIDE and dotState every side NONE; placement and the click toggle
     * use them as starting points.
     */
    protected final BlockState crossState;
    protected final BlockState dotState;

    public BlockMixedWire(BlockBehaviour.Properties builder) {
        super(builder);
        // Every side starts as NONE; getDefState returns this state, and getConnectionState relies
        // on it having no connections.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(NORTH, MixedWireSide.NONE).m_61124_(EAST, MixedWireSide.NONE).m_61124_(SOUTH, MixedWireSide.NONE).m_61124_(WEST, MixedWireSide.NONE));
        this.crossState = this.m_49966_().m_61124_(NORTH, MixedWireSide.SIDE).m_61124_(EAST, MixedWireSide.SIDE).m_61124_(SOUTH, MixedWireSide.SIDE).m_61124_(WEST, MixedWireSide.SIDE);
        this.dotState = this.m_49966_().m_61124_(NORTH, MixedWireSide.NONE).m_61124_(EAST, MixedWireSide.NONE).m_61124_(SOUTH, MixedWireSide.NONE).m_61124_(WEST, MixedWireSide.NONE);

        // Precomputes all 256 outlines so nothing is built during shape queries.
        for (BlockState blockstate : this.m_49965_().m_61056_()) {
            this.SHAPES_CACHE.put(blockstate, this.calculateShape(blockstate));
        }

    }

    /**
     * Unions the pad with one arm per side, picked by the side's value, while NONE adds nothing.
     * NORTH=SIDE and EAST=UP, for example, gives the pad, the north floor arm and the east floor
     * arm with its wall plate.
     */
    protected VoxelShape calculateShape(BlockState state) {
        VoxelShape voxelshape = SHAPE_DOT;
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            MixedWireSide redstoneside = state.m_61143_(PROPERTY_BY_DIRECTION.get(direction));
            if (redstoneside == MixedWireSide.SIDE)
                voxelshape = Shapes.m_83110_(voxelshape, SHAPES_FLOOR.get(direction));
            else if (redstoneside == MixedWireSide.UP)
                voxelshape = Shapes.m_83110_(voxelshape, SHAPES_UP.get(direction));
            else if (redstoneside == MixedWireSide.HALF)
                voxelshape = Shapes.m_83110_(voxelshape, SHAPES_HALF.get(direction));
        }
        return voxelshape;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter blockReader, BlockPos pos, CollisionContext selectionContext) {
        // Any state of this block is a key, since the constructor cached every one.
        return this.SHAPES_CACHE.get(state);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Starting from dotState means that a wire placed with nothing to connect to stays a dot
        // instead of turning into a cross.
        return this.getConnectionState(context.m_43725_(), this.dotState, context.m_8083_());
    }

    /**
     * Recomputes all four sides from the world. Only the passed state's dot or non-dot status
     * matters, because the sides are rebuilt from getDefState. An isolated wire keeps its dot;
     * otherwise any axis with no connection at all gets both ends set to SIDE.
     */
    protected BlockState getConnectionState(BlockGetter blockReader, BlockState state, BlockPos pos) {
        boolean wasDot = isDot(state);
        // The existing sides are discarded, so each side is recomputed by getConnectingSide, and
        // none is kept from the old state.
        state = this.getMissingConnections(blockReader, this.getDefState(state), pos);
        // A dot that still finds no connection stays a dot. A non-dot input with no connection
        // falls through and becomes a full cross, because both axes are then empty.
        if (wasDot && isDot(state))
            return state;
        else {
            boolean northConnected = state.m_61143_(NORTH).isConnected();
            boolean southConnected = state.m_61143_(SOUTH).isConnected();
            boolean eastConnected = state.m_61143_(EAST).isConnected();
            boolean westConnected = state.m_61143_(WEST).isConnected();
            // Extends a lone connection into a straight line. With only EAST connected,
            // noNorthSouth is true, so WEST becomes SIDE and the result is an east-west line;
            // noEastWest is false, so north and south stay NONE.
            boolean noNorthSouth = !northConnected && !southConnected;
            boolean noEastWest = !eastConnected && !westConnected;
            if (!westConnected && noNorthSouth)
                state = state.m_61124_(WEST, MixedWireSide.SIDE);
            if (!eastConnected && noNorthSouth)
                state = state.m_61124_(EAST, MixedWireSide.SIDE);
            if (!northConnected && noEastWest)
                state = state.m_61124_(NORTH, MixedWireSide.SIDE);
            if (!southConnected && noEastWest)
                state = state.m_61124_(SOUTH, MixedWireSide.SIDE);
            return state;
        }
    }

    /**
     * Fills only the sides that are not yet connected, so a side already connected in the passed
     * state keeps its value; getConnectionState always passes a state with no connections.
     */
    protected BlockState getMissingConnections(BlockGetter blockReader, BlockState state, BlockPos pos) {
        // Computed once for all four sides, because the climb-up test in getConnectingSide depends
        // only on the block above this wire.
        boolean noSolidAbove = !blockReader.m_8055_(pos.m_7494_()).m_60796_(blockReader, pos);
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            if (!state.m_61143_(PROPERTY_BY_DIRECTION.get(direction)).isConnected()) {
                MixedWireSide redstoneside = this.getConnectingSide(blockReader, pos, direction, noSolidAbove);
                state = state.m_61124_(PROPERTY_BY_DIRECTION.get(direction), redstoneside);
            }
        }
        return state;
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction dir, BlockState neighborState, LevelAccessor world, BlockPos pos, BlockPos neighborPos) {
        // A change below never alters the sides. A change above can open or close every climb-up
        // connection, so all four sides are recomputed.
        if (dir == Direction.DOWN)
            return state;
        else if (dir == Direction.UP)
            return this.getConnectionState(world, state, pos);
        else {
            MixedWireSide redstoneside = this.getConnectingSide(world, pos, dir);
            // If the side's connected/unconnected status is unchanged and the wire is not a cross,
            // only that side's value is swapped, such as SIDE to UP. Otherwise everything is
            // rebuilt from a non-dot state, so a wire left with no connections becomes a cross
            // rather than a dot.
            return redstoneside.isConnected() == state.m_61143_(PROPERTY_BY_DIRECTION.get(dir)).isConnected() && !isCross(state) ? state.m_61124_(PROPERTY_BY_DIRECTION.get(dir), redstoneside) : this.getConnectionState(world, this.getCrossState(state).m_61124_(PROPERTY_BY_DIRECTION.get(dir), redstoneside), pos);
        }
    }

    /**
     * Hook that ignores its argument and returns the fixed all-SIDE state.
     */
    protected BlockState getCrossState(BlockState state) {
        return this.crossState;
    }

    /**
     * Hook that ignores its argument and returns the registered state with every side NONE.
     */
    protected BlockState getDefState(BlockState state) {
        return this.m_49966_();
    }

    /**
     * True only when all four sides are connected; a state with some sides connected is neither
     * cross nor dot.
     */
    protected static boolean isCross(BlockState state) {
        return state.m_61143_(NORTH).isConnected() && state.m_61143_(SOUTH).isConnected() && state.m_61143_(EAST).isConnected() && state.m_61143_(WEST).isConnected();
    }

    /**
     * True only when no side is connected, whatever their values otherwise.
     */
    protected static boolean isDot(BlockState state) {
        return !state.m_61143_(NORTH).isConnected() && !state.m_61143_(SOUTH).isConnected() && !state.m_61143_(EAST).isConnected() && !state.m_61143_(WEST).isConnected();
    }

    /**
     * For each connected side whose horizontal neighbour is not a mixed wire, updates the blocks
     * directly below and above that neighbour, pointing them back toward this wire's column, so
     * wires climbing or descending around that corner re-evaluate.
     */
    public void m_7742_(BlockState state, LevelAccessor world, BlockPos pos, int flags, int recursionLimit) {
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            MixedWireSide redstoneside = state.m_61143_(PROPERTY_BY_DIRECTION.get(direction));
            if (redstoneside != MixedWireSide.NONE
                    && !world.m_8055_(mutablePos.m_122159_(pos, direction)).m_60713_(BlockInit.mixedWire.get())) {
                // The mutable position now sits on the neighbour; it steps down from there, and
                // has to be reset before the step above.
                mutablePos.m_122173_(Direction.DOWN);
                BlockState belowState = world.m_8055_(mutablePos);
                // Blocks matching Blocks.f_50455_ are left out of this corner update, below and
                // above alike.
                if (!belowState.m_60713_(Blocks.f_50455_)) {
                    BlockPos belowNeighborPos = mutablePos.m_121945_(direction.m_122424_());
                    BlockState newBelowState = belowState.m_60728_(direction.m_122424_(), world.m_8055_(belowNeighborPos), world, mutablePos, belowNeighborPos);
                    m_49908_(belowState, newBelowState, world, mutablePos, flags, recursionLimit);
                }
                // Reset to the neighbour and then step up, since the downward branch moved the
                // shared mutable position.
                mutablePos.m_122159_(pos, direction).m_122173_(Direction.UP);
                BlockState aboveState = world.m_8055_(mutablePos);
                if (!aboveState.m_60713_(Blocks.f_50455_)) {
                    BlockPos aboveNeighborPos = mutablePos.m_121945_(direction.m_122424_());
                    BlockState newAboveState = aboveState.m_60728_(direction.m_122424_(), world.m_8055_(aboveNeighborPos), world, mutablePos, aboveNeighborPos);
                    m_49908_(aboveState, newAboveState, world, mutablePos, flags, recursionLimit);
                }
            }
        }
    }

    /**
     * Convenience overload that works out the noSolidAbove test itself, for callers that only
     * update a single side.
     */
    private MixedWireSide getConnectingSide(BlockGetter blockReader, BlockPos pos, Direction dir) {
        return this.getConnectingSide(blockReader, pos, dir, !blockReader.m_8055_(pos.m_7494_()).m_60796_(blockReader, pos));
    }

    /**
     * Chooses one side's value. UP or SIDE is possible only when nothing blocks from above and a
     * wire can rest on the neighbour. NONE means neither the neighbour nor the block below it
     * connects, or the neighbour itself fails the solidity test. Otherwise a bottom
     * BlockMixedWireHalf neighbour gives HALF, and anything else gives SIDE.
     */
    protected MixedWireSide getConnectingSide(BlockGetter blockReader, BlockPos pos, Direction dir, boolean noSolidAbove) {
        BlockPos blockpos = pos.m_121945_(dir);
        BlockState blockstate = blockReader.m_8055_(blockpos);
        if (noSolidAbove) {
            boolean canSurvive = this.canSurviveOn(blockReader, blockpos, blockstate);
            // The target is the block above the neighbour, so dir is null; the result is UP when
            // the neighbour's face toward this wire is sturdy and a wall plate can be drawn on it,
            // and SIDE otherwise.
            if (canSurvive && canConnectTo(blockReader.m_8055_(blockpos.m_7494_()), blockReader, blockpos.m_7494_(), pos, null))
                if (blockstate.m_60783_(blockReader, blockpos, dir.m_122424_()))
                    return MixedWireSide.UP;
                else
                    return MixedWireSide.SIDE;
        }
        // Reached when the climb-up case did not return. The block below the neighbour is checked
        // only if the neighbour fails the solidity test, so a solid neighbour never links this
        // wire to a wire under it.
        if (!canConnectTo(blockstate, blockReader, blockpos, pos, dir) && (blockstate.m_60796_(blockReader, blockpos) || !canConnectTo(blockReader.m_8055_(blockpos.m_7495_()), blockReader, blockpos.m_7495_(), pos, null)))
            return MixedWireSide.NONE;
        else
            return blockstate.m_60734_() instanceof BlockMixedWireHalf && blockstate.m_61143_(BlockMixedWireHalf.HALF) == BlockMixedWireHalf.EnumHalfTypes.BOTTOM ? MixedWireSide.HALF : MixedWireSide.SIDE;
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader world, BlockPos pos) {
        // The wire survives only if the block directly below it passes canSurviveOn.
        BlockPos blockpos = pos.m_7495_();
        BlockState blockstate = world.m_8055_(blockpos);
        return this.canSurviveOn(world, blockpos, blockstate);
    }

    protected boolean canSurviveOn(BlockGetter blockReader, BlockPos pos, BlockState state) {
        // Accepts a sturdy top face, plus the one listed block Blocks.f_50332_ even without one.
        return state.m_60783_(blockReader, pos, Direction.UP) || state.m_60713_(Blocks.f_50332_);
    }

    /**
     * No-op without a BlockEntityPower. When the target differs from the stored power, the new
     * value is written and this position plus its six neighbours are notified.
     */
    public void updatePowerStrength(Level world, BlockPos pos, BlockState state) {
        BlockEntity blockentity = world.m_7702_(pos);
        if (blockentity instanceof BlockEntityPower) {
            BlockEntityPower tilepower = (BlockEntityPower) blockentity;
            int i = this.calculateTargetStrength(world, pos, tilepower);
            if (tilepower.getPowerFromTile(false) != i) {
                // Writes only when the world still holds the given state; m_6810_ calls this with
                // the removed state, so in that case only the notifications go out.
                if (world.m_8055_(pos) == state) {
                    tilepower.setPowerToTile(i);
                }

                // The set holds the seven positions: the wire itself and its six neighbours.
                Set<BlockPos> set = Sets.newHashSet();
                set.add(pos);
                for (Direction direction : Direction.values()) {
                    set.add(pos.m_121945_(direction));
                }

                for (BlockPos blockPos1 : set) {
                    world.m_46672_(blockPos1, this);
                }
            }

        }
    }

    /**
     * Combines two sources: the best signal from surrounding blocks, restricted to this wire's
     * present channels, and the strongest signal among connected mixed wires on the same level,
     * one up or one down, reduced by 1 via WorldRedstoneHandler.reducePower. The two are merged
     * with splitmax.
     */
    protected int calculateTargetStrength(Level world, BlockPos pos, BlockEntityPower tilepower) {
        // Clearing the shared flag makes the signal methods of this class and BlockMixedWireHalf
        // return 0 and report no signal source, so the neighbour scan cannot read wire output back
        // into the wire.
        shouldSignal = false;
        BlockMixedWireHalf.shouldSignal = false;
        // Keeps the 12 packed channel bits only.
        int i = WorldRedstoneHandler.getBestNeighborSignal(world, pos) & 0xFFF;
        shouldSignal = true;
        BlockMixedWireHalf.shouldSignal = true;
        // Clears the nibble of each channel the wire lacks; with only red present, 0x5A3 becomes
        // 0x003.
        if (!tilepower.getRedPresentFromTile())
            i = i & 0xFF0;
        if (!tilepower.getGreenPresentFromTile())
            i = i & 0xF0F;
        if (!tilepower.getBluePresentFromTile())
            i = i & 0xFF;
        // Accumulates neighbour wire power through splitmax, starting from 0.
        int strength1 = 0;

        for (Direction direction : Direction.Plane.HORIZONTAL) {
            BlockPos blockpos = pos.m_121945_(direction);
            BlockState blockstate = world.m_8055_(blockpos);
            // The same-level neighbour is always read here, because checkStraight returns true;
            // the up and down diagonals exclude each other.
            if (this.checkStraight(world, pos, blockstate)) {
                strength1 = WorldRedstoneHandler.splitmax(strength1, getWireSignal(world, blockpos, pos, tilepower), false);
            }
            if (this.checkUp(world, pos, blockpos, blockstate, direction)) {
                strength1 = WorldRedstoneHandler.splitmax(strength1, getWireSignal(world, blockpos.m_7494_(), pos, tilepower), false);
            } else if (this.checkDown(world, pos, blockpos, blockstate, direction)) {
                strength1 = WorldRedstoneHandler.splitmax(strength1, getWireSignal(world, blockpos.m_7495_(), pos, tilepower), false);
            }
        }

        return WorldRedstoneHandler.splitmax(i, WorldRedstoneHandler.reducePower(strength1, 1), false);
    }

    /**
     * Hook that allows the same-level neighbour in every case.
     */
    protected boolean checkStraight(Level world, BlockPos pos, BlockState straightState) {
        return true;
    }

    /**
     * Decides whether to read the wire diagonally above the neighbour. This requires that the
     * block above this wire has neither a sturdy bottom face nor a sturdy face toward dir, and
     * that the block above the neighbour is not a bottom BlockMixedWireHalf.
     */
    protected boolean checkUp(Level world, BlockPos pos, BlockPos posStraight, BlockState straightState, Direction dir) {
        BlockPos blockposUp = pos.m_7494_();
        BlockState blockstateUp = world.m_8055_(blockposUp);
        if (!blockstateUp.m_60783_(world, blockposUp, Direction.DOWN) && !blockstateUp.m_60783_(world, blockposUp, dir)) {
            BlockState stateNeighBelow = world.m_8055_(posStraight.m_7494_());
            if (stateNeighBelow.m_60734_() instanceof BlockMixedWireHalf) {
                if (stateNeighBelow.m_61143_(BlockMixedWireHalf.HALF) == BlockMixedWireHalf.EnumHalfTypes.BOTTOM) {
                    return false;
                }
            }
            // After that, a stair above this wire, or a stair neighbour with a sturdy face toward
            // this wire, allows the read. Otherwise the neighbour must pass the solidity test
            // while the block above this wire does not.
            return ((blockstateUp.m_60734_() instanceof StairBlock) ? true : (straightState.m_60734_() instanceof StairBlock && straightState.m_60783_(world, posStraight, dir.m_122424_())) ? true : straightState.m_60796_(world, posStraight) && !world.m_8055_(blockposUp).m_60796_(world, blockposUp));

        }
        return false;
    }

    /**
     * Decides whether to read the wire diagonally below the neighbour, and needs the neighbour's
     * faces toward this wire and downward to be non-sturdy. A half wire below the neighbour then
     * blocks the read when it is TOP; a half wire below this wire defers to the recomputed
     * connection state on that side; otherwise stairs allow it and other blocks must fail the
     * solidity test.
     */
    protected boolean checkDown(Level world, BlockPos pos, BlockPos posStraight, BlockState straightState, Direction dir) {
        return !straightState.m_60783_(world, posStraight, dir.m_122424_()) && !straightState.m_60783_(world, posStraight, Direction.DOWN) ? ((world.m_8055_(posStraight.m_7495_()).m_60734_() instanceof BlockMixedWireHalf)
                ? (world.m_8055_(posStraight.m_7495_()).m_61143_(BlockMixedWireHalf.HALF) == BlockMixedWireHalf.EnumHalfTypes.TOP ? false : ((straightState.m_60734_() instanceof StairBlock) ? true : !straightState.m_60796_(world, posStraight))) :
                (world.m_8055_(pos.m_7495_()).m_60734_() instanceof BlockMixedWireHalf) ? this.getConnectionState(world, world.m_8055_(pos), pos).m_61143_(PROPERTY_BY_DIRECTION.get(dir)).isConnected() :
                        ((straightState.m_60734_() instanceof StairBlock) ? true : !straightState.m_60796_(world, posStraight))) : false;
    }

    /**
     * Reads a neighbouring mixed wire's stored power and keeps only the channels both wires have.
     * If this wire has red and green and the neighbour has only red, 0x4A7 becomes 0x0A7 and then
     * 0x007. Positions that are not mixed wires yield 0.
     */
    private int getWireSignal(Level world, BlockPos destPos, BlockPos sourcePos, BlockEntityPower tilepower) {
        int signal;
        BlockState state = world.m_8055_(destPos);

        if (state.m_60734_() instanceof BlockMixedWire) {
            BlockEntity tile = world.m_7702_(destPos);
            if (tile instanceof BlockEntityPower) {
                BlockEntityPower tileNeighbourPower = (BlockEntityPower) tile;
                signal = tileNeighbourPower.getPowerFromTile(false);
                if (!tilepower.getRedPresentFromTile() || !tileNeighbourPower.getRedPresentFromTile())
                    signal = signal & 0xFF0;
                if (!tilepower.getGreenPresentFromTile() || !tileNeighbourPower.getGreenPresentFromTile())
                    signal = signal & 0xF0F;
                if (!tilepower.getBluePresentFromTile() || !tileNeighbourPower.getBluePresentFromTile())
                    signal = signal & 0xFF;
                return signal;
            }
            if (state.m_60713_(Blocks.f_50088_)) {
                int power = state.m_61143_(BlockStateProperties.f_61426_);
                if (power > 0)
                    return power - 1;
            }
        }
        return 0;
    }

    /**
     * Only acts when the position holds a BlockMixedWire or a subclass; it then notifies the
     * position and its six neighbours.
     */
    private void checkCornerChangeAt(Level world, BlockPos pos) {
        if (world.m_8055_(pos).m_60734_() instanceof BlockMixedWire) {
            world.m_46672_(pos, this);
            for (Direction direction : Direction.values()) {
                world.m_46672_(pos.m_121945_(direction), this);
            }
        }
    }

    @Override
    public void m_6807_(BlockState state, Level world, BlockPos pos, BlockState oldState, boolean isMoving) {
        // Skipped when only the state changed and the block stayed the same, and on the client
        // side. A fresh wire sets its power, notifies the blocks above and below, and then reaches
        // wires around the neighbouring corners.
        if (!oldState.m_60713_(state.m_60734_()) && !world.f_46443_) {
            this.updatePowerStrength(world, pos, state);
            for (Direction direction : Direction.Plane.VERTICAL) {
                world.m_46672_(pos.m_121945_(direction), this);
            }
            this.updateNeighborsOfNeighboringWires(world, pos);
        }
    }

    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Moving pistons and state-only changes skip all of this. The notifications go out before
        // the power recompute, so neighbours see the removal first.
        if (!isMoving && !state.m_60713_(newState.m_60734_())) {
            super.m_6810_(state, world, pos, newState, isMoving);
            if (!world.f_46443_) {
                for (Direction direction : Direction.values()) {
                    world.m_46672_(pos.m_121945_(direction), this);
                }
                this.updatePowerStrength(world, pos, state);
                this.updateNeighborsOfNeighboringWires(world, pos);
            }
        }
    }

    /**
     * First pokes the four horizontal neighbours. Then, for each side, it pokes either the
     * diagonal above or the diagonal below the neighbour, whichever could hold a wire connected
     * through that corner.
     */
    protected void updateNeighborsOfNeighboringWires(Level world, BlockPos pos) {
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            this.checkCornerChangeAt(world, pos.m_121945_(direction));
        }
        for (Direction direction1 : Direction.Plane.HORIZONTAL) {
            BlockPos blockpos = pos.m_121945_(direction1);
            BlockState blockState = world.m_8055_(blockpos);
            BlockState sourceState = world.m_8055_(pos);
            boolean sourceIsBottomHalf = sourceState.m_60734_() instanceof BlockMixedWireHalf
                    && sourceState.m_61143_(BlockMixedWireHalf.HALF) == BlockMixedWireHalf.EnumHalfTypes.BOTTOM;
            boolean neighborIsTopHalf = blockState.m_60734_() instanceof BlockMixedWireHalf
                    && blockState.m_61143_(BlockMixedWireHalf.HALF) == BlockMixedWireHalf.EnumHalfTypes.TOP;
            boolean neighborIsBottomSlab = blockState.m_60734_() instanceof SlabBlock
                    && blockState.m_61143_(SlabBlock.f_56353_) == SlabType.BOTTOM;
            boolean neighborSolid = blockState.m_60796_(world, blockpos);
            // The diagonal above is chosen for a solid neighbour, or when this is a bottom half
            // wire beside a top half wire or beside anything but a bottom slab. Otherwise the
            // position one below the neighbour is checked, such as a wire stepping down next to
            // air.
            if ((sourceIsBottomHalf && (neighborIsTopHalf || !neighborIsBottomSlab)) || neighborSolid) {
                // Check Above
                this.checkCornerChangeAt(world, blockpos.m_7494_());
            } else {
                //Check below
                this.checkCornerChangeAt(world, blockpos.m_7495_());
            }
        }
    }

    /**
     * Server only. A wire that can still stay re-evaluates its power and sides; one that cannot
     * drops its dust through dropResource and removes itself.
     */
    public void m_6861_(BlockState state, Level world, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
        if (!world.f_46443_) {
            if (state.m_60710_(world, pos)) {
                ((BlockMixedWire) state.m_60734_()).updateAfterEventChange(world, state, pos);
            } else {
                this.dropResource(state, world, pos, world.m_7702_(pos));
                world.m_7471_(pos, false);
            }
        }
    }

    /**
     * The strong output always equals the weak output below, and both are muted while shouldSignal
     * is false.
     */
    public int m_6376_(BlockState state, BlockGetter blockReader, BlockPos pos, Direction dir) {
        return !shouldSignal ? 0 : state.m_60746_(blockReader, pos, dir);
    }

    /**
     * Returns the stored power from getPowerFromTile(true) toward any side the recomputed wire
     * connects to, and upward. Downward output is always 0, and so is output toward an unconnected
     * side.
     */
    public int m_6378_(BlockState state, BlockGetter blockReader, BlockPos pos, Direction dir) {
        if (!shouldSignal || dir == Direction.DOWN)
            return 0;
        else {
            // Looks at the block on the querying side, at pos offset opposite to dir.
            BlockState blockstate = blockReader.m_8055_(pos.m_121945_(dir.m_122424_()));
            boolean isRedWire = blockstate.m_60713_(Blocks.f_50088_);
            BlockEntity tile = blockReader.m_7702_(pos);
            int power = 0;
            if (tile instanceof BlockEntityPower) {
                BlockEntityPower tilepower = (BlockEntityPower) tile;
                power = tilepower.getPowerFromTile(true);
            }
            // A block matching Blocks.f_50088_ gets only the red nibble minus one: 0x3A7 gives 7,
            // then 6. A red nibble of 0 leaves the full packed value untouched.
            if (isRedWire) {
                if ((power & 0xF) > 0)
                    power = (power & 0xF) - 1;
            }

            return dir != Direction.UP && !getConnectionState(blockReader, state, pos).m_61143_(PROPERTY_BY_DIRECTION.get(dir.m_122424_())).isConnected() ? 0 : power;
        }
    }

    /**
     * Decides whether this wire at pos links to the block at neighbourPos. dir is the horizontal
     * direction for same-level checks and null for diagonal ones. A corner blocked by slabs, half
     * wires or stairs fails first. Listed non-mixed blocks need the red channel, while mixed
     * wires, torches, repeaters and comparators need at least one present bit shared with this
     * wire.
     */
    protected boolean canConnectTo(BlockState neighbourState, BlockGetter world, BlockPos neighbourPos, BlockPos pos, @Nullable Direction dir) {
        if (cornerBlocked(world, neighbourPos, pos))
            return false;

        BlockEntity tile = world.m_7702_(pos);
        BlockEntity neighbourTile = world.m_7702_(neighbourPos);
        int present = 0;
        int neighbourPresent = 0;
        boolean redPresent = false;
        if (tile instanceof BlockEntityPower) {
            BlockEntityPower power = (BlockEntityPower) tile;
            present = power.getPresentFromTile();
            redPresent = power.getRedPresentFromTile();
        }

        // Vertical relation of the neighbour; a same-level neighbour has both flags false.
        boolean down = pos.m_123342_() > neighbourPos.m_123342_();
        boolean up = pos.m_123342_() < neighbourPos.m_123342_();

        // Blocks.f_50174_, f_50123_ and f_50328_ fall through to the else at the end, where they
        // connect only at the same level and only if this wire carries red.
        if (!neighbourState.m_60713_(Blocks.f_50174_)
                && !neighbourState.m_60713_(Blocks.f_50123_)
                && !neighbourState.m_60713_(Blocks.f_50328_)) {
            // Connects only along the neighbour's facing axis, in either direction, at the same
            // level, and only if red is present.
            if (neighbourState.m_60713_(Blocks.f_50146_)) {
                Direction direction = neighbourState.m_61143_(RepeaterBlock.f_54117_);
                return redPresent && (direction == dir || direction.m_122424_() == dir) && !up && !down;
            } else if (neighbourState.m_60713_(Blocks.f_50455_)) {
                return redPresent && dir == neighbourState.m_61143_(ObserverBlock.f_52588_) && !up && !down;
            } else if (neighbourState.m_60713_(Blocks.f_50088_)) {
                return redPresent && dir != Direction.DOWN;
            } else {
                if (neighbourTile instanceof BlockEntityPower) {
                    BlockEntityPower neighbourPower = (BlockEntityPower) neighbourTile;
                    neighbourPresent = neighbourPower.getPresentFromTile();
                }
                // Every remaining case needs at least one present bit shared with the neighbour; a
                // neighbour without a BlockEntityPower counts as 0 and never connects.
                if ((present & neighbourPresent) != 0) {
                    BlockState sourceState = world.m_8055_(pos);
                    // Plain mixed-wire neighbour. From a half wire, going down needs a TOP half
                    // with no half wire under it, and going up needs a BOTTOM half with no half
                    // wire over it. From a plain wire, only going down can fail, when a half wire
                    // lies under this one.
                    if (neighbourState.m_60713_(BlockInit.mixedWire.get())) {
                        if (sourceState.m_60734_() instanceof BlockMixedWireHalf) {
                            if (down) {
                                BlockState downstate = world.m_8055_(pos.m_7495_());
                                return !(downstate.m_60734_() instanceof BlockMixedWireHalf)
                                        && sourceState.m_61143_(BlockMixedWireHalf.HALF) == BlockMixedWireHalf.EnumHalfTypes.TOP;
                            } else if (up) {
                                BlockState upstate = world.m_8055_(pos.m_7494_());
                                return sourceState.m_61143_(BlockMixedWireHalf.HALF) == BlockMixedWireHalf.EnumHalfTypes.BOTTOM
                                        && !(upstate.m_60734_() instanceof BlockMixedWireHalf);
                            } else {
                                return true;
                            }
                        } else if (sourceState.m_60713_(BlockInit.mixedWire.get())) {
                            if (down) {
                                BlockState downstate = world.m_8055_(pos.m_7495_());
                                return !(downstate.m_60734_() instanceof BlockMixedWireHalf);
                            } else if (up) {
                                return true;
                            } else {
                                return true;
                            }
                        } else {
                            return false;
                        }
                    } else if (neighbourState.m_60734_() instanceof BlockMixedWireHalf) {
                        if (sourceState.m_60734_() instanceof BlockMixedWireHalf) {
                            if (down) {
                                return neighbourState.m_61143_(BlockMixedWireHalf.HALF) == BlockMixedWireHalf.EnumHalfTypes.BOTTOM;
                            } else if (up) {
                                return (sourceState.m_61143_(BlockMixedWireHalf.HALF) == BlockMixedWireHalf.EnumHalfTypes.BOTTOM);
                            } else {
                                return (sourceState.m_61143_(BlockMixedWireHalf.HALF) == neighbourState.m_61143_(BlockMixedWireHalf.HALF));
                            }
                        } else if (sourceState.m_60713_(BlockInit.mixedWire.get())) {
                            if (down) {
                                return neighbourState.m_61143_(BlockMixedWireHalf.HALF)
                                        == BlockMixedWireHalf.EnumHalfTypes.BOTTOM;
                            } else if (up) {
                                return neighbourState.m_61143_(BlockMixedWireHalf.HALF) == BlockMixedWireHalf.EnumHalfTypes.TOP;
                            } else {
                                return true;
                            }
                        } else {
                            return false;
                        }
                    }
                    // Mixed torches, wall or standing, connect at the same level whatever this
                    // wire's half.
                    if (!down && !up && (neighbourState.m_60713_(BlockInit.mixedTorch.get())
                            || neighbourState.m_60713_(BlockInit.mixedTorchWall.get())))
                        return true;
                    // A mixed repeater or comparator connects at the same level, but a half-wire
                    // source must be a TOP half.
                    if (!down && !up && (neighbourState.m_60713_(BlockInit.mixedRepeater.get())
                            || neighbourState.m_60713_(BlockInit.mixedComparator.get()))) {
                        if (sourceState.m_60734_() instanceof BlockMixedWireHalf) {
                            return sourceState.m_61143_(BlockMixedWireHalf.HALF) == BlockMixedWireHalf.EnumHalfTypes.TOP;
                        } else {
                            return true;
                        }
                    }
                }

                return false;
            }
        } else {
            return redPresent && !up && !down;
        }
    }

    /**
     * Blocks a diagonal link when the block in the corner is in the way: above dest when going
     * down, above origin when going up. Bottom or double slabs and bottom half wires always block,
     * and stairs block when they are a bottom stair or when their facing lines up with the step.
     */
    protected static boolean cornerBlocked(BlockGetter world, BlockPos dest, BlockPos origin) {
        if (origin.m_123342_() == dest.m_123342_())
            return false;
        BlockState state = null;
        boolean down = false;
        if (origin.m_123342_() > dest.m_123342_()) {
            state = world.m_8055_(dest.m_7494_());
            down = true;
        } else {
            state = world.m_8055_(origin.m_7494_());
        }

        if (state.m_60734_() instanceof SlabBlock) {
            return state.m_61143_(SlabBlock.f_56353_) == SlabType.BOTTOM || state.m_61143_(SlabBlock.f_56353_) == SlabType.DOUBLE;
        } else if (state.m_60734_() instanceof BlockMixedWireHalf) {
            return state.m_61143_(BlockMixedWireHalf.HALF) == BlockMixedWireHalf.EnumHalfTypes.BOTTOM;
        } else if (state.m_60734_() instanceof StairBlock) {
            boolean bottom = state.m_61143_(StairBlock.f_56842_) == Half.BOTTOM;
            Direction facingstair = state.m_61143_(StairBlock.f_56841_);
            Vec3i vec = new Vec3i(dest.m_123341_() - origin.m_123341_(), 0, dest.m_123343_() - origin.m_123343_());
            Vec3i vectest = null;
            if (down) {
                vectest = facingstair.m_122424_().m_122436_();
            } else {
                vectest = facingstair.m_122436_();
            }
            // vec is the horizontal step dest minus origin. Going up from (0,64,0) to (1,65,0)
            // gives (1,0,0), which must equal m_122436_ of the stair's facing to block; going
            // down, its opposite facing is compared.
            boolean stairdir = vec.compareTo(vectest) == 0;
            return bottom || stairdir;

        }
        return false;

    }

    /**
     * Side values: UP draws the wall plate, SIDE a floor arm, HALF a half-height plate and NONE
     * nothing. The serialized names come from m_7912_.
     */
    public enum MixedWireSide implements StringRepresentable {
        UP("up"), SIDE("side"), HALF("half"), NONE("none");

        private final String name;

        private MixedWireSide(String name) {
            this.name = name;
        }

        public String toString() {
            return this.m_7912_();
        }

        public String m_7912_() {
            return this.name;
        }

        /**
         * Every value except NONE counts as connected, and isCross, isDot and the connection rules
         * all use this.
         */
        public boolean isConnected() {
            return this != NONE;
        }
    }

    /**
     * Reports false while calculateTargetStrength has muted output, so neighbour scans then treat
     * the wire as no signal source.
     */
    public boolean m_7899_(BlockState state) {
        return shouldSignal;
    }

    /**
     * Static, so one instance's power recompute mutes every BlockMixedWire and, through its own
     * flag, every BlockMixedWireHalf; calculateTargetStrength sets it back to true after its scan.
     */
    protected static boolean shouldSignal = true;

    /**
     * Builds an opaque ARGB colour from the channel powers, with each channel indexing the
     * precomputed table. A channel that is not present contributes 0 even if its power is
     * non-zero.
     */
    @OnlyIn(Dist.CLIENT)
    public static int getColorForPower(BlockEntityPower tilepower) {
        int red = tilepower.getRedPowerFromTile();
        int green = tilepower.getGreenPowerFromTile();
        int blue = tilepower.getBluePowerFromTile();


        Vec3 color = COLORS[red][green][blue];
        int i = 0;
        int j = 0;
        int k = 0;
        if (tilepower.getRedPresentFromTile())
            i = Mth.m_14045_((int) (color.m_7096_() * 255.0), 0, 255);
        if (tilepower.getGreenPresentFromTile())
            j = Mth.m_14045_((int) (color.m_7098_() * 255.0), 0, 255);
        if (tilepower.getBluePresentFromTile())
            k = Mth.m_14045_((int) (color.m_7094_() * 255.0), 0, 255);

        // Fully opaque alpha, with red, green and blue in the upper, middle and low bytes.
        return 0xFF000000 | i << 16 | j << 8 | k;
    }

    /**
     * Indexed by red, green and blue power from 0 to 15, giving 4096 entries filled by the static
     * block below.
     */
    protected static final Vec3[][][] COLORS = new Vec3[16][16][16];

    // Precomputed display colours for every red/green/blue power combination
    static {
        for (int i = 0; i <= 15; i++) {
            for (int j = 0; j <= 15; j++) {
                for (int k = 0; k <= 15; k++) {
                    float redRatio = i / 15.0F;
                    float greenRatio = j / 15.0F;
                    float blueRatio = k / 15.0F;
                    // At power 0 a channel keeps a 0.3 base, so unpowered wire is dim rather than
                    // black. At 15 the main term is 1.0, extra1 adds 0.2 and the red extra2 clamps
                    // to 0 (0.6 minus 0.7), which the min below caps at 1.0.
                    float redMain = redRatio * 0.6F + (redRatio > 0.0F ? 0.4F : 0.3F);
                    float redExtra1 = Mth.m_14036_(redRatio * redRatio * 0.7F - 0.5F, 0.0F, 1.0F);
                    float redExtra2 = Mth.m_14036_(redRatio * redRatio * 0.6F - 0.7F, 0.0F, 1.0F);
                    float greenMain = greenRatio * 0.6F + (greenRatio > 0.0F ? 0.4F : 0.3F);
                    float greenExtra1 = Mth.m_14036_(greenRatio * greenRatio * 0.7F - 0.5F, 0.0F, 1.0F);
                    float greenExtra2 = Mth.m_14036_(greenRatio * greenRatio * 0.6F - 0.7F, 0.0F, 1.0F);
                    float blueMain = blueRatio * 0.6F + (blueRatio > 0.0F ? 0.4F : 0.3F);
                    float blueExtra1 = Mth.m_14036_(blueRatio * blueRatio * 0.7F - 0.5F, 0.0F, 1.0F);
                    float blueExtra2 = Mth.m_14036_(blueRatio * blueRatio * 0.7F - 0.5F, 0.0F, 1.0F);
                    // Each sum is capped at 1.0; the blue extras at 15 add 0.2 each, giving 1.4
                    // before the cap.
                    float redOut = Math.min(redMain + redExtra1 + redExtra2, 1.0F);
                    float greenOut = Math.min(greenMain + greenExtra1 + greenExtra2, 1.0F);
                    float blueOut = Math.min(blueMain + blueExtra1 + blueExtra2, 1.0F);
                    COLORS[i][j][k] = new Vec3(redOut, greenOut, blueOut);
                }
            }
        }
    }

    /**
     * Spawns at most one dust particle, somewhere between start and end along lineDir, offset
     * 0.4375 toward dir from the block centre. The chance is 0.2 times the segment length, so a
     * full 1.0 segment fires 20% of the time and a 0.5 segment 10%.
     */
    @OnlyIn(Dist.CLIENT)
    protected void spawnParticlesAlongLine(Level world, RandomSource random, BlockPos pos, Vec3 color, Direction dir, Direction lineDir, float start, float end) {
        float f = end - start;
        if (!(random.m_188501_() >= 0.2F * f)) {
            float f1 = start + f * random.m_188501_();
            // Example for a SIDE arm to the east: dir is DOWN and lineDir is EAST, so x runs from
            // 0.5 to 1.0, y sits at 0.0625 and z stays at 0.5.
            double d0 = 0.5D + (double) (0.4375F * (float) dir.m_122429_()) + (double) (f1 * (float) lineDir.m_122429_());
            double d1 = 0.5D + (double) (0.4375F * (float) dir.m_122430_()) + (double) (f1 * (float) lineDir.m_122430_());
            double d2 = 0.5D + (double) (0.4375F * (float) dir.m_122431_()) + (double) (f1 * (float) lineDir.m_122431_());
            world.m_7106_(new DustParticleOptions(new Vector3f(color), 1.0F), (double) pos.m_123341_() + d0, (double) pos.m_123342_() + d1, (double) pos.m_123343_() + d2, 0.0D, 0.0D, 0.0D);
        }
    }

    /**
     * Client-side ambient effect. Particles appear only when some channel has power, and they are
     * coloured from the table by raw power whatever the present flags.
     */
    @OnlyIn(Dist.CLIENT)
    public void m_214162_(BlockState state, Level world, BlockPos pos, RandomSource random) {
        int red = 0;
        int green = 0;
        int blue = 0;
        BlockEntity tile = world.m_7702_(pos);
        if (tile instanceof BlockEntityPower) {
            BlockEntityPower tilepower = (BlockEntityPower) tile;
            red = tilepower.getRedPowerFromTile();
            green = tilepower.getGreenPowerFromTile();
            blue = tilepower.getBluePowerFromTile();
        }
        if (red != 0 || green != 0 || blue != 0) {
            for (Direction direction : Direction.Plane.HORIZONTAL) {
                MixedWireSide redstoneside = state.m_61143_(PROPERTY_BY_DIRECTION.get(direction));
                switch (redstoneside) {
                    // UP has no break: it spawns along the wall plate and then falls through to
                    // also spawn along the floor arm, as SIDE does.
                    case UP:
                        this.spawnParticlesAlongLine(world, random, pos, COLORS[red][green][blue], direction, Direction.UP, -0.5F, 0.5F);
                    case SIDE:
                        this.spawnParticlesAlongLine(world, random, pos, COLORS[red][green][blue], Direction.DOWN, direction, 0.0F, 0.5F);
                        break;
                    // HALF and NONE both take a short stub from the centre out to 0.3.
                    default:
                        this.spawnParticlesAlongLine(world, random, pos, COLORS[red][green][blue], Direction.DOWN, direction, 0.0F, 0.3F);
                }
            }
        }
    }

    /**
     * Rotation moves each side's value to the side it turns onto; with CLOCKWISE_90 the old WEST
     * value becomes NORTH, and so on around.
     */
    @Override
    public BlockState m_6843_(BlockState state, Rotation rot) {
        switch (rot) {
            case CLOCKWISE_180:
                return state.m_61124_(NORTH, state.m_61143_(SOUTH)).m_61124_(EAST, state.m_61143_(WEST)).m_61124_(SOUTH, state.m_61143_(NORTH)).m_61124_(WEST, state.m_61143_(EAST));
            case COUNTERCLOCKWISE_90:
                return state.m_61124_(NORTH, state.m_61143_(EAST)).m_61124_(EAST, state.m_61143_(SOUTH)).m_61124_(SOUTH, state.m_61143_(WEST)).m_61124_(WEST, state.m_61143_(NORTH));
            case CLOCKWISE_90:
                return state.m_61124_(NORTH, state.m_61143_(WEST)).m_61124_(EAST, state.m_61143_(NORTH)).m_61124_(SOUTH, state.m_61143_(EAST)).m_61124_(WEST, state.m_61143_(SOUTH));
            default:
                return state;
        }
    }

    /**
     * Mirroring swaps only the pair of sides across the mirror axis; other mirror values go to the
     * superclass.
     */
    @Override
    public BlockState m_6943_(BlockState state, Mirror mir) {
        switch (mir) {
            case LEFT_RIGHT:
                return state.m_61124_(NORTH, state.m_61143_(SOUTH)).m_61124_(SOUTH, state.m_61143_(NORTH));
            case FRONT_BACK:
                return state.m_61124_(EAST, state.m_61143_(WEST)).m_61124_(WEST, state.m_61143_(EAST));
            default:
                return super.m_6943_(state, mir);
        }
    }

    /**
     * Exactly these four properties make up the state; the constructor's shape loop depends on
     * that.
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(new Property[]{NORTH, EAST, SOUTH, WEST});
    }

    /**
     * Does nothing unless the player's f_35938_ ability is set. Holding a dust adds its channel if
     * missing, consuming one unless f_35937_ is set. Then either the power and shape are
     * refreshed, or an isolated wire toggles between dot and cross.
     */
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult rayTraceResult) {
        if (!player.m_150110_().f_35938_) {
            return InteractionResult.PASS;
        } else {
            ItemStack itemstack = player.m_21205_();
            BlockEntity tile = world.m_7702_(pos);
            if (tile instanceof BlockEntityPower) {
                BlockEntityPower tilepower = (BlockEntityPower) tile;
                boolean isCreative = player.m_150110_().f_35937_;
                // Each dust adds only its own channel, and a channel already present neither
                // changes nor consumes the item.
                if (itemstack.m_41720_().equals(ItemInit.bluestoneDust.get())) {
                    if (!tilepower.getBluePresentFromTile()) {
                        tilepower.setBluePresentToTile();
                        if (!isCreative) {
                            itemstack.m_41774_(1);
                        }
                    }
                } else if (itemstack.m_41720_().equals(ItemInit.greenstoneDust.get())) {
                    if (!tilepower.getGreenPresentFromTile()) {
                        tilepower.setGreenPresentToTile();
                        if (!isCreative) {
                            itemstack.m_41774_(1);
                        }
                    }
                } else if (itemstack.m_41720_().equals(Items.f_42451_)) {
                    if (!tilepower.getRedPresentFromTile()) {
                        tilepower.setRedPresentToTile();
                        if (!isCreative) {
                            itemstack.m_41774_(1);
                        }
                    }
                }

                // When tilepower.update() reports a change, power is recomputed first so the new
                // channel mix is in place before the sides are rebuilt.
                if (tilepower.update()) {
                    this.updatePowerStrength(world, pos, state);
                    BlockState blockstate = getConnectionState(world, state, pos);
                    if (blockstate != state) {
                        world.m_7731_(pos, blockstate, 3);
                        this.updatesOnShapeChange(world, pos, state, blockstate);
                    }

                    return InteractionResult.m_19078_(world.f_46443_);
                } else if (isCross(state) || isDot(state)) {
                    BlockState blockstate = isCross(state) ? getDefState(state) : getCrossState(state);
                    blockstate = getConnectionState(world, blockstate, pos);
                    if (blockstate != state) {
                        world.m_7731_(pos, blockstate, 3);
                        this.updatesOnShapeChange(world, pos, state, blockstate);
                        this.updatePowerStrength(world, pos, blockstate);
                        return InteractionResult.SUCCESS;
                    }
                }
            }
            return InteractionResult.PASS;

        }


    }

    /**
     * Refreshes power, then rebuilds the sides while keeping the dot-or-cross choice of an
     * isolated wire. It writes the new state with flags 3 and notifies solid blocks on sides whose
     * connection changed.
     */
    public void updateAfterEventChange(Level world, BlockState state, BlockPos pos) {
        this.updatePowerStrength(world, pos, state);
        // Starting a cross from the cross state keeps it a cross when isolated; every other state
        // starts from no connections, so an isolated wire becomes a dot.
        BlockState blockstate = !isCross(state) ? getDefState(state) : getCrossState(state);
        blockstate = this.getConnectionState(world, blockstate, pos);
        if (blockstate != state) {
            world.m_7731_(pos, blockstate, 3);
            this.updatesOnShapeChange(world, pos, state, blockstate);

        }
    }

    /**
     * For each horizontal side that gained or lost a connection, a neighbour passing the solidity
     * test gets m_46590_ with the opposite direction excluded, so it passes the change on to its
     * own surroundings.
     */
    public void updatesOnShapeChange(Level world, BlockPos pos, BlockState state, BlockState newstate) {
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            BlockPos blockPos1 = pos.m_121945_(direction);
            if (state.m_61143_(PROPERTY_BY_DIRECTION.get(direction)).isConnected() != newstate.m_61143_(PROPERTY_BY_DIRECTION.get(direction)).isConnected() && world.m_8055_(blockPos1).m_60796_(world, blockPos1)) {
                world.m_46590_(blockPos1, newstate.m_60734_(), direction.m_122424_());
            }
        }
    }

    /**
     * Each mixed wire gets its own BlockEntityPower, which holds its power and present channels.
     */
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new BlockEntityPower(pos, state);
    }

    @Override
    public void m_6402_(Level world, BlockPos pos, BlockState state, @Nullable LivingEntity entity, ItemStack stack) {
        // A positive savedPower is copied into the block entity as is, and the placing item is
        // then ignored; otherwise the item decides the channel, and replace also forces red.
        BlockEntity tile = world.m_7702_(pos);
        if (tile instanceof BlockEntityPower) {
            BlockEntityPower tilepower = (BlockEntityPower) tile;

            if (savedPower > 0 ) {
                tilepower.setPower(savedPower);
            } else {
                if (stack.m_41720_().equals(ItemInit.bluestoneDust.get())) {
                    tilepower.setBluePresentToTile();
                }
                if (stack.m_41720_().equals(ItemInit.greenstoneDust.get())) {
                    tilepower.setGreenPresentToTile();
                }
                if (stack.m_41720_().equals(Items.f_42451_) || replace) {
                    tilepower.setRedPresentToTile();
                    // The replace flag is consumed by one placement; savedPower is not reset here.
                    replace = false;
                }

                tilepower.update();
            }
            // Runs for every placement that has a BlockEntityPower, so the initial power and shape
            // match the channels just set.
            this.updateAfterEventChange(world, state, pos);
        }
    }

    /**
     * Shared static inputs that m_6402_ reads during the next placement.
     */
    public static int savedPower = 0;
    public static boolean replace = false;

    /**
     * Server only: drops the channel dusts from the block entity passed in by the caller, then
     * calls world.m_46747_ at pos.
     */
    @Override
    public void m_6240_(Level world, Player player, BlockPos pos, BlockState state, @Nullable BlockEntity tile,
                      ItemStack stack) {
        if (!world.f_46443_) {
            dropResource(state, world, pos, tile);
            world.m_46747_(pos);
        }
    }

    /**
     * Only acts on a ServerLevel and is silent otherwise. Each stack from getDropss is spawned at
     * pos, then m_222967_ runs with an empty item stack.
     */
    public void dropResource(BlockState state, LevelAccessor world, BlockPos pos, @Nullable BlockEntity tile) {
        if (world instanceof ServerLevel) {
            getDropss(state, (ServerLevel) world, pos, tile).forEach(drop -> {
                m_49840_((ServerLevel) world, pos, drop);
            });
            state.m_222967_((ServerLevel) world, pos, ItemStack.f_41583_, f_60438_);
        }

    }

    /**
     * One item per present channel, in blue, green, red order; a wire with all three drops three
     * items, and a missing block entity gives an empty list.
     */
    public List<ItemStack> getDropss(BlockState state, ServerLevel world, BlockPos pos, @Nullable BlockEntity tile) {
        List<ItemStack> dropList = new ArrayList<>();
        if (tile instanceof BlockEntityPower) {
            BlockEntityPower tilepower = (BlockEntityPower) tile;
            if (tilepower.getBluePresentFromTile())
                dropList.add(new ItemStack(ItemInit.bluestoneDust.get(), 1));
            if (tilepower.getGreenPresentFromTile())
                dropList.add(new ItemStack(ItemInit.greenstoneDust.get(), 1));
            if (tilepower.getRedPresentFromTile())
                dropList.add(new ItemStack(Items.f_42451_, 1));

        }
        return dropList;
    }
}
