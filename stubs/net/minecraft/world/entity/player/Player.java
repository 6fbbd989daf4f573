// Stand-in for a Minecraft 1.21.1 class: only what the mod calls (see README).
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

public class Player extends Entity {
    public final AbstractContainerMenu containerMenu = new AbstractContainerMenu();
    private final Inventory inventory;
    private boolean shiftKeyDown;
    private boolean creative;

    protected Player(Inventory inventory) {
        this.inventory = inventory;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getMainHandItem() {
        return inventory.items.get(inventory.selected);
    }

    public ItemStack getOffhandItem() {
        return inventory.offhand.get(0);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? getMainHandItem() : getOffhandItem();
    }

    public boolean isShiftKeyDown() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public boolean isCreative() {
        return creative;
    }

    /**
     * Minecraft's Player has no such setter; its isCreative follows the player's game mode.
     */
    public void setCreative(boolean creative) {
        this.creative = creative;
    }
}
