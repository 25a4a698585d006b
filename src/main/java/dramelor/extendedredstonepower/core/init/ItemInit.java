/*
 * Registers the mod's items through a deferred register. There are red, green and blue variants of
 * a torch, repeater, comparator, block and dust (fifteen items), plus two ores, a multicolour
 * block and a transmitter. Each supplier calls get() on a BlockInit entry, so it relies on blocks
 * being registered before items, which Forge does by registry order. Torches pair a standing and a
 * wall block through ItemMixedTorch. The other coloured items wrap one block in ItemDust, and the
 * remaining four use a plain BlockItem.
 */
package dramelor.extendedredstonepower.core.init;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import dramelor.extendedredstonepower.common.items.ItemDust;
import dramelor.extendedredstonepower.common.items.ItemMixedTorch;

public class ItemInit {
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "extendedredstonepower");

	/**
	 * The red torch's properties have no m_41491_ call, while the green and blue torches set
	 * CreativeModeTab.f_40751_. All three torches pass the same mixedTorch and mixedTorchWall
	 * blocks, so in this file only the registry name and properties tell them apart.
	 */
	public static final RegistryObject<Item> redstoneTorch = ITEMS.register("redstone_torch", () -> new ItemMixedTorch(BlockInit.mixedTorch.get(),
			BlockInit.mixedTorchWall.get(), new Item.Properties()));

	public static final RegistryObject<Item> greenstoneTorch = ITEMS.register("greenstone_torch", () -> new ItemMixedTorch(BlockInit.mixedTorch.get(),
			BlockInit.mixedTorchWall.get(), new Item.Properties().m_41491_(CreativeModeTab.f_40751_)));
	public static final RegistryObject<Item> bluestoneTorch = ITEMS.register("bluestone_torch", () -> new ItemMixedTorch(BlockInit.mixedTorch.get(),
			BlockInit.mixedTorchWall.get(), new Item.Properties().m_41491_(CreativeModeTab.f_40751_)));
	
	/**
	 * All three repeater items wrap the single mixedRepeater block through ItemDust rather than a
	 * repeater-specific item class. The comparators below follow the same shared-block pattern
	 * with mixedComparator.
	 */
	public static final RegistryObject<Item> redstoneRepeater = ITEMS.register("redstone_repeater", () -> new ItemDust(BlockInit.mixedRepeater.get(),
			new Item.Properties()));
	public static final RegistryObject<Item> greenstoneRepeater = ITEMS.register("greenstone_repeater", () -> new ItemDust(BlockInit.mixedRepeater.get(),
			new Item.Properties().m_41491_(CreativeModeTab.f_40751_)));
	public static final RegistryObject<Item> bluestoneRepeater = ITEMS.register("bluestone_repeater", () -> new ItemDust(BlockInit.mixedRepeater.get(),
			new Item.Properties().m_41491_(CreativeModeTab.f_40751_)));
	
	public static final RegistryObject<Item> redstoneComparator = ITEMS.register("redstone_comparator", () -> new ItemDust(BlockInit.mixedComparator.get(),
			new Item.Properties()));
	public static final RegistryObject<Item> greenstoneComparator = ITEMS.register("greenstone_comparator", () -> new ItemDust(BlockInit.mixedComparator.get(),
			new Item.Properties().m_41491_(CreativeModeTab.f_40751_)));
	public static final RegistryObject<Item> bluestoneComparator = ITEMS.register("bluestone_comparator", () -> new ItemDust(BlockInit.mixedComparator.get(),
			new Item.Properties().m_41491_(CreativeModeTab.f_40751_)));
	
	/**
	 * Unlike the repeaters and comparators, each coloured block item points at its own block:
	 * mixedBlockRed, mixedBlockGreen or mixedBlockBlue.
	 */
	public static final RegistryObject<Item> redstoneBlock = ITEMS.register("redstone_block", () -> new ItemDust(BlockInit.mixedBlockRed.get(),
			new Item.Properties()));
	public static final RegistryObject<Item> greenstoneBlock = ITEMS.register("greenstone_block", () -> new ItemDust(BlockInit.mixedBlockGreen.get(),
			new Item.Properties().m_41491_(CreativeModeTab.f_40751_)));
	public static final RegistryObject<Item> bluestoneBlock = ITEMS.register("bluestone_block", () -> new ItemDust(BlockInit.mixedBlockBlue.get(),
			new Item.Properties().m_41491_(CreativeModeTab.f_40751_)));


	/**
	 * The three dusts all wrap mixedWire. As with the other families, the red entry gets bare
	 * properties and the green and blue entries get the f_40751_ tab.
	 */
	public static final RegistryObject<Item> redstoneDust = ITEMS.register("redstone_dust", () -> new ItemDust(BlockInit.mixedWire.get(), new Item.Properties()));
	public static final RegistryObject<Item> greenstoneDust = ITEMS.register("greenstone_dust", () -> new ItemDust(BlockInit.mixedWire.get(),
			new Item.Properties().m_41491_(CreativeModeTab.f_40751_)));
	public static final RegistryObject<Item> bluestoneDust = ITEMS.register("bluestone_dust", () -> new ItemDust(BlockInit.mixedWire.get(),
			new Item.Properties().m_41491_(CreativeModeTab.f_40751_)));
	
	/**
	 * The two ores use a plain BlockItem and the tab CreativeModeTab.f_40749_. They are the only
	 * entries in this file set to a tab other than f_40751_.
	 */
	public static final RegistryObject<Item> greenstoneOre = ITEMS.register("greenstone_ore", () -> new BlockItem(BlockInit.greenstoneOre.get(),
			new Item.Properties().m_41491_(CreativeModeTab.f_40749_)));
	
	public static final RegistryObject<Item> bluestoneOre = ITEMS.register("bluestone_ore", () -> new BlockItem(BlockInit.bluestoneOre.get(),
			new Item.Properties().m_41491_(CreativeModeTab.f_40749_)));
	
	/**
	 * The multicolour block and the transmitter are single items with no colour variants, each
	 * wrapped in a plain BlockItem on the f_40751_ tab.
	 */
	public static final RegistryObject<Item> multicolorBlock = ITEMS.register("multicolor_block", () -> new BlockItem(BlockInit.multicolorBlock.get(),
			new Item.Properties().m_41491_(CreativeModeTab.f_40751_)));

	public static final RegistryObject<Item> redstoneTransmitter = ITEMS.register("redstone_transmitter", () -> new BlockItem(BlockInit.redstoneTransmitter.get(),
			new Item.Properties().m_41491_(CreativeModeTab.f_40751_)));
}
