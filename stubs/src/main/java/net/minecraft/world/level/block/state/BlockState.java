// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import javax.annotation.Nullable;

import com.google.common.collect.ImmutableMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState extends BlockBehaviour.BlockStateBase {
    public BlockState(Block owner, ImmutableMap<Property<?>, Comparable<?>> values) {
        super(owner, values);
    }

    public boolean shouldCheckWeakPower(LevelReader level, BlockPos pos, Direction side) {
        return m_60734_().shouldCheckWeakPower(this, level, pos, side);
    }

    public SoundType getSoundType(LevelReader level, BlockPos pos, @Nullable Entity entity) {
        return m_60734_().getSoundType(this, level, pos, entity);
    }

    public int getExpDrop(LevelReader level, RandomSource random, BlockPos pos, int fortune, int silkTouch) {
        return m_60734_().getExpDrop(this, level, random, pos, fortune, silkTouch);
    }

    public boolean getWeakChanges(LevelReader level, BlockPos pos) {
        return m_60734_().getWeakChanges(this, level, pos);
    }

    public void onNeighborChange(LevelReader level, BlockPos pos, BlockPos neighbor) {
        m_60734_().onNeighborChange(this, level, pos, neighbor);
    }
}
