// Stands in for Minecraft's LivingEntity: a mob or player, with health and status effects.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingEvent;

public class LivingEntity extends Entity {
    public float health = 20;
    // Ticks left of the hurt cooldown; while above 10, hits do nothing.
    public int invulnerableTime;
    public boolean hurtMarked;
    private final Map<String, MobEffectInstance> effects = new HashMap<>();

    public LivingEntity(ServerLevel level) {
        super(level);
    }

    public void addEffect(MobEffectInstance effect) {
        effects.put(effect.effect, effect);
    }

    public boolean hasEffect(String effect) {
        return effects.containsKey(effect);
    }

    public MobEffectInstance getEffect(String effect) {
        return effects.get(effect);
    }

    public void hurtServer(ServerLevel level, DamageSource source, float amount) {
        // Blocks all such hits; Minecraft still deals any excess over the last hit.
        if (invulnerableTime > 10) {
            return;
        }
        health = Math.max(0, health - amount);
        invulnerableTime = 20;
        NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(this, source));
    }

    // Sets the velocity away from the direction (x, z).
    public void knockback(double strength, double x, double z, DamageSource source, float damage) {
        // Replaces the velocity; Minecraft adds half the old one.
        double length = Math.sqrt(x * x + z * z);
        dx = -x / length * strength;
        dz = -z / length * strength;
    }

    // How well others see this entity, from 0.0 to 1.0.
    public double getVisibilityPercent() {
        return NeoForge.EVENT_BUS.post(new LivingEvent.LivingVisibilityEvent(this)).getVisibilityModifier();
    }

    @Override
    public boolean isAlive() {
        return super.isAlive() && health > 0;
    }

    @Override
    public void tick() {
        if (invulnerableTime > 0) {
            invulnerableTime--;
        }
        effects.values().removeIf(effect -> --effect.duration <= 0);
    }
}
