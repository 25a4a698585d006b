/*
 * Registers two ore configured features, greenstone and bluestone, under the
 * "extendedredstonepower" namespace through a deferred register. Each feature's target list comes
 * from a memoized supplier, so BlockInit's ore blocks are looked up only when a registration
 * lambda first runs, not when the class loads. PlacedFeatures reads the resulting holders, so
 * register(bus) must attach this register to the event bus before those entries can resolve.
 */
package dramelor.extendedredstonepower.core.util.features;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.data.worldgen.features.OreFeatures;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import dramelor.extendedredstonepower.core.init.BlockInit;

public class ConfiguredFeatures {
    /**
     * Keyed on Registry.f_122881_; the two entries below exist only as suppliers until
     * register(bus) attaches this to a bus and the registry event fires.
     */
    public static final DeferredRegister<ConfiguredFeature<?, ?>> CONFIGURED_FEATURES = DeferredRegister.create(Registry.f_122881_, "extendedredstonepower");

    /**
     * Suppliers.memoize builds the list once, on first get(), which keeps
     * BlockInit.greenstoneOre.get() from running before blocks are registered; later calls return
     * the same list.
     */
    public static final Supplier<List<OreConfiguration.TargetBlockState>> OVERWORLD_GREENSTONE_ORES = Suppliers.memoize(() ->
            List.of(OreConfiguration.m_161021_(OreFeatures.f_195072_,
                    BlockInit.greenstoneOre.get().m_49966_())));

    /**
     * Two targets, same bluestone state (m_49966_) under two rule tests, f_195072_ and f_195073_,
     * so the vein can replace blocks matched by either.
     */
    public static final Supplier<List<OreConfiguration.TargetBlockState>> OVERWORLD_BLUESTONE_ORES = Suppliers.memoize(() ->
            List.of(OreConfiguration.m_161021_(OreFeatures.f_195072_,
                            BlockInit.bluestoneOre.get().m_49966_()),
                    OreConfiguration.m_161021_(OreFeatures.f_195073_,
                            BlockInit.bluestoneOre.get().m_49966_())));


    /**
     * The second OreConfiguration argument is 8 here; the memoized target list is read inside the
     * lambda, so its block lookup happens at registration time.
     */
    public static final RegistryObject<ConfiguredFeature<?, ?>> OVERWORLD_GREENSTONE_ORE = CONFIGURED_FEATURES.register("greenstone_overworld_ore", () ->
            new ConfiguredFeature<>(Feature.f_65731_,
                    new OreConfiguration(ConfiguredFeatures.OVERWORLD_GREENSTONE_ORES.get(), 8)));

    /**
     * Same shape as the greenstone entry, but with 6 as the OreConfiguration argument.
     */
    public static final RegistryObject<ConfiguredFeature<?, ?>> OVERWORLD_BLUESTONE_ORE = CONFIGURED_FEATURES.register("bluestone_overworld_ore", () ->
            new ConfiguredFeature<>(Feature.f_65731_,
                    new OreConfiguration(ConfiguredFeatures.OVERWORLD_BLUESTONE_ORES.get(), 6)));


    /**
     * Call once with the mod event bus during setup; without it neither ore feature is registered
     * and PlacedFeatures cannot find their holders.
     */
    public static void register(IEventBus bus) {
        CONFIGURED_FEATURES.register(bus);
    }
}
