/*
 * Tests the mod's three powers, on keys I, G and M, only through Main's helpers and the stub state
 * they leave: action-bar messages, sounds, effects, health, push and entities. Each tick posts the
 * client tick before the level ticks, so a press is handled within its own tick. Cooldowns below
 * count ticks from that tick, twenty to a second.
 */
package dev.minecraft.tatamoc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// The mod loaded once as the game's client; each test plays it in a new world by key presses and ticks.
class SuperpowersTest {

    /**
     * JUnit makes a new instance per test, so each test joins a fresh world after load has run,
     * and join points ClientPacketDistributor at this player.
     */
    private final ServerPlayer player = Main.join();
    private final ServerLevel level = player.level();

    @BeforeAll
    static void load() throws Exception {
        ModLoader.load(Dist.CLIENT);
    }

    private String lastMessage() {
        return player.overlayMessages.get(player.overlayMessages.size() - 1);
    }

    @Test
    void controlsAreListedAndAPressReachesTheServer() {
        Map<String, String> lang = Main.lang();
        assertEquals("tatamoc:superpowers", KeyMapping.CATEGORIES.get(0).id().toString());
        assertTrue(lang.containsKey("key.category.tatamoc.superpowers"));
        assertEquals(List.of((int) 'I', (int) 'G', (int) 'M'), List.copyOf(KeyMapping.MAP.keySet()));
        for (KeyMapping key : KeyMapping.MAP.values()) {
            assertEquals(KeyMapping.CATEGORIES.get(0), key.category);
            assertTrue(lang.containsKey(key.name));
        }
        Main.press(level, 'I');
        assertEquals(List.of("You are invisible for 5 seconds! 👻"), player.overlayMessages);
    }

    @Test
    void invisibilityLastsFiveSecondsThenRechargesForAMinute() {
        Main.press(level, 'I');
        MobEffectInstance effect = player.getEffect(MobEffects.INVISIBILITY);
        assertEquals(List.of(99, 0, false, true), List.of(effect.duration, effect.amplifier, effect.visible, effect.showIcon));
        // Each tick lowers the duration by one and drops the effect at zero: 99 - 98 leaves 1, and
        // one more tick removes it.
        Main.tick(level, 98);
        assertTrue(player.hasEffect(MobEffects.INVISIBILITY));
        Main.tick(level, 1);
        assertFalse(player.hasEffect(MobEffects.INVISIBILITY));

        Main.press(level, 'I');
        // This press runs at tick 101, 100 ticks after the first, which leaves 1100 of a minute's
        // 1200 ticks: 55s.
        assertEquals("Invisibility is recharging... 55s left", lastMessage());
        assertFalse(player.hasEffect(MobEffects.INVISIBILITY));
        Main.tick(level, 1099);
        Main.press(level, 'I');
        assertTrue(player.hasEffect(MobEffects.INVISIBILITY));
    }

    @Test
    void mobsCannotSeeAnInvisiblePlayer() {
        LivingEntity mob = Main.mob(level, 2, 0);
        // An invisible mob still reports 1.0, so not every invisible entity is hidden this way.
        mob.addEffect(new MobEffectInstance(MobEffects.INVISIBILITY, 100, 0, false, false, true));
        assertEquals(1.0, mob.getVisibilityPercent());
        assertEquals(1.0, player.getVisibilityPercent());
        Main.press(level, 'I');
        assertEquals(0.0, player.getVisibilityPercent());
    }

    @Test
    void otherPlayersDoNotDrawAnInvisiblePlayer() {
        assertTrue(Main.drawn(player));
        Main.press(level, 'I');
        assertFalse(Main.drawn(player));
    }

