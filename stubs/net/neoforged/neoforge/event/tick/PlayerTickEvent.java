// Stands in for NeoForge's PlayerTickEvent: Post follows each player's tick.
package net.neoforged.neoforge.event.tick;

import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.event.entity.living.LivingEvent;

public class PlayerTickEvent {
    public static class Post extends LivingEvent {
        public Post(Player player) {
            super(player);
        }
    }
}
