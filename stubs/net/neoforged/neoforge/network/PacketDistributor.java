// Stand-in for a NeoForge 21.1 class: only what the mod calls (see README).
package net.neoforged.neoforge.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    /** Sends the payload through its codec to the handler registered for its type, as the client's server player. */
    public static void sendToServer(CustomPacketPayload payload) {
        PayloadRegistrar.ServerBound<?> bound = PayloadRegistrar.TO_SERVER.get(payload.type());
        if (bound == null) {
            throw new UnsupportedOperationException("No server handler is registered for " + payload.type().id());
        }
        deliver(bound, payload);
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(PayloadRegistrar.ServerBound<T> bound, CustomPacketPayload payload) {
        // Runs the handler at once, in-process, unlike NeoForge, which sends the payload over the
        // connection.
        ByteBuf buffer = Unpooled.buffer();
        bound.codec().encode(buffer, (T) payload);
        T received = bound.codec().decode(buffer);
        ServerPlayer sender = Minecraft.getInstance().player.connection;
        bound.handler().handle(received, () -> sender);
    }
}
