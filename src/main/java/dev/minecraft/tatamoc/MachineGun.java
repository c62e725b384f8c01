package dev.minecraft.tatamoc;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * trigger starts a burst and onPlayerTick fires it; the whole state lives in three persistent-data
 * keys on the player.
 */
@EventBusSubscriber(modid = TatamocMod.MOD_ID)
public class MachineGun {

    // 4 ticks apart = 5 arrows per second, for 8 seconds straight = 40 arrows.
    private static final long TICKS_BETWEEN_SHOTS = 4;
    private static final long FIRING_TICKS = 8 * 20;
    // 60 seconds after the burst ends before you can fire again, regardless
    // of whether the whole 8 seconds was actually used or cut short.
    private static final long COOLDOWN_TICKS = 60 * 20;

    // Fast arrows with a small spread.
    private static final float ARROW_SPEED = 3.0F;
    private static final float SPREAD = 1.0F;

    private static final String FIRING_UNTIL_KEY = "tatamoc_gun_firing_until";
    private static final String FIRING_KEY = "tatamoc_gun_firing";
    private static final String LAST_SHOT_KEY = "tatamoc_gun_last_shot";

    // Marks every arrow this class fires as a "bullet", so onArrowHit below
    // can recognize it.
    private static final String BULLET_KEY = "tatamoc_bullet";

    public static void trigger(ServerPlayer player) {
        long now = player.level().getGameTime();
        CompoundTag data = player.getPersistentData();

        // Presses during a running burst are ignored, so pressing again neither restarts nor
        // extends it.
        if (data.getBooleanOr(FIRING_KEY, false)) {
            return;
        }

        // While idle, this key holds the tick the last burst actually ended, because onPlayerTick
        // rewrites it. The -COOLDOWN_TICKS default makes readyAt 0, so the first trigger always
        // passes.
        long firingUntil = data.getLongOr(FIRING_UNTIL_KEY, -COOLDOWN_TICKS);
        long readyAt = firingUntil + COOLDOWN_TICKS;
        if (now < readyAt) {
            long secondsLeft = (long) Math.ceil((readyAt - now) / 20.0);
            player.sendOverlayMessage(Component.literal(
                    "Machine gun is recharging... " + secondsLeft + "s left"));
            return;
        }

        data.putLong(FIRING_UNTIL_KEY, now + FIRING_TICKS);
        data.putBoolean(FIRING_KEY, true);
        // -TICKS_BETWEEN_SHOTS so the very first tick after triggering is
        // already allowed to shoot.
        data.putLong(LAST_SHOT_KEY, now - TICKS_BETWEEN_SHOTS);
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        // Firing only happens on the server side.
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        CompoundTag data = player.getPersistentData();
        if (!data.getBooleanOr(FIRING_KEY, false)) {
            return;
        }

        ServerLevel level = player.level();
        long now = level.getGameTime();
        // The 0L default is only reached if FIRING_KEY is set without this key; then the burst
        // ends on the spot.
        long firingUntil = data.getLongOr(FIRING_UNTIL_KEY, 0L);

        // Death ends the burst the same way running out does, with the same message and sound.
        if (now >= firingUntil || !player.isAlive()) {
            data.putBoolean(FIRING_KEY, false);
            // Store the moment firing actually stopped, so the cooldown
            // counts from here even if the burst was cut short.
            data.putLong(FIRING_UNTIL_KEY, now);
            player.sendOverlayMessage(Component.literal("Machine gun is empty! Recharging for 60s..."));
            level.playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.FIRE_EXTINGUISH, SoundSource.PLAYERS,
                    1.0F, 1.0F);
            return;
        }

        long lastShot = data.getLongOr(LAST_SHOT_KEY, 0L);
        // A skipped tick leaves LAST_SHOT_KEY alone, so shots stay at most one per
        // TICKS_BETWEEN_SHOTS ticks.
        if (now - lastShot < TICKS_BETWEEN_SHOTS) {
            return; // rate-limit: too soon since the last shot, wait
        }
        data.putLong(LAST_SHOT_KEY, now);

        shootArrow(level, player);
        // Here firingUntil - now is between 1 and 160, so timeBar gets 1 to 8 filled squares.
        player.sendOverlayMessage(Component.literal("RAT-A-TAT! " + timeBar(firingUntil - now)));
    }

    private static void shootArrow(ServerLevel level, ServerPlayer player) {
        // The arrow is spawned without consuming any item from the player's
        // inventory.
        Arrow arrow = new Arrow(level, player, new ItemStack(Items.ARROW), null);
        // Disallow pickup so the player isn't slowly buried in their own
        // stream of ammo as it piles up around them every 4 ticks.
        arrow.pickup = AbstractArrow.Pickup.DISALLOWED;
        // Tagged before it's spawned into the level, so the very first hit
        // this arrow can land is already recognized via onArrowHit below.
        arrow.getPersistentData().putBoolean(BULLET_KEY, true);

        // shootFromRotation aims along the player's look direction.
        arrow.shootFromRotation(player, player.getXRot(), player.getYRot(),
                0.0F, ARROW_SPEED, SPREAD);

        level.addFreshEntity(arrow);
        level.playSound(null, player.getX(), player.getY(), player.getZ(),
                SoundEvents.ARROW_SHOOT, SoundSource.PLAYERS,
                0.6F, 1.8F); // lower volume + higher pitch = more "machine gun" than "bow draw"
    }

    // LivingDamageEvent.Post fires after the damage is applied, so resetting
    // invulnerableTime here clears the invulnerability window the hit just
    // started, letting the next bullet deal damage right away.
    @SubscribeEvent
    public static void onArrowHit(LivingDamageEvent.Post event) {
        // Only arrows tagged in shootArrow qualify; other arrows keep the normal invulnerability
        // window.
        if (!(event.getSource().getDirectEntity() instanceof Arrow arrow)
                || !arrow.getPersistentData().getBooleanOr(BULLET_KEY, false)) {
            return;
        }

        event.getEntity().invulnerableTime = 0;
    }

    /**
     * totalSeconds must equal FIRING_TICKS / 20. If secondsLeft exceeded it, repeat would get a
     * negative count and throw IllegalArgumentException. Example: 35 ticks left gives ceil(1.75) =
     * 2, shown as "■■□□□□□□".
     */
    private static String timeBar(long ticksLeft) {
        int totalSeconds = 8;
        int secondsLeft = (int) Math.ceil(ticksLeft / 20.0);
        return "■".repeat(secondsLeft) + "□".repeat(totalSeconds - secondsLeft);
    }
}
