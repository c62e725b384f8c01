// Stands in for Minecraft's KeyMapping: a named control bound to a key, counting its presses.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.resources.Identifier;

public class KeyMapping {
    // The registered categories and key mappings, in the game's controls; only these take presses.
    public static final List<Category> CATEGORIES = new ArrayList<>();
    public static final Map<Integer, KeyMapping> MAP = new LinkedHashMap<>();

    public final String name;
    public final int key;
    public final Category category;
    private int clickCount;

    /**
     * Unlike Minecraft's, this constructor registers nothing and ignores the type.
     */
    public KeyMapping(String name, InputConstants.Type type, int key, Category category) {
        this.name = name;
        this.key = key;
        this.category = category;
    }

    // A press of the key, from the keyboard.
    public static void click(int key) {
        KeyMapping mapping = MAP.get(key);
        if (mapping != null) {
            mapping.clickCount++;
        }
    }

    public boolean consumeClick() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }

    public record Category(Identifier id) {
    }
}
