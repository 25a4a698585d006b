// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
    /**
     * These fields reuse vanilla registries, while Forge's fields hold its own managed registries.
     */
    public static final IForgeRegistry<Block> BLOCKS = Registry.f_122824_;
    public static final IForgeRegistry<Item> ITEMS = Registry.f_122827_;
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = Registry.f_122830_;
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = Registry.f_122826_;
}
