// Stands in for Minecraft's CompoundTag: named values kept on an entity.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    public long getLongOr(String key, long defaultValue) {
        return values.get(key) instanceof Long value ? value : defaultValue;
    }

    public boolean getBooleanOr(String key, boolean defaultValue) {
        return values.get(key) instanceof Boolean value ? value : defaultValue;
    }

    public void putLong(String key, long value) {
        values.put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        values.put(key, value);
    }
}
