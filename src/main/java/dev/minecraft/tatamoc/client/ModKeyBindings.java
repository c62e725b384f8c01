package dev.minecraft.tatamoc.client;

import com.mojang.blaze3d.platform.InputConstants;

import dev.minecraft.tatamoc.TatamocMod;

import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

import org.lwjgl.glfw.GLFW;

// Key mappings only get registered client-side; dedicated servers must
// never run this.
@EventBusSubscriber(modid = TatamocMod.MOD_ID, value = Dist.CLIENT)
public class ModKeyBindings {

    // The key category all of the mod's key mappings are listed under.
    public static final KeyMapping.Category SUPERPOWERS =
            new KeyMapping.Category(
                    Identifier.fromNamespaceAndPath(TatamocMod.MOD_ID, "superpowers"));

    /**
     * The string is a translation key for the controls menu. GLFW_KEY_I is only the default, and
     * players can rebind it.
     */
    public static final KeyMapping TOGGLE_INVISIBILITY = new KeyMapping(
            "key.tatamoc.toggle",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_I,
            SUPERPOWERS
    );

    public static final KeyMapping SHOCKWAVE = new KeyMapping(
            "key.tatamoc.shockwave",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_G,
            SUPERPOWERS
    );

    public static final KeyMapping MACHINE_GUN = new KeyMapping(
            "key.tatamoc.machine_gun",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_M,
            SUPERPOWERS
    );

    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        // Until they are registered here, the KeyMappings above only exist
        // as Java objects.
        event.registerCategory(SUPERPOWERS);
        // The category is registered before the mappings that name it. Any new KeyMapping field
        // must also be registered here, or it won't appear in the controls menu.
        event.register(TOGGLE_INVISIBILITY);
        event.register(SHOCKWAVE);
        event.register(MACHINE_GUN);
    }
}
