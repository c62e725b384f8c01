/*
 * Empty payload a client sends to ask the server to trigger the machine gun; the record has no
 * fields, so only its type identifier carries meaning.
 */
package dev.minecraft.tatamoc.network;

import dev.minecraft.tatamoc.TatamocMod;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record MachineGunPayload() implements CustomPacketPayload {
    public static final MachineGunPayload INSTANCE = new MachineGunPayload();
    public static final Type<MachineGunPayload> TYPE = new Type<>(Identifier.fromNamespaceAndPath(TatamocMod.MOD_ID, "machine_gun"));
    /**
     * The unit codec writes no bytes and decodes every packet to INSTANCE.
     */
    public static final StreamCodec<ByteBuf, MachineGunPayload> STREAM_CODEC = StreamCodec.unit(INSTANCE);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
