package dev.minecraft.tatamoc;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingEvent;

// @EventBusSubscriber registers the @SubscribeEvent methods here
// automatically when the mod loads.
@EventBusSubscriber(modid = TatamocMod.MOD_ID)
public class InvisibilityEvents {

    // LivingVisibilityEvent fires whenever another entity checks how well
    // a living entity can be seen.
    @SubscribeEvent
    public static void onVisibilityCheck(LivingEvent.LivingVisibilityEvent event) {
        // The event fires for every living entity, not just players, so
        // pattern-match on the entity type first.
        if (event.getEntity() instanceof Player player
                && player.hasEffect(MobEffects.INVISIBILITY)) {
            // A visibility of 0.0 means "can't be seen", no matter how
            // close the checking entity is.
            event.modifyVisibility(0.0);
        }
    }
}
