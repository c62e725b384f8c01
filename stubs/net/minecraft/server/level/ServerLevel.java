// Stands in for Minecraft's ServerLevel: the world on the server, its time and its entities.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class ServerLevel {
    public final List<Entity> entities = new ArrayList<>();
    // Sounds played and particles sent, for the game to show.
    public final List<String> sounds = new ArrayList<>();
    public final List<String> particles = new ArrayList<>();
    private long gameTime;

    public long getGameTime() {
        return gameTime;
    }

    public void addFreshEntity(Entity entity) {
        entities.add(entity);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> entity.getBoundingBox().intersects(box) && filter.test(entity)).toList();
    }

    /**
     * Only the name is kept here; the game plays the sound at this spot to nearby players, at the
     * given volume and pitch.
     */
    public void playSound(Player except, double x, double y, double z, String sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    /**
     * Only the type is kept, not the position, count or spread.
     */
    public void sendParticles(String type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        particles.add(type);
    }

    public void tick() {
        gameTime++;
        for (Entity entity : List.copyOf(entities)) {
            entity.tick();
        }
        entities.removeIf(entity -> entity.removed);
        for (Entity entity : List.copyOf(entities)) {
            if (entity instanceof Player player) {
                NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
            }
        }
    }
}
