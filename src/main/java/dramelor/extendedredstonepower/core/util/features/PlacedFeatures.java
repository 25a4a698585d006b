/*
 * Turns the two configured ores into placed features by pairing each with a list of placement
 * modifiers. The helpers build that list in a fixed order: a count or rarity modifier,
 * InSquarePlacement, a caller-chosen height range, then BiomeFilter. Each registration lambda
 * calls getHolder().get() on a ConfiguredFeatures entry, so those entries must already be
 * registered when these suppliers run.
 */
package dramelor.extendedredstonepower.core.util.features;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.RarityFilter;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class PlacedFeatures {
    public static final DeferredRegister<PlacedFeature> PLACED_FEATURES = DeferredRegister.create(Registry.f_194567_, "extendedredstonepower");


    /**
     * CountPlacement gets 8; the height range is built from VerticalAnchor.m_158922_(20) and
     * m_158922_(40).
     */
    public static final RegistryObject<PlacedFeature> GREENSTONE_ORE_PLACED = PLACED_FEATURES.register("greenstone_ore_placed",
            () -> new PlacedFeature(ConfiguredFeatures.OVERWORLD_GREENSTONE_ORE.getHolder().get(),
                    commonOrePlacement(8,
                            HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(20), VerticalAnchor.m_158922_(40)))));

    /**
     * CountPlacement gets 6; the height range is built from VerticalAnchor.m_158922_(0) and
     * m_158922_(5).
     */
    public static final RegistryObject<PlacedFeature> BLUESTONE_ORE_PLACED = PLACED_FEATURES.register("bluestone_ore_placed",
            () -> new PlacedFeature(ConfiguredFeatures.OVERWORLD_BLUESTONE_ORE.getHolder().get(),
                    commonOrePlacement(6,
                            HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(5)))));



    /**
     * Both arguments come from the caller, so the common and rare variants differ only in the
     * first element; List.of rejects null, so neither argument may be null.
     */
    public static List<PlacementModifier> orePlacement(PlacementModifier countModifier, PlacementModifier height) {
        return List.of(countModifier, InSquarePlacement.m_191715_(), height, BiomeFilter.m_191561_());
    }

    /**
     * Wraps countPerChunk in CountPlacement.m_191628_, for example 8 for greenstone, before
     * delegating to orePlacement.
     */
    public static List<PlacementModifier> commonOrePlacement(int countPerChunk, PlacementModifier height) {
        return orePlacement(CountPlacement.m_191628_(countPerChunk), height);
    }

    /**
     * Same chain as commonOrePlacement, but count goes to RarityFilter.m_191900_ instead of
     * CountPlacement.
     */
    public static List<PlacementModifier> rareOrePlacement(int count, PlacementModifier height) {
        return orePlacement(RarityFilter.m_191900_(count), height);
    }

    /**
     * Call once with the mod event bus, alongside ConfiguredFeatures.register, since these entries
     * resolve its holders.
     */
    public static void register(IEventBus bus) {
        PLACED_FEATURES.register(bus);
    }
}
