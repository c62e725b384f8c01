// Stands in for NeoForge's LivingDamageEvent: Post follows damage that was applied.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public class LivingDamageEvent {
    public static class Post extends LivingEvent {
        private final DamageSource source;

        public Post(LivingEntity entity, DamageSource source) {
            super(entity);
            this.source = source;
        }

        public DamageSource getSource() {
            return source;
        }
    }
}
