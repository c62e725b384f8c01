// Stands in for NeoForge's PayloadRegistrar: keeps each payload type's way to the server handler.
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class PayloadRegistrar {
    /**
     * A second registration of a type replaces the first here; NeoForge rejects duplicates.
     */
    public static final Map<CustomPacketPayload.Type<?>, BiConsumer<CustomPacketPayload, Player>> TO_SERVER = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type,
            StreamCodec<? super ByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
        // Writes the payload to a buffer, reads it back on the server and handles it for the sender.
        TO_SERVER.put(type, (payload, sender) -> {
            ByteBuf buffer = Unpooled.buffer();
            codec.encode(buffer, (T) payload);
            handler.accept(codec.decode(buffer), () -> sender);
        });
        return this;
    }
}
