// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    public static final Map<Block, Item> f_41373_ = new HashMap<>();

    @Nullable
    protected final CreativeModeTab f_41377_;
    private final int maxStackSize;
    @Nullable
    private String descriptionId;

    public Item(Item.Properties properties) {
        this.f_41377_ = properties.category;
        this.maxStackSize = properties.maxStackSize;
    }

    public static Item m_41439_(Block block) {
        return f_41373_.getOrDefault(block, Items.f_41852_);
    }

    @Override
    public Item m_5456_() {
        return this;
    }

    public InteractionResult m_6225_(UseOnContext context) {
        return InteractionResult.PASS;
    }

    public int m_41459_() {
        return maxStackSize;
    }

    public int getMaxStackSize(ItemStack stack) {
        return m_41459_();
    }

    protected String m_41467_() {
        if (descriptionId == null) {
            ResourceLocation id = Registry.f_122827_.m_7981_(this);
            descriptionId = id == null ? "item.unregistered" : "item." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
        }
        return descriptionId;
    }

    public String m_5524_() {
        return m_41467_();
    }

    @Override
    public String toString() {
        ResourceLocation id = Registry.f_122827_.m_7981_(this);
        return id == null ? super.toString() : id.m_135815_();
    }

    /**
     * Only the category can be set here, so maxStackSize is always 64; the game's Properties also
     * sets stack size, durability and more.
     */
    public static class Properties {
        int maxStackSize = 64;
        @Nullable
        CreativeModeTab category;

        public Item.Properties m_41491_(CreativeModeTab tab) {
            this.category = tab;
            return this;
        }

    }
}
