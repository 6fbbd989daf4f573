// Stand-in for a Minecraft 1.21.1 class: only what the mod calls (see README).
package net.minecraft.client.player;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

/** The client's player; it shares its inventory with the server player that its connection reaches. */
public class LocalPlayer extends Player {
    /**
     * In Minecraft a LocalPlayer's connection is a ClientPacketListener, not a server player.
     */
    public final ServerPlayer connection;

    public LocalPlayer(ServerPlayer connection) {
        super(connection.getInventory());
        this.connection = connection;
    }
}
