// Stands in for Minecraft's Items: the items, by name.
package net.minecraft.world.item;

public class Items {
    public static final String ARROW = "arrow";
}
