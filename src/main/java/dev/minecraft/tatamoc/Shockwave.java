package dev.minecraft.tatamoc;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

/**
 * A one-shot blast around the player whose damage and knockback both shrink with distance, on a
 * one-minute cooldown.
 */
public class Shockwave {

    private static final double RADIUS = 8;

    private static final float MAX_DAMAGE = 12.0F;

    // Falls off linearly with distance - full force point-blank, near zero
    // at the very edge.
    private static final double MAX_PUSH = 2;

    private static final long COOLDOWN_TICKS = 20 * 60; // a full minute

    // Persistent-data key for the per-player cooldown.
    private static final String LAST_USED_KEY = "tatamoc_last_shockwave";

    public static void trigger(ServerPlayer player) {
        ServerLevel level = player.level();
        long now = level.getGameTime();
        // Same default trick as the other cooldowns: a player who has never used it is never
        // blocked.
        long lastUsed = player.getPersistentData().getLongOr(LAST_USED_KEY, -COOLDOWN_TICKS);
        long ticksWaited = now - lastUsed;

        if (ticksWaited < COOLDOWN_TICKS) {
            long secondsLeft = (long) Math.ceil((COOLDOWN_TICKS - ticksWaited) / 20.0);
            player.sendOverlayMessage(Component.literal("Shockwave is recharging... " + secondsLeft + "s left"));
            return;
        }

        // Stored before targets are found, so a blast that hits nobody still uses up the cooldown.
        player.getPersistentData().putLong(LAST_USED_KEY, now);

        // The inflated box is square, so its corners reach past RADIUS. The distance check in the
        // loop trims the hit area down to the radius.
        List<LivingEntity> targets = level.getEntitiesOfClass(
                LivingEntity.class, player.getBoundingBox().inflate(RADIUS),
                entity -> entity != player && entity.isAlive()
        );

        // playerAttack(player) credits any kills to the player.
        DamageSource damageSource = player.damageSources().playerAttack(player);

        for (LivingEntity target : targets) {
            double distance = target.distanceTo(player);
            if (distance > RADIUS) {
                continue;
            }

            // 1.0 when point-blank, 0.0 at the very edge - drives both the
            // damage falloff and the knockback strength below, so the closer
            // you were, the harder you got both hurt *and* pushed away.
            double strength = 1.0 - (distance / RADIUS);

            // Example: a target 6 blocks away gives strength 0.25, so 3 damage and a push of 2 *
            // 0.25 + 0.5 = 1.0.
            float damage = (float) (MAX_DAMAGE * strength);
            target.hurtServer(level, damageSource, damage);

            // knockback pushes the target away from the given direction, so
            // passing the vector towards the player sends it outward.
            double towardsPlayerX = player.getX() - target.getX();
            double towardsPlayerZ = player.getZ() - target.getZ();
            // The +0.5 floor means even a target at the very edge still gets pushed.
            target.knockback(MAX_PUSH * strength + 0.5, towardsPlayerX, towardsPlayerZ, damageSource, damage);
            // Makes the server send the new velocity to clients.
            target.hurtMarked = true;
        }

        spawnRingParticles(level, player);
        level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.GENERIC_EXPLODE, SoundSource.PLAYERS, 1.0F, 1.2F);
    }

    private static void spawnRingParticles(ServerLevel level, ServerPlayer player) {
        double x = player.getX();
        double y = player.getY() + 0.3;
        double z = player.getZ();

        // A horizontal ring pushing *outward*: with a count of 0, each CLOUD
        // particle uses its offset as a direction to fly in. SWEEP_ATTACK
        // arcs mark a ring 2 blocks out.
        for (int degrees = 0; degrees < 360; degrees += 5) {
            // 5-degree steps give 72 directions around the full circle.
            double angle = Math.toRadians(degrees);
            double directionX = Math.cos(angle);
            double directionZ = Math.sin(angle);

            level.sendParticles(ParticleTypes.CLOUD, x, y, z, 0, directionX, 0.0, directionZ, 0.8);
            level.sendParticles(ParticleTypes.SWEEP_ATTACK, x + directionX * 2, y + 0.5, z + directionZ * 2, 1, 0.0, 0.0, 0.0, 0.0);
        }

        level.sendParticles(ParticleTypes.EXPLOSION, x, y, z, 1, 0.0, 0.0, 0.0, 0.0);
    }
}
