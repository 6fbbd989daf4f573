// Stand-in for a NeoForge 21.1 class: only what the mod calls (see README).
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class DeferredItem<T extends Item> implements Supplier<T> {
    private final ResourceLocation id;
    private final Supplier<T> factory;
    private T value;

    /**
     * Keyed by a ResourceLocation here; NeoForge's DeferredItem takes a ResourceKey.
     */
    DeferredItem(ResourceLocation id, Supplier<T> factory) {
        this.id = id;
        this.factory = factory;
    }

    void create(RegisterEvent event) {
        value = factory.get();
        event.register(id, value);
    }

    @Override
    public T get() {
        if (value == null) {
            throw new NullPointerException("Trying to access unbound value: " + id);
        }
        return value;
    }
}
