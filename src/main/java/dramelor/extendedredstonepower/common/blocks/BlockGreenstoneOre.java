/*
 * Green variant of the abstract ore: for every face whose neighbour is not solid-rendering, it
 * adds one green dust particle just beyond that face.
 */
package dramelor.extendedredstonepower.common.blocks;

import com.mojang.math.Vector3f;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BlockGreenstoneOre extends BlockAbstractOre
{
    public BlockGreenstoneOre(BlockBehaviour.Properties build)
    {
        super(build);
    }

    @Override
    protected void spawnParticles(Level world, BlockPos pos)
    {
        RandomSource random = world.f_46441_;

        for (Direction direction : Direction.values())
        {
            BlockPos blockpos = pos.m_121945_(direction);
            // Faces covered by a solid-rendering neighbour are skipped.
            if (!world.m_8055_(blockpos).m_60804_(world, blockpos)) //isSolidRender
            {
                Direction.Axis axis = direction.m_122434_();
                // For UP, d2 = 0.5 + 0.5625 = 1.0625, and for DOWN it is -0.0625, placing the
                // particle one sixteenth past the face; coordinates off the face's axis are random
                // within the block.
                double d1 = axis == Direction.Axis.X ? 0.5D + 0.5625D * (double)direction.m_122429_() : (double)random.m_188501_();
                double d2 = axis == Direction.Axis.Y ? 0.5D + 0.5625D * (double)direction.m_122430_() : (double)random.m_188501_();
                double d3 = axis == Direction.Axis.Z ? 0.5D + 0.5625D * (double)direction.m_122431_() : (double)random.m_188501_();
                // Colour (0, 1, 0) is pure green at scale 1; velocity is zero.
                world.m_7106_(new DustParticleOptions(new Vector3f(0.0F, 1.0F, 0.0F), 1.0F), pos.m_123341_() + d1, pos.m_123342_() + d2, pos.m_123343_() + d3, 0, 0, 0);
            }
        }
    }
}
