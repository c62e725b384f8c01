// Stands in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

/**
 * Adds nothing to LivingEntity here, unlike the game's Player.
 */
public class Player extends LivingEntity {
    public Player(ServerLevel level) {
        super(level);
    }
}
