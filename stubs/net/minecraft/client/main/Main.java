// Stands in for Minecraft's client: a single-player game with the mod loaded, played from typed lines.
package net.minecraft.client.main;

import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.TreeMap;
import java.util.stream.Collectors;

import com.google.gson.Gson;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderPlayerEvent;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.neoforged.neoforge.common.NeoForge;

public class Main {
    // What was last shown of each mob.
    private static final Map<Entity, String> SHOWN = new HashMap<>();

    /**
     * Unlike the game's Main, which reads launcher options and opens a window, this reads typed
     * lines: i, g or m presses that key, mob x z adds a mob, and a number runs that many ticks.
     */
    public static void main(String[] args) throws Exception {
        ModLoader.load(Dist.CLIENT);
        Map<String, String> lang = lang();
        for (KeyMapping.Category category : KeyMapping.CATEGORIES) {
            System.out.println("Controls, " + lang.get("key.category." + category.id().toString().replace(':', '.')) + ":");
            KeyMapping.MAP.values().stream().filter(key -> key.category == category)
                    .forEach(key -> System.out.println("  " + lang.get(key.name) + ": " + (char) key.key));
        }
        ServerPlayer player = join();
        ServerLevel level = player.level();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] words = in.nextLine().trim().split("\\s+");
            switch (words[0]) {
                case "i", "g", "m" -> press(level, words[0].toUpperCase().charAt(0));
                case "mob" -> mob(level, Double.parseDouble(words[1]), Double.parseDouble(words[2]));
                default -> {
                    for (int i = Integer.parseInt(words[0]); i > 0; i--) {
                        tick(level, 1);
                        show(player);
                    }
                }
            }
            show(player);
            System.out.printf("mobs see the player %.1f; other players draw the player: %s%n",
                    player.getVisibilityPercent(), drawn(player) ? "yes" : "no");
        }
    }

    // The names of the controls, from the mod's lang file.
    @SuppressWarnings("unchecked")
    public static Map<String, String> lang() {
        return new Gson().fromJson(new InputStreamReader(Main.class.getResourceAsStream("/assets/tatamoc/lang/en_us.json")), Map.class);
    }

    // A new world, with the player at (0, 0, 0) looking south, connected to this client.
    public static ServerPlayer join() {
        ServerPlayer player = new ServerPlayer(new ServerLevel());
        player.level().addFreshEntity(player);
        ClientPacketDistributor.connected = player;
        return player;
    }

    public static LivingEntity mob(ServerLevel level, double east, double south) {
        LivingEntity mob = new LivingEntity(level);
        mob.x = east;
        mob.z = south;
        level.addFreshEntity(mob);
        return mob;
    }

    // A key press, then one tick.
    public static void press(ServerLevel level, char key) {
        KeyMapping.click(key);
        tick(level, 1);
    }

    // Each tick the client sends what was pressed, then the server moves the world on.
    public static void tick(ServerLevel level, int ticks) {
        // Client and server take strict turns here, one client tick event then one level tick,
        // whereas the game runs its integrated server on a thread of its own.
        for (int i = 0; i < ticks; i++) {
            NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
            level.tick();
        }
    }

    // Whether another player's client draws this player.
    public static boolean drawn(Player player) {
        AvatarRenderState state = new AvatarRenderState();
        state.isInvisibleToPlayer = player.hasEffect(MobEffects.INVISIBILITY);
        return !NeoForge.EVENT_BUS.post(new RenderPlayerEvent.Pre<>(state)).isCanceled();
    }

    // What the player notices since last shown: messages, sounds, particles, and each mob that changed.
    private static void show(ServerPlayer player) {
        ServerLevel level = player.level();
        String time = "[tick " + level.getGameTime() + "] ";
        player.overlayMessages.forEach(message -> System.out.println(time + "action bar: " + message));
        level.sounds.forEach(sound -> System.out.println(time + "sound: " + sound));
        if (!level.particles.isEmpty()) {
            System.out.println(time + "particles: " + level.particles.stream()
                    .collect(Collectors.groupingBy(type -> type, TreeMap::new, Collectors.counting())));
        }
        player.overlayMessages.clear();
        level.sounds.clear();
        level.particles.clear();
        for (Entity entity : level.entities) {
            if (entity instanceof LivingEntity mob && !(mob instanceof Player)) {
                String state = String.format("mob at (%.0f, %.0f): health %.1f, pushed (%.2f, %.2f)",
                        mob.x, mob.z, mob.health, mob.dx + 0.0, mob.dz + 0.0);
                if (!state.equals(SHOWN.put(mob, state))) {
                    System.out.println(time + state);
                }
            }
        }
    }
}
