/*
 * Client-side hooks on the mod event bus. During client setup, every listed BlockInit block gets
 * the render layer returned by RenderType.m_110463_(). When key mappings are collected, the mod's
 * one KeyMapping is registered. Dist.CLIENT keeps this class from being loaded on a dedicated
 * server, where the renderer classes it references do not exist. The get() calls rely on block
 * registration having finished, which Forge completes before FMLClientSetupEvent is posted.
 */
package dramelor.extendedredstonepower.core.util;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import dramelor.extendedredstonepower.core.init.BlockInit;

@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "extendedredstonepower", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientEventBusSubscriber {
	/**
	 * Every call passes the same RenderType.m_110463_() value. Each call sets one block's entry
	 * independently, so their order has no effect. A new block that needs this layer must be added
	 * here, and blocks left out keep whatever layer they would otherwise get.
	 */
	@SubscribeEvent
	public static void clientSetup(FMLClientSetupEvent event) {
		// These are the coloured component blocks that ItemInit also wraps: wire, standing and
		// wall torch, repeater, comparator, the three single-colour blocks and the multicolour
		// block.
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedWire.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedTorch.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedTorchWall.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedRepeater.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedComparator.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedBlockRed.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedBlockGreen.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedBlockBlue.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockInit.multicolorBlock.get(), RenderType.m_110463_());

		// The mixedWire variants named after overworld wood types start here. Each is a separate
		// block and needs its own call, because the layer set for mixedWire does not carry over to
		// them.
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedWireOak.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedWireSpruce.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedWireBirch.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedWireJungle.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedWireAcacia.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedWireDarkOak.get(), RenderType.m_110463_());
		
		// Nether-wood wire variants.
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedWireCrimson.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedWireWarped.get(), RenderType.m_110463_());

		// Stone, sandstone, brick, quartz, purpur, prismarine and the polished or mossy wire
		// variants.
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedWireStone.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedWireSmoothStone.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedWireSandstone.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedWireCutSandstone.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedWirePetrifiedOak.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedWireCobblestone.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedWireBrick.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedWireStoneBrick.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedWireNetherBrick.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedWireQuartz.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedWireRedSandstone.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedWireCutRedSandstone.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedWirePurpur.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedWirePrismarine.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedWirePrismarineBrick.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedWireDarkPrismarine.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedWirePolishedGranite.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedWireSmoothRedSandstone.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedWireMossyStoneBrick.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedWirePolishedDiorite.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedWireMossyCobblestone.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedWireEndstoneBrick.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedWireSmoothSandstone.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedWireSmoothQuartz.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedWireGranite.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedWireAndesite.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedWireRedNetherBrick.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedWirePolishedAndesite.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedWireDiorite.get(), RenderType.m_110463_());
		
		// Blackstone wire variants.
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedWireBlackstone.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedWirePolishedBlackstone.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedWirePolishedBlackstoneBrick.get(), RenderType.m_110463_());
		
		// Deepslate wire variants.
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedWireCobbledDeepslate.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedWirePolishedDeepslate.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedWireDeepslateTile.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedWireDeepslateBrick.get(), RenderType.m_110463_());
		
		// These eight lines cover cut copper in all four weathering stages, both waxed and
		// unwaxed. Each one is a distinct block, so every combination needs its own call.
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedWireWaxedWeatheredCutCopper.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedWireWaxedExposedCutCopper.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedWireWaxedCutCopper.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedWireOxidizedCutCopper.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedWireWeatheredCutCopper.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedWireExposedCutCopper.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedWireCutCopper.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockInit.mixedWireWaxedOxidizedCutCopper.get(), RenderType.m_110463_());
	}

	/**
	 * RegisterKeyMappingsEvent is posted on the mod bus, which matches the bus named in the
	 * annotation. Registering the shared static KeyMapping from KeyBinding means that same
	 * instance is the one the controls screen rebinds and game code can query.
	 */
	@SubscribeEvent
	public static void onKeyRegister(RegisterKeyMappingsEvent event) {
		event.register(KeyBinding.REDSTONE_INVERT_KEY);
	}
}
