// Stands in for Minecraft's MobEffects: the status effects, by name.
package net.minecraft.world.effect;

public class MobEffects {
    public static final String INVISIBILITY = "invisibility";
}
