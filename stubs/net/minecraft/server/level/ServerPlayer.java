// Stand-in for a Minecraft 1.21.1 class: only what the mod calls (see README).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    /** The chat lines this player was sent, oldest first. */
    public final List<Component> messages = new ArrayList<>();

    public ServerPlayer() {
        super(new Inventory());
    }

    public void sendSystemMessage(Component message) {
        // Only recorded here; Minecraft sends it to the player's client.
        messages.add(message);
    }
}
