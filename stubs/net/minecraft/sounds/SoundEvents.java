// Stands in for Minecraft's SoundEvents: the sounds, by name.
package net.minecraft.sounds;

public class SoundEvents {
    public static final String ARROW_SHOOT = "entity.arrow.shoot";
    public static final String FIRE_EXTINGUISH = "block.fire.extinguish";
    public static final String GENERIC_EXPLODE = "entity.generic.explode";
}
