// Stands in for Minecraft's Arrow: the plain arrow.
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class Arrow extends AbstractArrow {
    public Arrow(ServerLevel level, LivingEntity owner, ItemStack pickupItem, ItemStack weapon) {
        super(level, owner);
    }
}
