// Stand-in for a Minecraft 1.21.1 class: only what the mod calls (see README).
package net.minecraft.world.inventory;

public class AbstractContainerMenu {
    /** Client and server share one inventory on this host, so there is nothing to send. */
    public void broadcastChanges() {
    }
}
