// Stands in for NeoForge's LivingEvent: an event about one living entity.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.Event;

public class LivingEvent extends Event {
    private final LivingEntity entity;

    public LivingEvent(LivingEntity entity) {
        this.entity = entity;
    }

    public LivingEntity getEntity() {
        return entity;
    }

    // Posted when another entity checks how well this one can be seen; starts at 1.0.
    public static class LivingVisibilityEvent extends LivingEvent {
        private double visibilityModifier = 1.0;

        public LivingVisibilityEvent(LivingEntity entity) {
            super(entity);
        }

        public void modifyVisibility(double modifier) {
            visibilityModifier *= modifier;
        }

        public double getVisibilityModifier() {
            return visibilityModifier;
        }
    }
}
