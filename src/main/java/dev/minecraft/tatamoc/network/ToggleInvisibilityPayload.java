/*
 * Field-less payload a client sends to activate invisibility on the server, registered under the
 * path "toggle".
 */
package dev.minecraft.tatamoc.network;

import dev.minecraft.tatamoc.TatamocMod;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record ToggleInvisibilityPayload() implements CustomPacketPayload {
    public static final ToggleInvisibilityPayload INSTANCE = new ToggleInvisibilityPayload();
    public static final Type<ToggleInvisibilityPayload> TYPE = new Type<>(Identifier.fromNamespaceAndPath(TatamocMod.MOD_ID, "toggle"));
    /**
     * Because the record has no components, every instance is equal, so the unit codec can always
     * decode to INSTANCE.
     */
    public static final StreamCodec<ByteBuf, ToggleInvisibilityPayload> STREAM_CODEC = StreamCodec.unit(INSTANCE);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
