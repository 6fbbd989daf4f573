// Stand-in for a NeoForge 21.1 class: only what the mod calls (see README).
package net.neoforged.neoforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister {
    public static Items createItems(String namespace) {
        return new Items(namespace);
    }

    /** Creates its items when the registry event reaches the bus it was registered to. */
    public static class Items {
        private final String namespace;
        private final List<DeferredItem<?>> entries = new ArrayList<>();

        private Items(String namespace) {
            this.namespace = namespace;
        }

        public <I extends Item> DeferredItem<I> registerItem(String name, Function<Item.Properties, ? extends I> factory,
                Item.Properties properties) {
            DeferredItem<I> item = new DeferredItem<>(ResourceLocation.fromNamespaceAndPath(namespace, name),
                    () -> factory.apply(properties));
            entries.add(item);
            return item;
        }

        public void register(IEventBus bus) {
            // Calling this twice adds a second listener here; NeoForge throws instead.
            bus.addListener(RegisterEvent.class, event -> entries.forEach(entry -> entry.create(event)));
        }
    }
}