    @Test
    void shockwaveHurtsAndPushesOutEveryMobWithinEightBlocks() {
        LivingEntity near = Main.mob(level, 2, 0);
        LivingEntity far = Main.mob(level, 0, -6);
        LivingEntity outside = Main.mob(level, 7, 7);
        Main.press(level, 'G');
        // Near lost 9 at 2 blocks and far lost 3 at 6, and near was pushed 2 east while far was
        // pushed 1 north, so damage and push both shrink with distance; (7, 7) is about 9.9 blocks
        // away, and the player is spared.
        assertEquals(List.of(11f, 17f, 20f, 20f), List.of(near.health, far.health, outside.health, player.health));
        assertEquals(List.of(2.0, -1.0, 0.0, 0.0), List.of(near.dx, far.dz, outside.dx, outside.dz));
        assertEquals(List.of(SoundEvents.GENERIC_EXPLODE), level.sounds);
    }

    @Test
    void shockwaveRechargesForAMinute() {
        LivingEntity mob = Main.mob(level, 2, 0);
        Main.press(level, 'G');
        Main.tick(level, 20);
        Main.press(level, 'G');
        // The second press runs at tick 22, 21 ticks after the first, and the 1179 ticks left,
        // 58.95 s, show as 59s.
        assertEquals("Shockwave is recharging... 59s left", lastMessage());
        assertEquals(11, mob.health);
        Main.tick(level, 1178);
        Main.press(level, 'G');
        assertEquals(2, mob.health);
    }

    @Test
    void machineGunFiresFortyBulletsInEightSecondsThenRecharges() {
        Main.press(level, 'M');
        Main.tick(level, 40);
        // This press comes mid-burst at tick 42; it adds no message, and the count stays at 40.
        Main.press(level, 'M');
        Main.tick(level, 200);
        // A bullet is an arrow that cannot be picked up and carries the tatamoc_bullet tag.
        assertEquals(40, level.entities.stream().filter(entity -> entity instanceof Arrow arrow
                && arrow.pickup == AbstractArrow.Pickup.DISALLOWED
                && arrow.getPersistentData().getBooleanOr("tatamoc_bullet", false)).count());
        assertEquals(41, player.overlayMessages.size());
        assertEquals("RAT-A-TAT! ■□□□□□□□", player.overlayMessages.get(39));
        assertEquals("Machine gun is empty! Recharging for 60s...", lastMessage());
        assertEquals(SoundEvents.FIRE_EXTINGUISH, level.sounds.get(40));
        Main.press(level, 'M');
        // At tick 243, counting from the first press would leave 1200 - 242 = 958 ticks, shown as
        // 48s; 56s means the minute started when the gun ran dry.
        assertEquals("Machine gun is recharging... 56s left", lastMessage());
    }

    @Test
    void machineGunStopsWhenThePlayerDiesAndRechargesFromThen() {
        Main.press(level, 'M');
        Main.tick(level, 10);
        player.health = 0;
        Main.tick(level, 100);
        // The player and three bullets are left, since bullets that hit nothing stay in the level,
        // so none were fired after health reached 0.
        assertEquals(4, level.entities.size());
        assertEquals("Machine gun is empty! Recharging for 60s...", lastMessage());
        Main.press(level, 'M');
        // Counting from the first press, 111 ticks back, this would read 55s; 56s puts the start
        // of the recharge after the death.
        assertEquals("Machine gun is recharging... 56s left", lastMessage());
    }

    @Test
    void bulletsHitInAStreamButPlainArrowsDoNot() {
        LivingEntity target = Main.mob(level, 0, 6);
        Main.press(level, 'M');
        Main.tick(level, 6);
        // 12 damage in six ticks: a stream of bullets gets past the hurt cooldown that the plain
        // arrow below leaves standing.
        assertEquals(8, target.health);

        LivingEntity other = Main.mob(level, 6, 0);
        Arrow arrow = new Arrow(level, player, new ItemStack(Items.ARROW), null);
        arrow.shootFromRotation(player, 0, -90, 0, 3, 1);
        level.addFreshEntity(arrow);
        // At 3 blocks a tick the arrow reaches the mob's box, which starts at x 5.7, on the second
        // tick.
        Main.tick(level, 2);
        // ceil(2 × 3) = 6 damage takes 20 to 14, and the hit leaves the full 20-tick cooldown.
        assertEquals(List.of(14f, 20), List.of(other.health, other.invulnerableTime));
    }
}
