/*
 * Implements a face-attached lever with two independent switches, red and green, each held in its
 * own boolean state property. When the block is used, the half that was hit picks a switch. On the
 * server, pull toggles that switch, writes the state and notifies this block and its support. On
 * the client, the toggled state is only previewed to colour particles. Both switches are packed
 * into one power value: red sets the low four bits (15) and green sets bits 4 to 7 (0xf0). The
 * weak value goes to every side; the strong value goes to one side only.
 */
package dramelor.extendedredstonepower.common.blocks;

import com.mojang.math.Vector3f;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FaceAttachedHorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class BlockDoubleLever extends FaceAttachedHorizontalDirectionalBlock
{
    /**
     * The two switches are independent; both can be on at once, which gives 0xff as the power
     * value.
     */
    public static final BooleanProperty POWERED_RED = BooleanProperty.m_61465_("powered_red");
    public static final BooleanProperty POWERED_GREEN = BooleanProperty.m_61465_("powered_green");
    /**
     * Shapes are in sixteenths of a block. Each wall shape hugs the side opposite its name; for
     * example, NORTH spans z 10 to 16.
     */
    protected static final VoxelShape NORTH_AABB = Block.m_49796_(2.0D, 4.0D, 10.0D, 14.0D, 12.0D, 16.0D);
    protected static final VoxelShape SOUTH_AABB = Block.m_49796_(2.0D, 4.0D, 0.0D, 14.0D, 12.0D, 6.0D);
    protected static final VoxelShape WEST_AABB = Block.m_49796_(10.0D, 4.0D, 2.0D, 16.0D, 12.0D, 14.0D);
    protected static final VoxelShape EAST_AABB = Block.m_49796_(0.0D, 4.0D, 2.0D, 6.0D, 12.0D, 14.0D);
    /**
     * Floor and ceiling shapes come in two orientations, chosen by whether the facing lies on the
     * X or the Z axis.
     */
    protected static final VoxelShape UP_AABB_Z = Block.m_49796_(2.0D, 0.0D, 4.0D, 14.0D, 6.0D, 12.0D);
    protected static final VoxelShape UP_AABB_X = Block.m_49796_(4.0D, 0.0D, 2.0D, 12.0D, 6.0D, 14.0D);
    protected static final VoxelShape DOWN_AABB_Z = Block.m_49796_(2.0D, 10.0D, 4.0D, 14.0D, 16.0D, 12.0D);
    protected static final VoxelShape DOWN_AABB_X = Block.m_49796_(4.0D, 10.0D, 2.0D, 12.0D, 16.0D, 14.0D);

    public BlockDoubleLever(BlockBehaviour.Properties builder)
    {
        super(builder);
        // Defaults: facing NORTH, both switches off, attached to a wall.
        this.m_49959_((this.f_49792_.m_61090_()).m_61124_(f_54117_, Direction.NORTH).m_61124_(POWERED_RED, false).m_61124_(POWERED_GREEN, false).m_61124_(f_53179_, AttachFace.WALL));
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter blockReader, BlockPos pos, CollisionContext context)
    {
        // Picks the box from the attach face, then from the facing (wall) or the facing's axis
        // (floor and ceiling); any other value falls to the default cases.
        switch (state.m_61143_(f_53179_))
        {
            case FLOOR:
                switch (state.m_61143_(f_54117_).m_122434_())
                {
                    case X:
                        return UP_AABB_X;
                    case Z:
                    default:
                        return UP_AABB_Z;
                }
            case WALL:
                switch (state.m_61143_(f_54117_))
                {
                    case EAST:
                        return EAST_AABB;
                    case WEST:
                        return WEST_AABB;
                    case SOUTH:
                        return SOUTH_AABB;
                    case NORTH:
                    default:
                        return NORTH_AABB;
                }
            case CEILING:
            default:
                switch (state.m_61143_(f_54117_).m_122434_())
                {
                    case X:
                        return DOWN_AABB_X;
                    case Z:
                    default:
                        return DOWN_AABB_Z;
                }
        }
    }

    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit)
    {
        Vec3 hitvec = hit.m_82450_();
        boolean cycle_green = false;

        // Decides which half of the lever was hit. Hit position minus block corner lies in 0..1,
        // so comparing it with 0.5 picks a half along the axis across the facing. For example, a
        // wall mount facing EAST at z 10, hit at z 10.7, gives 0.7 > 0.5 and selects green.
        // Ceiling mounts reverse each comparison.
        switch(state.m_61143_(f_53179_))
        {
            case FLOOR:
            case WALL:
                switch(state.m_61143_(f_54117_)) {
                    case EAST:
                        if (Math.abs(hitvec.f_82481_ - pos.m_123343_()) > 0.5D) {
                            cycle_green = true;
                        }
                        break;
                    case WEST:
                        if (Math.abs(hitvec.f_82481_ - pos.m_123343_()) < 0.5D) {
                            cycle_green = true;
                        }
                        break;
                    case SOUTH:
                        if (Math.abs(hitvec.f_82479_ - pos.m_123341_()) < 0.5D) {
                            cycle_green = true;
                        }
                        break;
                    case NORTH:
                        if (Math.abs(hitvec.f_82479_ - pos.m_123341_()) > 0.5D) {
                            cycle_green = true;
                        }
                        break;
                }
                break;

            case CEILING:
                switch(state.m_61143_(f_54117_)) {
                    case EAST:
                        if (Math.abs(hitvec.f_82481_ - pos.m_123343_()) < 0.5D) {
                            cycle_green = true;
                        }
                        break;
                    case WEST:
                        if (Math.abs(hitvec.f_82481_ - pos.m_123343_()) > 0.5D) {
                            cycle_green = true;
                        }
                        break;
                    case SOUTH:
                        if (Math.abs(hitvec.f_82479_ - pos.m_123341_()) > 0.5D) {
                            cycle_green = true;
                        }
                        break;
                    case NORTH:
                        if (Math.abs(hitvec.f_82479_ - pos.m_123341_()) < 0.5D) {
                            cycle_green = true;
                        }
                        break;
                }
                break;
        }

        // The client does not change the world. It toggles a copy only to learn the colour: the
        // red channel if red is on, the green channel if green is on. It shows a particle if
        // either is on.
        if (world.f_46443_)
        {
            BlockState blockstate1;
            if(cycle_green)
                blockstate1 = state.m_61122_(POWERED_GREEN);
            else
                blockstate1 = state.m_61122_(POWERED_RED);
            float red = 0.0F;
            float green = 0.0F;

            if (blockstate1.m_61143_(POWERED_RED).booleanValue()) {
                red = 1.0F;
            }

            if (blockstate1.m_61143_(POWERED_GREEN).booleanValue()) {
                green = 1.0F;
            }

            if (red > 0.0F || green > 0.0F) {
                makeParticle(state, world, pos, 0.5F, red, green);
            }

            return InteractionResult.SUCCESS;
        }
        else
        {
            // The server side does the real toggle through pull.
            BlockState blockstate = pull(state, world, pos, cycle_green);
            // Pitch is 0.5 when the toggle left both switches off and 0.6 when either is on;
            // volume is 0.3 and no player is excluded.
            float f = !blockstate.m_61143_(POWERED_RED).booleanValue() &&
                        !blockstate.m_61143_(POWERED_GREEN).booleanValue() ? 0.5F : 0.6F;
            world.m_5594_(null, pos, SoundEvents.f_12088_, SoundSource.BLOCKS, 0.3F, f);
            return InteractionResult.CONSUME;
        }
    }

    /**
     * Flips only the chosen switch, stores the state with flag 3, then notifies neighbours of both
     * this position and the support block. It returns the new state so the caller can pick the
     * sound pitch.
     */
    public BlockState pull(BlockState state, Level world, BlockPos pos, boolean green)
    {
        if(green)
            state = state.m_61122_(POWERED_GREEN);
        else
            state = state.m_61122_(POWERED_RED);
        world.m_7731_(pos, state, 3);
        this.updateNeighbours(state, world, pos);
        return state;
    }

    /**
     * Places the dust at the block centre, nudged 0.1 along the opposite of the facing and 0.2
     * along the opposite of m_53200_(state); for example, if both opposites point +X, x = pos.x +
     * 0.8. Each switch that is on lights its colour channel, so both on gives yellow dust.
     */
    private static void makeParticle(BlockState state, LevelAccessor world, BlockPos pos, float alpha, float red, float green)
    {
        Direction direction = state.m_61143_(f_54117_).m_122424_();
        Direction direction1 = m_53200_(state).m_122424_();
        double d0 = (double)pos.m_123341_() + 0.5D + 0.1D * (double)direction.m_122429_() + 0.2D * (double)direction1.m_122429_();
        double d1 = (double)pos.m_123342_() + 0.5D + 0.1D * (double)direction.m_122430_() + 0.2D * (double)direction1.m_122430_();
        double d2 = (double)pos.m_123343_() + 0.5D + 0.1D * (double)direction.m_122431_() + 0.2D * (double)direction1.m_122431_();
        world.m_7106_(new DustParticleOptions(new Vector3f(red, green, 0.0F), alpha), d0, d1, d2, 0.0D, 0.0D, 0.0D);
    }

    @OnlyIn(Dist.CLIENT)
    public void m_214162_(BlockState state, Level world, BlockPos pos, RandomSource rand)
    {
        // Shows a particle on about one call in four, and only while at least one switch is on.
        if (rand.m_188501_() < 0.25F)
        {
            float red = 0.0F;
            float green = 0.0F;

            if (state.m_61143_(POWERED_RED).booleanValue()) {
                red = 1.0F;
            }

            if (state.m_61143_(POWERED_GREEN).booleanValue()) {
                green = 1.0F;
            }

            if (red > 0.0F || green > 0.0F) {
                makeParticle(state, world, pos, 0.5F, red, green);
            }
        }
    }

    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving)
    {
        // Runs only when the block is replaced by a different block type and not moved. If either
        // switch was on, neighbours are notified so they re-read the signal. super is called only
        // inside this branch.
        if (!isMoving && !state.m_60713_(newState.m_60734_()))
        {
            if (state.m_61143_(POWERED_RED).booleanValue() || state.m_61143_(POWERED_GREEN).booleanValue())
                this.updateNeighbours(state, world, pos);

            super.m_6810_(state, world, pos, newState, isMoving);
        }
    }

    public int m_6378_(BlockState state, BlockGetter blockReader, BlockPos pos, Direction dir)
    {
        // Red alone gives 15, green alone 0xf0 (240), both 0xff (255), neither 0; this value is
        // returned for every side.
        int power = 0;

        if (state.m_61143_(POWERED_RED).booleanValue()) {
            power = 15;
        }

        if (state.m_61143_(POWERED_GREEN).booleanValue()) {
            power |= 0xf0;
        }

        return power;
    }

    public int m_6376_(BlockState state, BlockGetter blockReader, BlockPos pos, Direction dir)
    {
        // Only the side equal to m_53200_(state) gets this value; all other sides get 0.
        if (m_53200_(state) == dir)
        {
            int power = 0;

            if (state.m_61143_(POWERED_RED).booleanValue()) {
                power = 15;
            }

            if (state.m_61143_(POWERED_GREEN).booleanValue()) {
                power |= 0xf0;
            }

            // With green on and red off, the low nibble is 0 and the value exceeds 15, so the
            // upper 20 bits are set: 0xf0 becomes 0xfffff0f0, which is -3856 as an int. Red alone
            // (15) and both on (255) are returned as computed.
            if((power & 0xfff) > 15 && (power & 0xf) == 0)
                return power | 0xfffff000;

            return power;
        }
        else
        {
            return 0;
        }
    }

    public boolean m_7899_(BlockState state)
    {
        // Always reports itself as a signal source, whatever state the switches are in.
        return true;
    }

    private void updateNeighbours(BlockState state, Level world, BlockPos pos)
    {
        // Notifies around this block and around the block on the opposite side of m_53200_(state),
        // so both update after a toggle or a removal.
        world.m_46672_(pos, this);
        world.m_46672_(pos.m_121945_(m_53200_(state).m_122424_()), this);
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        // All four properties must be registered here for the constructor's default state and the
        // setValue and cycle calls to work.
        builder.m_61104_(f_53179_, f_54117_, POWERED_RED, POWERED_GREEN);
    }
}
