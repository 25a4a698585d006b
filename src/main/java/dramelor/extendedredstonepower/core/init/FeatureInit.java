/*
 * Adds two ore features, one for each of the mod's ore blocks, to every biome as it loads, in the
 * underground ore generation stage.
 */
package dramelor.extendedredstonepower.core.init;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;
import net.minecraftforge.event.world.BiomeLoadingEvent;

public class FeatureInit {

    public static void addOres(BiomeLoadingEvent event){
        // Greenstone gets veins of 8 between anchors 20 and 40 with amount 8; bluestone gets veins
        // of 5 between 3 and 5 with amount 6.
        addOre(event, OreConfiguration.Predicates.f_67854_, ((Block) BlockInit.greenstoneOre.get()).m_49966_(), 8, 20, 40, 8);
        addOre(event, OreConfiguration.Predicates.f_67854_, ((Block) BlockInit.bluestoneOre.get()).m_49966_(), 5, 3, 5, 6);
    }

    public static void addOre(BiomeLoadingEvent event, RuleTest rule, BlockState state, int veinSize, int minHeight, int maxHeight, int amount){
        // Builds an ore configuration from the rule, state and vein size, bounds it with vertical
        // anchors made from minHeight and maxHeight, and passes amount to the last step of the
        // chain. The result is then added to the event's generation settings.
        event.getGeneration().m_47842_(GenerationStep.Decoration.UNDERGROUND_ORES, (ConfiguredFeature) ((ConfiguredFeature) ((ConfiguredFeature) Feature.f_65731_.m_65815_(new OreConfiguration(rule, state, veinSize)).m_158245_(VerticalAnchor.m_158922_(minHeight), VerticalAnchor.m_158922_(maxHeight))).m_64152_()).m_64158_(amount));

    }
    
}
