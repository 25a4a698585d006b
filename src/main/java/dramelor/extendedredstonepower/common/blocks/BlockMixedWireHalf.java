/*
 * Combines a mixed wire with a half-block slab in a single block, with the HALF property saying
 * which half is solid. On BOTTOM the slab fills the lower half and the wire, its shapes and its
 * particles are raised by half a block. On TOP the slab fills the upper half and the wire lies at
 * floor level. Connection tests (checkStraight, checkUp, checkDown, getConnectingSide) restrict
 * linking by HALF and by slabs around the block. Breaking and survival failure turn the block into
 * either a full mixed wire or a top slab, and drops are split through getDropss. Power is moved
 * between block entities when the block is swapped.
 */
package dramelor.extendedredstonepower.common.blocks;

import com.mojang.math.Vector3f;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import dramelor.extendedredstonepower.common.blockentities.BlockEntityPower;
import dramelor.extendedredstonepower.core.init.BlockInit;

public class BlockMixedWireHalf extends BlockMixedWire {
    /**
     * TOP means the slab occupies the upper half and the wire sits below it. BOTTOM means the slab
     * is below and the wire is on top of it.
     */
    public static final EnumProperty<EnumHalfTypes> HALF = EnumProperty.m_61587_("half", EnumHalfTypes.class);
    protected static final VoxelShape BOTTOM_AABB = Block.m_49796_(0, 0, 0, 16, 8, 16);
    protected static final VoxelShape TOP_AABB = Block.m_49796_(0, 8, 0, 16, 16, 16);

    public static boolean startTop = false;

    public BlockMixedWireHalf(BlockBehaviour.Properties builder) {
        super(builder);

        m_49966_().m_61124_(HALF, EnumHalfTypes.BOTTOM);
    }

    /**
     * The wire shapes are unioned with the slab box. On BOTTOM the dot and every side shape are
     * lifted 0.5, so they rest on the lower slab.
     */
    protected VoxelShape calculateShape(BlockState state) {
        double offsetY = 0f;

        VoxelShape voxelshape = SHAPE_DOT;
        if (state.m_61143_(HALF) == EnumHalfTypes.BOTTOM) {
            offsetY = 0.5f;
            voxelshape = Shapes.m_83110_(voxelshape.m_83216_(0, 0.5f, 0), BOTTOM_AABB);
        } else {
            voxelshape = Shapes.m_83110_(voxelshape, TOP_AABB);
        }

        for(Direction direction : Direction.Plane.HORIZONTAL) {
            BlockMixedWire.MixedWireSide redstoneside = state.m_61143_(PROPERTY_BY_DIRECTION.get(direction));
            if (redstoneside == BlockMixedWire.MixedWireSide.SIDE) {
                voxelshape = Shapes.m_83110_(voxelshape, SHAPES_FLOOR.get(direction).m_83216_(0, offsetY, 0));
            } else if (redstoneside == BlockMixedWire.MixedWireSide.UP) {
                voxelshape = Shapes.m_83110_(voxelshape, SHAPES_UP.get(direction).m_83216_(0, offsetY, 0));
            } else if (redstoneside == BlockMixedWire.MixedWireSide.HALF) {
                voxelshape = Shapes.m_83110_(voxelshape, SHAPES_HALF.get(direction).m_83216_(0, offsetY, 0));
            }
        }

        return voxelshape;
    }

    /**
     * Check if it should connect to wire on the side or up, and if so which
     */
    protected BlockMixedWire.MixedWireSide getConnectingSide(BlockGetter blockReader, BlockPos pos, Direction dir, boolean noSolidAbove) {
        BlockPos blockpos = pos.m_121945_(dir);
        BlockState blockstate = blockReader.m_8055_(blockpos);
        BlockState upstate = blockReader.m_8055_(blockpos.m_7494_());
        if (noSolidAbove) {
            boolean canSurvive = canSurviveOn(blockReader, blockpos, blockstate);
            // Reads the same state as upstate. A supported neighbour with connectable wire one
            // level up yields UP only if that wire is a bottom-half block, and HALF for any other
            // connectable block.
            if (canSurvive && canConnectTo(blockReader.m_8055_(blockpos.m_7494_()), blockReader, blockpos.m_7494_(), pos, null)) {
                if (upstate.m_60734_() instanceof BlockMixedWireHalf && upstate.m_61143_(HALF) == EnumHalfTypes.BOTTOM) {
                    return BlockMixedWire.MixedWireSide.UP;
                } else
                    return BlockMixedWire.MixedWireSide.HALF;
            }
        }

        // NONE requires that the neighbour itself cannot connect and also that either m_60796_
        // holds for it or the block below it cannot connect. Otherwise the wire links sideways.
        if (!canConnectTo(blockstate, blockReader, blockpos, pos, dir) && (blockstate.m_60796_(blockReader, blockpos) || !canConnectTo(blockReader.m_8055_(blockpos.m_7495_()), blockReader, blockpos.m_7495_(), pos, null))) {
            return BlockMixedWire.MixedWireSide.NONE;
        } else {
            return BlockMixedWire.MixedWireSide.SIDE;
        }
    }

