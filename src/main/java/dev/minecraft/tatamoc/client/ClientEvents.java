package dev.minecraft.tatamoc.client;

import dev.minecraft.tatamoc.TatamocMod;
import dev.minecraft.tatamoc.network.MachineGunPayload;
import dev.minecraft.tatamoc.network.ShockwavePayload;
import dev.minecraft.tatamoc.network.ToggleInvisibilityPayload;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderPlayerEvent;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;

// Client-only handlers - these must never run on a dedicated server.
@EventBusSubscriber(modid = TatamocMod.MOD_ID, value = Dist.CLIENT)
public class ClientEvents {

    // Sends a payload to the server for every key press; the server does
    // the actual work.
    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        // consumeClick, not isDown, so each press is handled exactly once.
        while (ModKeyBindings.TOGGLE_INVISIBILITY.consumeClick()) {
            // Cooldowns are checked only on the server, so an early press just earns a recharge
            // message.
            ClientPacketDistributor.sendToServer(
                    ToggleInvisibilityPayload.INSTANCE);
        }

        while (ModKeyBindings.SHOCKWAVE.consumeClick()) {
            ClientPacketDistributor.sendToServer(
                    ShockwavePayload.INSTANCE);
        }

        // A press during a running burst is still sent; MachineGun.trigger drops it on the server.
        while (ModKeyBindings.MACHINE_GUN.consumeClick()) {
            ClientPacketDistributor.sendToServer(MachineGunPayload.INSTANCE);
        }
    }

    // RenderPlayerEvent.Pre is cancelable - calling setCanceled(true) here is
    // what actually prevents a player from rendering at all.
    @SubscribeEvent
    public static void onRenderPlayer(RenderPlayerEvent.Pre<?> event) {
        // isInvisibleToPlayer means this player is invisible to the local
        // player.
        if (event.getRenderState().isInvisibleToPlayer) {
            // Cancelling skips rendering this player for this frame only. This is decided again
            // every frame, so the player shows up again as soon as the flag is clear.
            event.setCanceled(true);
        }
    }
}
