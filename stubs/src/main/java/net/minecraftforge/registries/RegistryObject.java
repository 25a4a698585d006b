// Stand-in for Forge's RegistryObject.
package net.minecraftforge.registries;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private T value;

    RegistryObject(ResourceLocation id) {
        this.id = id;
    }

    void updateReference(T value) {
        this.value = value;
    }

    public ResourceLocation getId() {
        return id;
    }

    @Override
    public T get() {
        if (value == null) {
            throw new NullPointerException("Registry Object not present: " + id);
        }
        return value;
    }

    public Optional<Holder<T>> getHolder() {
        // The stored value is wrapped directly, while Forge fetches the holder from the registry.
        return value == null ? Optional.empty() : Optional.of(Holder.m_205709_(value));
    }
}
