// Stands in for Minecraft's AbstractArrow: flies from its shooter's eyes and hurts what it hits.
package net.minecraft.world.entity.projectile.arrow;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;

public class AbstractArrow extends Entity {
    public enum Pickup { DISALLOWED, ALLOWED }

    public Pickup pickup = Pickup.ALLOWED;
    private final Entity owner;

    public AbstractArrow(ServerLevel level, LivingEntity owner) {
        super(level);
        this.owner = owner;
        // 1.62 blocks up is a player's eye height.
        x = owner.getX();
        y = owner.getY() + 1.62;
        z = owner.getZ();
    }

    /**
     * No spread or inherited shooter motion, unlike Minecraft.
     */
    public void shootFromRotation(Entity shooter, float xRot, float yRot, float roll, float speed, float inaccuracy) {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(yRot);
        dx = -Math.sin(yaw) * Math.cos(pitch) * speed;
        dy = -Math.sin(pitch) * speed;
        dz = Math.cos(yaw) * Math.cos(pitch) * speed;
    }

    // Moves along this tick's path in tenths; the first living entity met, but the owner, is hit.
    @Override
    public void tick() {
        // 2 damage for each block a tick of speed, rounded up.
        float damage = (float) Math.ceil(2 * Math.sqrt(dx * dx + dy * dy + dz * dz));
        // Flies straight; Minecraft's arrows slow down and fall each tick.
        for (int step = 0; step < 10; step++) {
            x += dx / 10;
            y += dy / 10;
            z += dz / 10;
            List<LivingEntity> hit = level.getEntitiesOfClass(LivingEntity.class, new AABB(x, y, z, x, y, z),
                    entity -> entity != owner && entity.isAlive());
            if (!hit.isEmpty()) {
                hit.get(0).hurtServer(level, new DamageSource(this), damage);
                removed = true;
                return;
            }
        }
    }
}
