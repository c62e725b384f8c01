package dev.minecraft.tatamoc;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

// "INVISIBILITY" is a standard status effect that already exists in
// Minecraft's MobEffects registry. We're just applying it ourselves instead
// of via a potion or beacon.
public class InvisibilityToggle {

    /**
     * At 20 ticks a second this is 5 seconds; the action-bar message below hardcodes "5 seconds",
     * so change both together.
     */
    private static final int DURATION_TICKS = 20 * 5;

    // The last-used time is stored on the player's own persistent data;
    // -COOLDOWN_TICKS as the default means "never used yet".
    private static final long COOLDOWN_TICKS = 20 * 60;
    private static final String LAST_USED_KEY = "tatamoc_last_invisibility";

    // Applies invisibility to the player unless it is still recharging.
    public static void activate(ServerPlayer player) {
        long now = player.level().getGameTime();
        // With this default a first use gives ticksWaited = now + COOLDOWN_TICKS, so for any
        // non-negative game time it is never blocked.
        long lastUsed = player.getPersistentData().getLongOr(LAST_USED_KEY, -COOLDOWN_TICKS);
        long ticksWaited = now - lastUsed;

        if (ticksWaited < COOLDOWN_TICKS) {
            // Rounded up: 1190 ticks waited leaves 10 ticks, ceil(0.5) = 1, so it shows "1s"
            // rather than "0s" while still locked.
            long secondsLeft = (long) Math.ceil((COOLDOWN_TICKS - ticksWaited) / 20.0);
            player.sendOverlayMessage(Component.literal(
                    "Invisibility is recharging... " + secondsLeft + "s left"));
            return;
        }

        // Stored before the effect is applied, so the cooldown counts from activation, not from
        // when invisibility wears off.
        player.getPersistentData().putLong(LAST_USED_KEY, now);

        // MobEffectInstance's constructor takes (effect, duration-in-ticks,
        // amplifier). The three trailing booleans control the ambient flag,
        // the particles and the icon - we turn the particles off so
        // invisibility is actually *invisible*, not just tinted-white-swirly.
        MobEffectInstance invisibility = new MobEffectInstance(
                MobEffects.INVISIBILITY,
                DURATION_TICKS,
                // amplifier 0 = "level 1" of the effect; higher numbers are a
                // stronger version of the same effect, not a longer duration.
                0,
                false,   // ambient (beacon-style reduced visuals)
                false,   // visible (particle swirl - off)
                true     // showIcon - still show it in the player's inventory
        );
        player.addEffect(invisibility);

        // sendOverlayMessage shows the text on the action bar.
        player.sendOverlayMessage(Component.literal("You are invisible for 5 seconds! 👻"));
    }
}
