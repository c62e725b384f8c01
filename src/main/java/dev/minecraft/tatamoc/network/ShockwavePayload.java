/*
 * Field-less payload a client sends to set off the shockwave on the server; the message is
 * identified by its type alone.
 */
package dev.minecraft.tatamoc.network;

import dev.minecraft.tatamoc.TatamocMod;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record ShockwavePayload() implements CustomPacketPayload {
    public static final ShockwavePayload INSTANCE = new ShockwavePayload();
    /**
     * The path "shockwave" keeps this type distinct from the "toggle" and "machine_gun" payloads.
     */
    public static final Type<ShockwavePayload> TYPE = new Type<>(Identifier.fromNamespaceAndPath(TatamocMod.MOD_ID, "shockwave"));
    public static final StreamCodec<ByteBuf, ShockwavePayload> STREAM_CODEC = StreamCodec.unit(INSTANCE);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
