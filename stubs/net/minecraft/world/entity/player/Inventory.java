// Stand-in for a Minecraft 1.21.1 class: only what the mod calls (see README).
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

/** 36 slots, the selected one being the main hand, and the off hand. */
public class Inventory {
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
    public final List<ItemStack> offhand = Arrays.asList(ItemStack.EMPTY);
    public int selected;
}
