/*
 * Forge mod class whose constructor runs while the mod loads and attaches everything to the mod
 * event bus: the common setup listener, a common config file and the item, block, feature and
 * block-entity-type holders. The instance is also registered on the global Forge bus, and the
 * nested RegistryEvents class adds an Events listener to that global bus once loading has
 * completed.
 */
package dramelor.extendedredstonepower;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import dramelor.extendedredstonepower.core.config.Config;
import dramelor.extendedredstonepower.core.init.BlockEntityTypeInit;
import dramelor.extendedredstonepower.core.init.BlockInit;
import dramelor.extendedredstonepower.core.init.ItemInit;
import dramelor.extendedredstonepower.core.util.Events;
import dramelor.extendedredstonepower.core.util.features.ConfiguredFeatures;
import dramelor.extendedredstonepower.core.util.features.PlacedFeatures;

// The value here should match an entry in the META-INF/mods.toml file
@Mod("extendedredstonepower")
public class ExtendedRedstonePower
{
    public static final String MODID = "extendedredstonepower";

    public ExtendedRedstonePower() {
        // Registry holders and lifecycle listeners go on this mod-specific bus, while gameplay
        // events go through MinecraftForge.EVENT_BUS.
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        bus.addListener(this::setup);
        MinecraftForge.EVENT_BUS.register(this);

        // The config built from Config.SPEC is saved as extendedredstonepower-common.toml, since
        // the name is MODID followed by -common.toml.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC, MODID+"-common.toml");

        // Each holder gets the mod bus here in the constructor, so it is attached before that bus
        // dispatches its events.
        ItemInit.ITEMS.register(bus);
        BlockInit.BLOCKS.register(bus);
        ConfiguredFeatures.register(bus);
        PlacedFeatures.register(bus);
        BlockEntityTypeInit.BLOCK_ENTITY_TYPE.register(bus);
    }

    private void setup(final FMLCommonSetupEvent event)
    {
        event.enqueueWork(() -> {

        });
    }

    /**
     * The subscriber listens on the MOD bus because FMLLoadCompleteEvent is fired there, even
     * though the Events object it creates goes on the global bus.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class RegistryEvents {
        @SubscribeEvent
        public static void register(FMLLoadCompleteEvent event) {
            MinecraftForge.EVENT_BUS.register(new Events());
        }
    }
}
