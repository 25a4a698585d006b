/*
 * Holds a per-position power value in a BlockEntityPowerLauncher, which every placed block of this
 * type gets from m_142194_. When the block is placed or a neighbour changes, it stores whatever
 * WorldRedstoneHandler.getBestNeighborSignal returns for its position. The static getActualColor
 * and setActualColor are the only paths to that stored value, and BlockRedstoneTransmitter uses
 * them too. colorMultiplier turns a power value into an opaque ARGB tint.
 */
package dramelor.extendedredstonepower.common.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import dramelor.extendedredstonepower.common.blockentities.BlockEntityPowerLauncher;
import dramelor.extendedredstonepower.core.util.WorldRedstoneHandler;

public class BlockMulticolor extends Block implements EntityBlock {

    private int color = 0;

    public BlockMulticolor(BlockBehaviour.Properties build) {
        super(build);
    }

    @Override
    public void m_6807_(BlockState state, Level world, BlockPos pos, BlockState oldState, boolean isMoving) {
        // Placement always writes the value, even if it matches what the block entity already
        // holds.
        int input = WorldRedstoneHandler.getBestNeighborSignal(world, pos);
        setActualColor(world, pos, input, null);
    }

    @Override
    public void m_6861_(BlockState state, Level world, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
        int input = WorldRedstoneHandler.getBestNeighborSignal(world, pos);
        // Neighbour changes write only when the signal differs from the stored value, so repeated
        // updates with the same signal do nothing.
        if (input != getActualColor(world, pos)) setActualColor(world, pos, input, null);
    }

    /**
     * Random ticks are ignored, so the value changes only through placement, neighbour updates or
     * setActualColor.
     */
    @Override
    public void m_213897_(BlockState state, ServerLevel world, BlockPos pos, RandomSource rand) {
    }


    /**
     * Reads as 0 when there is no block entity at pos or it is not a BlockEntityPowerLauncher.
     */
    public static int getActualColor(Level worldIn, BlockPos pos) {
        BlockEntity tile = worldIn.m_7702_(pos);
        if (tile instanceof BlockEntityPowerLauncher) {
            BlockEntityPowerLauncher tilepower = (BlockEntityPowerLauncher) tile;
            return tilepower.getPowerFromTile();
        }
        return 0;
    }

    /**
     * A null facing selects the one-argument setPowerToTile. Without a launcher at pos the call
     * does nothing.
     */
    public static void setActualColor(Level worldIn, BlockPos pos, int color, Direction facing) {
        BlockEntity tile = worldIn.m_7702_(pos);
        if (tile instanceof BlockEntityPowerLauncher) {
            BlockEntityPowerLauncher tilepower = (BlockEntityPowerLauncher) tile;
            if (facing == null) tilepower.setPowerToTile(color);
            else tilepower.setPowerToTile(color, facing);
        }
    }

    @OnlyIn(Dist.CLIENT)
    public static int colorMultiplier(int powerIn) {
        // each 4-bit group of the power holds one color channel (red, green, blue)
        float red = (float) (powerIn & 15) / 15;
        // Only bits 0 to 11 are read, so a flag at bit 12 or higher does not change the colour.
        float green = (float) ((powerIn >> 4) & 15) / 15;
        float blue = (float) ((powerIn >> 8) & 15) / 15;

        float red_satred = red * 0.6F + 0.4F;
        // An absent channel gets a 0.3 floor instead of the 0.4 the formula would give.
        if (red == 0) {
            red_satred = 0.3F;
        }
        // These cross terms are positive only when the channel squared is large enough. For
        // red_satgreen that means red * red > 0.714, which first holds at red = 13/15.
        float red_satgreen = (red * red * 0.7F) - 0.5F;
        float red_satblue = (red * red * 0.6F) - 0.7F;
        float green_satgreen = green * 0.6F + 0.4F;
        if (green == 0) {
            green_satgreen = 0.3F;
        }
        float green_satred = (green * green * 0.7F) - 0.5F;
        float green_satblue = (green * green * 0.6F) - 0.7F;
        float blue_satblue = blue * 0.6F + 0.4F;
        if (blue == 0) {
            blue_satblue = 0.3F;
        }
        float blue_satred = (blue * blue * 0.7F) - 0.5F;
        float blue_satgreen = (blue * blue * 0.7F) - 0.5F;

        // Negative cross terms are clamped to 0 so that weak channels do not subtract from the
        // sums.
        if (red_satgreen < 0.0F) {
            red_satgreen = 0.0F;
        }
        if (red_satblue < 0.0F) {
            red_satblue = 0.0F;
        }
        if (green_satred < 0.0F) {
            green_satred = 0.0F;
        }
        if (green_satblue < 0.0F) {
            green_satblue = 0.0F;
        }
        if (blue_satred < 0.0F) {
            blue_satred = 0.0F;
        }
        if (blue_satgreen < 0.0F) {
            blue_satgreen = 0.0F;
        }

        float f1 = red_satred + red_satgreen + red_satblue;
        float f2 = green_satred + green_satgreen + green_satblue;
        float f3 = blue_satred + blue_satgreen + blue_satblue;

        // The sums can exceed 1.0 (up to 1.3 for a full channel), so the result is clamped to 255.
        // Example: powerIn 15 gives f1 = 1.0 + 0.2 + 0 = 1.2, which clamps to 255, and f2 = f3 =
        // 0.3, which give 76. The result is 0xFFFF4C4C.
        int i = Mth.m_14045_((int) (f1 * 255.0F), 0, 255);
        int j = Mth.m_14045_((int) (f2 * 255.0F), 0, 255);
        int k = Mth.m_14045_((int) (f3 * 255.0F), 0, 255);

        // -16777216 is 0xFF000000, so alpha is always fully opaque, with R, G and B packed into
        // bits 16-23, 8-15 and 0-7.
        return -16777216 | i << 16 | j << 8 | k;
    }


    public int getColor() {
        return color;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new BlockEntityPowerLauncher(pos, state);
    }
}
