// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class Items {
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    public static final Item f_42451_ = register("redstone", new BlockItem(Blocks.f_50088_, tab(CreativeModeTab.f_40751_)));
    public static final Item f_41978_ = register("redstone_torch", new StandingAndWallBlockItem(Blocks.f_50174_, Blocks.f_50123_, tab(CreativeModeTab.f_40751_)));
    public static final Item f_42350_ = register("repeater", new BlockItem(Blocks.f_50146_, tab(CreativeModeTab.f_40751_)));
    public static final Item f_42351_ = register("comparator", new BlockItem(Blocks.f_50328_, tab(CreativeModeTab.f_40751_)));
    public static final Item f_42153_ = register("redstone_block", new BlockItem(Blocks.f_50330_, tab(CreativeModeTab.f_40751_)));
    public static final Item f_41966_ = register("lever", new BlockItem(Blocks.f_50164_, tab(CreativeModeTab.f_40751_)));

    static {
        // Unlike Minecraft, which declares each block item itself, this loop gives every other
        // registered minecraft block an item with default properties and no creative tab. It skips
        // air, paths containing wall_, and ids that already have an item.
        for (Block block : Registry.f_122824_) {
            ResourceLocation id = Registry.f_122824_.m_7981_(block);
            String path = id.m_135815_();
            if (!id.m_135827_().equals("minecraft") || Item.f_41373_.containsKey(block) || path.equals("air") || path.contains("wall_")
                    || Registry.f_122827_.m_7745_(id) != null) {
                continue;
            }
            Block wall = path.endsWith("torch") ? Registry.f_122824_.m_7745_(new ResourceLocation("minecraft", path.replace("torch", "wall_torch"))) : null;
            register(path, wall != null ? new StandingAndWallBlockItem(block, wall, new Item.Properties()) : new BlockItem(block, new Item.Properties()));
        }
    }

    private static Item.Properties tab(CreativeModeTab tab) {
        return new Item.Properties().m_41491_(tab);
    }

    private static Item register(String path, Item item) {
        return Registry.m_122961_(Registry.f_122827_, path, item);
    }
}
