// Stands in for NeoForge's RegisterKeyMappingsEvent: what it registers takes key presses.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.KeyMapping;
import net.neoforged.bus.api.Event;

public class RegisterKeyMappingsEvent extends Event {
    public void registerCategory(KeyMapping.Category category) {
        KeyMapping.CATEGORIES.add(category);
    }

    public void register(KeyMapping key) {
        KeyMapping.MAP.put(key.key, key);
    }
}
