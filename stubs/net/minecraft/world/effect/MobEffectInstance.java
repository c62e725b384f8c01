// Stands in for Minecraft's MobEffectInstance: an effect on an entity for a number of ticks.
package net.minecraft.world.effect;

public class MobEffectInstance {
    public final String effect;
    public int duration;
    public final int amplifier;
    public final boolean visible;
    public final boolean showIcon;

    /**
     * Drops ambient, which Minecraft's keeps.
     */
    public MobEffectInstance(String effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.visible = visible;
        this.showIcon = showIcon;
    }
}
