package com.privira.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/**
 * Client-to-server request to change which axes a held wand mirrors over. If the wand already
 * has a plane, its center is kept and only the axes change. {@link MirrorAxesHandler} handles it.
 *
 * @param mainHand whether the wand is in the main (true) or off hand (false)
 */
public record MirrorAxesPayload(boolean mirrorX, boolean mirrorY, boolean mirrorZ, boolean octagonal, boolean mainHand) implements CustomPacketPayload {
    /**
     * The id under which this payload is registered and sent; client and server must agree on it.
     */
    public static final Type<MirrorAxesPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("privira", "mirror_axes"));

    /**
     * Five booleans in field order; reordering fields here changes the wire layout and breaks
     * older clients.
     */
    public static final StreamCodec<ByteBuf, MirrorAxesPayload> STREAM_CODEC = StreamCodec.composite(
        ByteBufCodecs.BOOL, MirrorAxesPayload::mirrorX,
        ByteBufCodecs.BOOL, MirrorAxesPayload::mirrorY,
        ByteBufCodecs.BOOL, MirrorAxesPayload::mirrorZ,
        ByteBufCodecs.BOOL, MirrorAxesPayload::octagonal,
        ByteBufCodecs.BOOL, MirrorAxesPayload::mainHand,
        MirrorAxesPayload::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
