/*
 * Registers the mod's three empty client-to-server payloads when NeoForge fires the payload
 * registration event. Each payload is routed to a handler that calls the matching ability's static
 * entry point once the sender is confirmed as a server player. No payload carries data, so the
 * handlers read only the sending player from the context.
 */
package dev.minecraft.tatamoc.network;

import dev.minecraft.tatamoc.InvisibilityToggle;
import dev.minecraft.tatamoc.MachineGun;
import dev.minecraft.tatamoc.Shockwave;
import dev.minecraft.tatamoc.TatamocMod;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@EventBusSubscriber(modid = TatamocMod.MOD_ID)
public class ModNetworking {

    @SubscribeEvent
    public static void registerPayloads(RegisterPayloadHandlersEvent event) {
        // This version string is shared by all three payloads registered through this registrar.
        PayloadRegistrar registrar = event.registrar("1");

        registrar.playToServer(
                ToggleInvisibilityPayload.TYPE,
                ToggleInvisibilityPayload.STREAM_CODEC,
                ModNetworking::handleToggle
        );
        registrar.playToServer(
                ShockwavePayload.TYPE,
                ShockwavePayload.STREAM_CODEC,
                ModNetworking::handleShockwave
        );
        registrar.playToServer(
                MachineGunPayload.TYPE,
                MachineGunPayload.STREAM_CODEC,
                ModNetworking::handleMachineGun
        );
    }

    private static void handleToggle(ToggleInvisibilityPayload payload, IPayloadContext context) {
        // The ability runs only when the context's player is a ServerPlayer; otherwise the packet
        // is ignored. The same guard is used in each handler.
        if (context.player() instanceof ServerPlayer sp) {
            InvisibilityToggle.activate(sp);
        }
    }

    private static void handleShockwave(ShockwavePayload payload, IPayloadContext context) {
        if (context.player() instanceof ServerPlayer sp) {
            Shockwave.trigger(sp);
        }
    }

    private static void handleMachineGun(MachineGunPayload payload, IPayloadContext context) {
        if (context.player() instanceof ServerPlayer sp) {
            MachineGun.trigger(sp);
        }
    }
}
