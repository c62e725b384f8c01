// Stands in for Minecraft's ParticleTypes: the particles, by name.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final String CLOUD = "cloud";
    public static final String EXPLOSION = "explosion";
    public static final String SWEEP_ATTACK = "sweep_attack";
}
