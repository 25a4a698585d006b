// Stand-in for Minecraft's Feature.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;

/**
 * This places nothing, while Minecraft's Feature is abstract and each subclass implements placing.
 */
public class Feature<FC extends FeatureConfiguration> {
    public static final Feature<OreConfiguration> f_65731_ = new Feature<>("ore");

    private final String name;

    protected Feature(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
