// Stand-in for a NeoForge 21.1 class: only what the mod calls (see README).
package net.neoforged.neoforge.registries;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.Event;

/** Posted on the mod bus; the items registered go into the host's registry. */
public class RegisterEvent extends Event {
    private final Map<ResourceLocation, Item> items;

    public RegisterEvent(Map<ResourceLocation, Item> items) {
        this.items = items;
    }

    public void register(ResourceLocation id, Item item) {
        items.put(id, item);
    }
}
