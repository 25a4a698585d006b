/*
 * Builds three placed ore features and adds them to every biome outside the Nether and End
 * categories as each biome loads. registerOreFeatures fills the static holders and must run before
 * onBiomeLoadingEvent reads them. Each feature pairs an OreConfiguration (target rule, ore block
 * state, vein size) with count, in-square, biome-filter and height-range placement.
 */
package dramelor.extendedredstonepower.core.util;

import net.minecraft.core.Holder;
import net.minecraft.data.worldgen.features.OreFeatures;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraftforge.event.world.BiomeLoadingEvent;

import dramelor.extendedredstonepower.core.init.BlockInit;

public class OreFeature {
    /**
     * These holders stay null until registerOreFeatures runs, and the biome handler passes them on
     * unchanged.
     */
    public static Holder<PlacedFeature> GREENSTONE_OREGEN;
    public static Holder<PlacedFeature> BLUESTONE_OREGEN;
    public static Holder<PlacedFeature> DEEP_BLUESTONE_OREGEN;
    public static void registerOreFeatures() {
        // Vein size 8 with a count of 8, inside a height range built from anchors 20 and 40.
        OreConfiguration greenstoneConfig =
                new OreConfiguration(OreFeatures.f_195072_, BlockInit.greenstoneOre.get().m_49966_(), 8);
        GREENSTONE_OREGEN = registerPlacedOreFeature("overworld_greenstone_ore",
                new ConfiguredFeature<>(Feature.f_65731_, greenstoneConfig), CountPlacement.m_191628_(8),
                InSquarePlacement.m_191715_(), BiomeFilter.m_191561_(),
                HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(20), VerticalAnchor.m_158922_(40)));

        // Smaller veins of 5 with a count of 6, between anchors 3 and 5.
        OreConfiguration bluestoneConfig =
                new OreConfiguration(OreFeatures.f_195072_, BlockInit.bluestoneOre.get().m_49966_(), 5);
        BLUESTONE_OREGEN = registerPlacedOreFeature("overworld_bluestone_ore",
                new ConfiguredFeature<>(Feature.f_65731_, bluestoneConfig), CountPlacement.m_191628_(6),
                InSquarePlacement.m_191715_(), BiomeFilter.m_191561_(),
                HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(3), VerticalAnchor.m_158922_(5)));

        // Uses the same block as the bluestone ore above but a different OreFeatures target rule
        // and anchors 0 to 5. Both bluestone features go to the same biomes, so their ranges
        // overlap from 3 to 5.
        OreConfiguration deepBluestoneConfig =
                new OreConfiguration(OreFeatures.f_195073_, BlockInit.bluestoneOre.get().m_49966_(), 5);
        DEEP_BLUESTONE_OREGEN = registerPlacedOreFeature("deepslate_bluestone_ore",
                new ConfiguredFeature<>(Feature.f_65731_, deepBluestoneConfig), CountPlacement.m_191628_(6),
                InSquarePlacement.m_191715_(), BiomeFilter.m_191561_(),
                HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(5)));
    }

    /**
     * Wraps the configured feature in a direct Holder and registers it with its modifiers under
     * registryName. The modifiers apply in the order given, so the count runs before spreading,
     * biome filtering and height selection.
     */
    private static <C extends FeatureConfiguration, F extends Feature<C>> Holder<PlacedFeature> registerPlacedOreFeature(String registryName, ConfiguredFeature<C, F> feature, PlacementModifier... placementModifiers) {
        return PlacementUtils.m_206513_(registryName, Holder.m_205709_(feature), placementModifiers);
    }

    /**
     * Every category other than NETHER and THEEND qualifies, and each such biome receives all
     * three features in the UNDERGROUND_ORES step.
     */
    public static void onBiomeLoadingEvent(final BiomeLoadingEvent event) {
        if ((event.getCategory() != Biome.BiomeCategory.NETHER) && (event.getCategory() != Biome.BiomeCategory.THEEND)) {
            event.getGeneration().m_204201_(GenerationStep.Decoration.UNDERGROUND_ORES, GREENSTONE_OREGEN);
            event.getGeneration().m_204201_(GenerationStep.Decoration.UNDERGROUND_ORES, BLUESTONE_OREGEN);
            event.getGeneration().m_204201_(GenerationStep.Decoration.UNDERGROUND_ORES, DEEP_BLUESTONE_OREGEN);
        }
    }
}
