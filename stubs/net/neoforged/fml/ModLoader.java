// Stands in for NeoForge's mod loader: finds the mod by its neoforge.mods.toml and starts it.
package net.neoforged.fml;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

public class ModLoader {

    // Constructs the @Mod class, registers the mod's subscribers for this side, then lets them register.
    public static void load(Dist dist) throws Exception {
        URL toml = ModLoader.class.getResource("/META-INF/neoforge.mods.toml");
        Matcher modId = Pattern.compile("modId\\s*=\\s*\"(.+)\"").matcher(new String(toml.openStream().readAllBytes()));
        modId.find();
        Path root = Path.of(toml.toURI()).resolve("../..").normalize();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(file -> file.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, ModLoader.class.getClassLoader()));
            }
        }
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId.group(1))) {
                // Only the no-argument constructor is called; NeoForge can also pass a mod's event
                // bus, container and side.
                type.getConstructor().newInstance();
            }
        }
        for (Class<?> type : classes) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId.group(1)) && Arrays.asList(subscriber.value()).contains(dist)) {
                NeoForge.EVENT_BUS.register(type);
            }
        }
        if (dist == Dist.CLIENT) {
            // Both events go on NeoForge.EVENT_BUS here, whereas NeoForge posts them on each mod's
            // own bus.
            NeoForge.EVENT_BUS.post(new RegisterKeyMappingsEvent());
        }
        NeoForge.EVENT_BUS.post(new RegisterPayloadHandlersEvent());
    }
}