    //Run update on up wire block when cutting same side wire from side
    public void m_7742_(BlockState state, LevelAccessor world, BlockPos pos, int flags, int recursionLimit) {
        BlockPos posup = pos.m_7494_();
        BlockState stateup = world.m_8055_(posup);
        // Unless the block above is Blocks.f_50455_, each horizontal direction's shape update is
        // folded into statenew in turn. Then m_49908_ applies the result above this position
        // before the inherited neighbour updates run.
        if (!stateup.m_60713_(Blocks.f_50455_)) {
            BlockState statenew = stateup;

            // Run update on top block to update the wire shape and connection
            for(Direction direction : Direction.Plane.HORIZONTAL) {
                statenew = statenew.m_60728_(direction, stateup, world, posup, posup.m_121945_(direction));
            }
            m_49908_(stateup, statenew, world, pos.m_7494_(), flags, recursionLimit);
        }

        super.m_7742_(state, world, pos, flags, recursionLimit);
    }

    protected boolean checkStraight(Level world, BlockPos pos, BlockState straightState) {
        BlockState sourceState = world.m_8055_(pos);
        // Only half-wire sources are restricted. Two half wires link straight only with equal
        // HALF. A diode links only from a TOP source, whose wire is at floor level. Every other
        // pair passes.
        if ((sourceState.m_60734_() instanceof BlockMixedWireHalf)) {
            if ((straightState.m_60734_() instanceof BlockMixedWireHalf))
                return sourceState.m_61143_(HALF) == straightState.m_61143_(HALF);
            else if (straightState.m_60734_() instanceof BlockMixedDiode)
                return sourceState.m_61143_(HALF) == EnumHalfTypes.TOP;
        }

        return true;
    }

    protected boolean checkUp(Level world, BlockPos pos, BlockPos posStraight, BlockState straightState, Direction dir) {
        BlockState sourceState = world.m_8055_(pos);
        // A TOP source has a slab over its wire, so it never climbs up.
        if (sourceState.m_60734_() instanceof BlockMixedWireHalf && sourceState.m_61143_(HALF) == EnumHalfTypes.TOP)
            return false;

        // Only true if dest startState is wire/slab and there is no block
        boolean startState = straightState.m_60734_() instanceof SlabBlock || straightState.m_60734_() instanceof BlockMixedWireHalf;

        if (startState) {
            BlockPos posAbove = pos.m_7494_();
            BlockState aboveState = world.m_8055_(posAbove);

            // With a slab or half wire as the straight neighbour, climbing is refused when the
            // block above this position has a sturdy face downward or toward dir.
            if (aboveState.m_60783_(world, posAbove, Direction.DOWN) || aboveState.m_60783_(world, posAbove, dir))
                return false;
            else
                return true;
        } else {
            return super.checkUp(world, pos, posStraight, straightState, dir);
        }
    }

    protected boolean checkDown(Level world, BlockPos pos, BlockPos posStraight, BlockState straightState, Direction dir) {
        BlockState sourceState = world.m_8055_(pos);
        // A BOTTOM source goes down only onto a bottom-half wire under the straight neighbour. Any
        // other block there refuses the link without consulting the parent rules.
        if (sourceState.m_60734_() instanceof BlockMixedWireHalf && sourceState.m_61143_(HALF) == EnumHalfTypes.BOTTOM) {
            BlockState destState = world.m_8055_(posStraight.m_7495_());
            if (destState.m_60734_() instanceof BlockMixedWireHalf && destState.m_61143_(HALF) == EnumHalfTypes.BOTTOM)
                return true;
            else
                return false;
        } else {
            return super.checkDown(world, pos, posStraight, straightState, dir);
        }
    }

