// Stands in for NeoForge's ClientPacketDistributor: sends payloads from the client to the server.
package net.neoforged.neoforge.client.network;

import java.util.function.BiConsumer;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class ClientPacketDistributor {
    // The server's player for this client's connection.
    public static ServerPlayer connected;

    /**
     * This stub runs the server handler at once, in the same call; NeoForge sends the payload over
     * the connection.
     */
    public static void sendToServer(CustomPacketPayload payload) {
        BiConsumer<CustomPacketPayload, Player> handler = PayloadRegistrar.TO_SERVER.get(payload.type());
        if (handler == null) {
            throw new IllegalStateException("Unregistered payload " + payload.type().id());
        }
        handler.accept(payload, connected);
    }
}
