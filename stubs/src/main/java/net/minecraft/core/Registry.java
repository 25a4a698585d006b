// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.registries.IForgeRegistry;

public class Registry<T> implements Iterable<T>, IForgeRegistry<T> {
    private static final Map<ResourceKey<?>, Registry<?>> BY_KEY = new LinkedHashMap<>();

    public static final ResourceKey<Registry<ConfiguredFeature<?, ?>>> f_122881_ = ResourceKey.m_135788_(new ResourceLocation("worldgen/configured_feature"));
    public static final ResourceKey<Registry<PlacedFeature>> f_194567_ = ResourceKey.m_135788_(new ResourceLocation("worldgen/placed_feature"));

    public static final Registry<Block> f_122824_ = create("block");
    public static final Registry<Item> f_122827_ = create("item");
    public static final Registry<BlockEntityType<?>> f_122830_ = create("block_entity_type");
    public static final Registry<EntityType<?>> f_122826_ = create("entity_type");

    static {
        new Registry<>(f_122881_);
        new Registry<>(f_194567_);
    }

    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();

    private Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
        BY_KEY.put(key, this);
    }

    private static <T> Registry<T> create(String name) {
        return new Registry<>(ResourceKey.m_135788_(new ResourceLocation(name)));
    }

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> byKey(ResourceKey<? extends Registry<T>> key) {
        return (Registry<T>) BY_KEY.get(key);
    }

    public static <T> T m_122961_(Registry<? super T> registry, String path, T value) {
        registry.register(new ResourceLocation("minecraft", path), value);
        return value;
    }

    @Override
    public ResourceKey<? extends Registry<T>> getRegistryKey() {
        return key;
    }

    @Override
    public void register(ResourceLocation id, T value) {
        if (byId.containsKey(id) || byValue.containsKey(value)) {
            throw new IllegalStateException("Duplicate registration in " + key.m_135782_() + ": " + id);
        }
        byId.put(id, value);
        byValue.put(value, id);
    }

    /**
     * An unregistered value gives null here; Minecraft's block and item registries are defaulted
     * and give the air id instead.
     */
    public ResourceLocation m_7981_(T value) {
        return byValue.get(value);
    }

    /**
     * An unknown id gives null here; Minecraft's block and item registries are defaulted and
     * return air instead.
     */
    public T m_7745_(ResourceLocation id) {
        return byId.get(id);
    }

    public Set<ResourceLocation> m_6566_() {
        return Collections.unmodifiableSet(byId.keySet());
    }

    @Override
    public ResourceLocation getKey(T value) {
        return m_7981_(value);
    }

    @Override
    public T getValue(ResourceLocation id) {
        return m_7745_(id);
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return m_6566_();
    }

    @Override
    public Iterator<T> iterator() {
        return Collections.unmodifiableCollection(byId.values()).iterator();
    }
}
