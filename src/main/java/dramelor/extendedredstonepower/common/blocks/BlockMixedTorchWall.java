/*
 * Defines a wall-mounted torch that is a BlockMixedTorch variant whose state also carries a
 * horizontal FACING. Placement, shape, rotation, mirroring and neighbour shape updates are
 * delegated to Blocks.f_50082_ and WallTorchBlock, and only FACING is copied across. Input is read
 * from the block found by stepping from the torch in the direction derived from FACING. Output,
 * and the colour of the client dust particles, come from the BlockEntityPower at the torch's own
 * position, so both return nothing without that block entity.
 */
package dramelor.extendedredstonepower.common.blocks;

import com.mojang.math.Vector3f;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import dramelor.extendedredstonepower.common.blockentities.BlockEntityPower;
import dramelor.extendedredstonepower.core.util.WorldRedstoneHandler;

public class BlockMixedTorchWall extends BlockMixedTorch {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    public BlockMixedTorchWall(BlockBehaviour.Properties build) {
        super(build);
        // The default state must set all three properties that m_7926_ registers, or this call
        // would reference a property the state does not have.
        m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(LIT, true).m_61124_(TORCHTYP, BlockMixedTorch.EnumTorchTypes.NORMAL));
    }

    public String m_7705_() {
        return m_5456_().m_5524_();
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter blockReader, BlockPos pos, CollisionContext context) {
        return WallTorchBlock.m_58156_(state);
    }

    public boolean m_7898_(BlockState state, LevelReader blockReader, BlockPos pos) {
        return Blocks.f_50082_.m_7898_(state, blockReader, pos);
    }

    public BlockState m_7417_(BlockState state, Direction dir, BlockState neighborState, LevelAccessor world, BlockPos pos, BlockPos neighborPos) {
        return Blocks.f_50082_.m_7417_(state, dir, neighborState, world, pos, neighborPos);
    }

    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockState blockstate = Blocks.f_50082_.m_5573_(context);
        // A null from the delegate cancels placement. Otherwise only FACING is taken from it, so
        // LIT and TORCHTYP come from this block's default state, not the delegate's.
        return blockstate == null ? null : m_49966_().m_61124_(FACING, blockstate.m_61143_(FACING));
    }

    @OnlyIn(Dist.CLIENT)
    public void m_214162_(BlockState state, Level world, BlockPos pos, RandomSource random) {
        // Unlit torches and positions without a BlockEntityPower spawn nothing.
        if (state.m_61143_(LIT)) {
            BlockEntity tile = world.m_7702_(pos);
            if (tile instanceof BlockEntityPower) {
                BlockEntityPower tilepower = (BlockEntityPower)tile;
                // Each channel is 0.4 when its power is zero and 1.0 when positive. Red and blue
                // powered but green not gives (1.0, 0.4, 1.0).
                float red = 0.4F;
                float green = 0.4F;
                float blue = 0.4F;
                if (tilepower.getRedPowerFromTile() > 0) {
                    red = 1.0F;
                }

                if (tilepower.getGreenPowerFromTile() > 0) {
                    green = 1.0F;
                }

                if (tilepower.getBluePowerFromTile() > 0) {
                    blue = 1.0F;
                }

                // The particle is pushed 0.27 of a block along this direction. Y works out to
                // about pos.y + 0.92, and each axis gets a random jitter within ±0.1.
                Direction dir = state.m_61143_(FACING).m_122424_();
                double particleX = pos.m_123341_() + 0.5D + (random.m_188500_() - 0.5D) * 0.2 + 0.27 * dir.m_122429_();
                double particleY = pos.m_123342_() + 0.7 + (random.m_188500_() - 0.5D) * 0.2 + 0.22;
                double particleZ = pos.m_123343_() + 0.5D + (random.m_188500_() - 0.5D) * 0.2 + 0.27 * dir.m_122431_();
                world.m_7106_(new DustParticleOptions(new Vector3f(red, green, blue), 1.0F), particleX, particleY, particleZ, 0.0D, 0.0D, 0.0D);
            }
        }

    }

    protected int getNeighborSignal(Level world, BlockPos pos, BlockState state) {
        Direction dir = state.m_61143_(FACING).m_122424_();
        // Only the low 12 bits of the handler's signal are kept, for example 0x1234 becomes 0x234.
        return WorldRedstoneHandler.getSignal(world, pos.m_121945_(dir), dir) & 4095;
    }

    public int m_6378_(BlockState state, BlockGetter blockReader, BlockPos pos, Direction dir) {
        // The side matching FACING always reports 0.
        if (state.m_61143_(FACING) != dir) {
            BlockEntity tile = blockReader.m_7702_(pos);
            if (tile instanceof BlockEntityPower) {
                BlockEntityPower tilepower = (BlockEntityPower)tile;
                int sig = tilepower.getPowerFromTile(true);
                // When the low 12 bits exceed 15 and the low 4 bits are zero, every bit above the
                // low 12 is set. For example 32 becomes 32 | -4096 = -4064. Any other value, such
                // as 5 or 33, is returned unchanged.
                return (sig & 4095) > 15 && (sig & 15) == 0 ? sig | -4096 : sig;
            }
        }

        return 0;
    }

    public BlockState m_6843_(BlockState state, Rotation rot) {
        return Blocks.f_50082_.m_6843_(state, rot);
    }

    public BlockState m_6943_(BlockState state, Mirror mir) {
        return Blocks.f_50082_.m_6943_(state, mir);
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Lacks the power properties of other variants, so only FACING, LIT and TORCHTYP exist in
        // this block's states.
        builder.m_61104_(new Property[]{FACING, LIT, TORCHTYP});
    }
}