    public void m_6240_(Level world, Player player, BlockPos pos, BlockState state, @Nullable BlockEntity tile, ItemStack stack) {
        // Runs only on the server. Breaking a TOP half removes its slab and leaves a full mixed
        // wire in place. Both halves then go through dropResource, whose items getDropss decides.
        if (state.m_60734_() instanceof BlockMixedWireHalf && !world.f_46443_)
        {
            if(state.m_61143_(HALF) == EnumHalfTypes.TOP)
            {
                BlockState wirestate = BlockInit.mixedWire.get().m_5573_(new BlockPlaceContext(new UseOnContext(player, player.m_7655_(), new BlockHitResult(player.m_20156_(), Direction.UP, pos,  false))));
                // The new block must be set before its block entity is read below, since that
                // entity is created by this call.
                world.m_7731_(pos, wirestate, 3);

                //Transfer power to new block
                BlockEntity newtile = world.m_7702_(pos);
                if(newtile instanceof BlockEntityPower && tile instanceof BlockEntityPower)
                {
                    BlockEntityPower tilepower = (BlockEntityPower)newtile;
                    // Power is copied before the recalculations that follow, so they start from
                    // the old wire's level instead of zero.
                    tilepower.setPower(((BlockEntityPower) tile).getPower());
                }

                updatePowerStrength(world, pos, wirestate);
                // Recalculates each horizontal neighbour and the positions just above and below
                // it, covering wires that linked up or down to this one.
                for(Direction dir : Direction.Plane.HORIZONTAL)
                {
                    BlockPos blockpos = pos.m_121945_(dir);
                    updatePowerStrength(world, blockpos, wirestate);

                    updatePowerStrength(world, blockpos.m_7495_(), wirestate);
                    updatePowerStrength(world, blockpos.m_7494_(), wirestate);
                }
            }

            dropResource(state, world, pos, tile);
        }
    }

    public List<ItemStack> getDropss(BlockState state, ServerLevel world, BlockPos pos, @Nullable BlockEntity tileEntity) {
        // A TOP half yields only the slab item. A BOTTOM half yields the slab plus the parent's
        // drops. A slab state yields only the parent's drops, which is how a wire removed from a
        // top slab in m_6861_ drops without its slab.
        List<ItemStack> dropList = new ArrayList<>();
        // Mesh slab drop as bottom step
        if (!(state.m_60734_() instanceof SlabBlock)) {
            ItemStack spawnstack = new ItemStack(Item.m_41439_(BlockInit.getCorrectSlab(this)));
            dropList.add(spawnstack);
        }

        // Don't drop top slab or mesh full block (when bottom step block)
        if (state.m_60734_() instanceof SlabBlock || state.m_60734_() instanceof BlockMixedWireHalf && state.m_61143_(HALF) == EnumHalfTypes.BOTTOM) {
            dropList.addAll(super.getDropss(state, world, pos, tileEntity));
        }

        return dropList;
    }

    public boolean m_7898_(BlockState state, LevelReader world, BlockPos pos) {
        // A BOTTOM wire rests on its own slab half, so it never needs support from below.
        if(state.m_61143_(HALF) == EnumHalfTypes.BOTTOM)
            return true;

        return super.m_7898_(state, world, pos);
    }

    public void m_6861_(BlockState state, Level world, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
        if (!world.f_46443_) {
            // Only client-free, surviving wires recalculate power. Otherwise the block becomes a
            // TOP slab of the matching kind.
            if(state.m_60710_(world, pos)) {
                updatePowerStrength(world, pos, state);
            } else {
                //If the wire can no longer survive here, replace it with a top half slab
                BlockState newState = BlockInit.getCorrectSlab(this).m_49966_().m_61124_(SlabBlock.f_56353_, SlabType.TOP);
                // Drops are taken while the old block entity still exists, before m_7731_ replaces
                // the block. Passing the slab state makes getDropss return the wire's drops
                // without a slab.
                dropResource(newState, world, pos, world.m_7702_(pos));
                world.m_7731_(pos, newState, 3);
                world.m_46747_(pos);
            }
        }
    }

