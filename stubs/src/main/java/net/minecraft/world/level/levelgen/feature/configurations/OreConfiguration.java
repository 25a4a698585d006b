// Stand-in for Minecraft's OreConfiguration.
package net.minecraft.world.level.levelgen.feature.configurations;

import java.util.List;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;

public class OreConfiguration implements FeatureConfiguration {
    public final List<TargetBlockState> f_161005_;
    public final int f_67839_;

    public OreConfiguration(List<TargetBlockState> targetStates, int size) {
        this.f_161005_ = targetStates;
        this.f_67839_ = size;
    }

    /**
     * Minecraft's class also keeps a discard chance on air exposure, which these constructors set
     * to zero, and this stub has no such field.
     */
    public OreConfiguration(RuleTest target, BlockState state, int size) {
        this(List.of(m_161021_(target, state)), size);
    }

    public static TargetBlockState m_161021_(RuleTest target, BlockState state) {
        return new TargetBlockState(target, state);
    }

    public static class TargetBlockState {
        public final RuleTest target;
        public final BlockState state;

        TargetBlockState(RuleTest target, BlockState state) {
            this.target = target;
            this.state = state;
        }
    }
}
