// Stands in for Minecraft's Entity: a thing in the level with a position, a velocity and its own data.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.phys.AABB;

public class Entity {
    protected final ServerLevel level;
    public double x, y, z;
    // Velocity, in blocks a tick.
    public double dx, dy, dz;
    // Pitch and yaw, in degrees; yaw 0 looks south (+Z).
    public float xRot, yRot;
    public boolean removed;
    private final CompoundTag persistentData = new CompoundTag();

    public Entity(ServerLevel level) {
        this.level = level;
    }

    public ServerLevel level() {
        return level;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public float getXRot() {
        return xRot;
    }

    public float getYRot() {
        return yRot;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    public AABB getBoundingBox() {
        // Every entity gets a player-sized box here; Minecraft sizes it by entity type.
        return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
    }

    public float distanceTo(Entity other) {
        return (float) Math.sqrt(Math.pow(x - other.x, 2) + Math.pow(y - other.y, 2) + Math.pow(z - other.z, 2));
    }

    public boolean isAlive() {
        return !removed;
    }

    public DamageSources damageSources() {
        return new DamageSources();
    }

    public void tick() {
    }
}
