/*
 * Registers the symmetry wand item in the "privira" namespace through a deferred item register;
 * the stacksTo(1) property keeps every wand stack at one item.
 */
package com.privira.item;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModItems {

    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("privira");

    public static final DeferredItem<PriviRaItem> SYMMETRY_WAND = ITEMS.registerItem(
            "symmetry_wand",
            PriviRaItem::new,
            new Item.Properties().stacksTo(1));

    private ModItems() {
    }
}