    /**
     * The hit's height inside the block decides the result. On TOP, a hit with 0 < y < 0.5 reaches
     * the wire. On BOTTOM, 0.5 < y < 1.0 reaches it. For example, y = 0.3 on a TOP block is passed
     * to the parent, while y = 0.5 on either half returns PASS.
     */
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult rayTraceResult) {
        //Only players that may build can interact
        if (!player.m_150110_().f_35938_)
            return InteractionResult.PASS;

        if (state.m_60734_() instanceof BlockMixedWireHalf) {
            Vec3 vec = rayTraceResult.m_82450_();
            boolean blockIsTop = state.m_61143_(HALF) == EnumHalfTypes.TOP;

            //Check whether the hit lies on the wire's half of the block
            boolean hitWire = false;
            // If top step half only interact with wire if clicking lower half
            if (blockIsTop && vec.f_82480_ - pos.m_123342_() > 0 && vec.f_82480_ - pos.m_123342_() < 0.5)
                hitWire = true;
            // If bottom step half only interact with wire if clicking upper half
            if (!blockIsTop && vec.f_82480_ - pos.m_123342_() > 0.5 && vec.f_82480_ - pos.m_123342_() < 1.0)
                hitWire = true;

            if (hitWire)
                return super.m_6227_(state, world, pos, player, hand, rayTraceResult);
        }

        return InteractionResult.PASS;
    }

    @OnlyIn(Dist.CLIENT)
    protected void spawnParticlesAlongLine(Level world, RandomSource random, BlockPos pos, Vec3 vector, Direction startDir, Direction lineDir, float minOffset, float maxOffset) {
        //Raise particles on bottom half wires
        BlockState state = world.m_8055_(pos);
        double offset = 0f;
        if (state.m_60734_() instanceof BlockMixedWireHalf && state.m_61143_(HALF) == EnumHalfTypes.BOTTOM)
            offset = 0.5f;

        //Spawn chance scales with the length of the line
        float range = maxOffset - minOffset;
        // With range 0.5 the chance is 0.2 × 0.5 = 10%. Any range of 5 or more would always spawn.
        if (random.m_188501_() >= 0.2f * range)
            return;

        //Spawn a point along the line of range
        float along = minOffset + range * random.m_188501_();
        // Each coordinate is the block centre plus 0.4375 along startDir, plus the chosen point
        // along lineDir. For example, startDir north (z = -1) with along = 0 gives d2 = 0.5 -
        // 0.4375 = 0.0625.
        double d0 = 0.5D + (double)(0.4375F * (float)startDir.m_122429_()) + (double)(along * (float)lineDir.m_122429_());
        double d1 = 0.5D + (double)(0.4375F * (float)startDir.m_122430_()) + (double)(along * (float)lineDir.m_122430_()) + offset;
        double d2 = 0.5D + (double)(0.4375F * (float)startDir.m_122431_()) + (double)(along * (float)lineDir.m_122431_());

        //Move from relative to world coords
        world.m_7106_(new DustParticleOptions(new Vector3f(vector), 1.0F), (double)pos.m_123341_() + d0, (double)pos.m_123342_() + d1, (double)pos.m_123343_() + d2, 0.0D, 0.0D, 0.0D);
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Only the four side connections and HALF are registered, so any state used with this
        // block may set only these properties.
        builder.m_61104_(new Property[]{NORTH, EAST, SOUTH, WEST, HALF});
    }

    /**
     * The serialized names "top" and "bottom" are what appear in the state property. toString and
     * m_7912_ both return them.
     */
    public static enum EnumHalfTypes implements StringRepresentable {
        TOP("top"),
        BOTTOM("bottom");

        private final String name;

        private EnumHalfTypes(String name) {
            this.name = name;
        }

        public String toString() {
            return this.getName();
        }

        public String getName() {
            return this.name;
        }

        public String m_7912_() {
            return this.getName();
        }
    }

    protected BlockState getCrossState(BlockState state) {
        // HALF is carried over so that the cross state keeps the slab on the same half as the
        // original.
        return crossState.m_61124_(HALF, state.m_61143_(HALF));
    }

    protected BlockState getDefState(BlockState state) {
        // Half-wire states keep their HALF on the default state. Any other block falls back to the
        // parent's default.
        if (state.m_60734_() instanceof BlockMixedWireHalf)
            return m_49966_().m_61124_(HALF, state.m_61143_(HALF));
        else
            return super.getDefState(state);
    }
}
