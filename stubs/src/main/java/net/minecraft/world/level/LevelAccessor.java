// Stand-in for Minecraft's LevelAccessor.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.ticks.LevelTickAccess;
import net.minecraft.world.ticks.TickPriority;

public interface LevelAccessor extends LevelReader, LevelWriter, EntityGetter {
    LevelTickAccess<Block> m_183326_();

    void m_186464_(BlockPos pos, Block block, int delay, TickPriority priority);

    default void m_186460_(BlockPos pos, Block block, int delay) {
        m_186464_(pos, block, delay, TickPriority.NORMAL);
    }

    /**
     * Sounds, particles, level events and the block-updated call do nothing here, so these effects
     * leave no trace.
     */
    default void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    default void m_7106_(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
    }

    default void m_46796_(int type, BlockPos pos, int data) {
    }

    default void m_6289_(BlockPos pos, Block block) {
    }
}
