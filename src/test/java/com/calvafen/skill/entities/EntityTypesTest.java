/*
 * Exercises each of the mod's entity types outside normal skill use. spawnAll creates one of each
 * in a working state, and the tests check that NBT save and load round-trips, that every
 * registered skill type reaches the client renderer, and that single entities hit or spare the
 * right targets. spawn records every entity it makes in spawned; the save test walks that list and
 * compares its size with the level's entity count afterwards.
 */
package com.calvafen.skill.entities;

import static com.calvafen.skill.TestGame.*;
import static com.calvafen.skill.entities.Play.hurt;
import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import com.calvafen.skill.common.entities.arrowplayerclone.ArrowPlayerCloneEntity;
import com.calvafen.skill.common.entities.dragon.DragonStrikeEntity;
import com.calvafen.skill.common.entities.dragon.DragonStrikeRenderer;
import com.calvafen.skill.common.entities.dragon.PhantomDragonEntity;
import com.calvafen.skill.common.entities.flyingsword.FlyingSwordEntity;
import com.calvafen.skill.common.entities.playerclone.PlayerCloneEntity;
import com.calvafen.skill.common.entities.roundsword.SurroundSwordEntity;
import com.calvafen.skill.common.entities.smokebomb.SmokeBombEntity;
import com.calvafen.skill.common.entities.swordcircle.SwordCircleEntity;
import com.calvafen.skill.common.entities.swordshield.SwordShieldEntity;
import com.calvafen.skill.common.init.EntityInit;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EntityTypesTest {
    /**
     * JUnit's default per-method lifecycle gives each test a fresh instance, so this list starts
     * empty in every test.
     */
    private final List<Entity> spawned = new ArrayList<>();

    @BeforeEach
    void setUp() {
        reset();
    }

    private <T extends Entity> T spawn(EntityType<T> type, double dx, double dz) {
        T e = type.func_200721_a(level());
        e.func_70107_b(player().func_226277_ct_() + dx, player().func_226278_cu_(), player().func_226281_cx_() + dz);
        level().func_217376_c(e);
        spawned.add(e);
        return e;
    }

    /**
     * Unlike Play.zombie, this goes through spawn, so the zombie is also saved, reloaded and
     * counted in the save test.
     */
    private MobEntity zombie(double dx, double dz) {
        return (MobEntity) spawn(EntityType.field_200725_aD, dx, dz);
    }

    /** One of each type near the player, each in a state its job gives it. */
    private void spawnAll() {
        SwordCircleEntity circle = spawn(EntityInit.SWORD_CIRCLE_ENTITY.get(), 0, 3);
        circle.setOwner(player());
        circle.setLifeTicks(100);
        circle.setSwordCount(12);
        circle.setDamage(10);
        circle.setDisplayItem(new ItemStack(Items.field_151010_B));
        circle.setFollowing(true);
        FlyingSwordEntity flying = spawn(EntityInit.FLYING_SWORD_ENTITY.get(), 1, 3);
        flying.setWeaponItem(new ItemStack(Items.field_151010_B));
        flying.shoot(player(), 0.1F);
        SwordShieldEntity shield = spawn(EntityInit.SWORD_SHIELD_ENTITY.get(), 2, 3);
        shield.setOwner(player());
        shield.setSwordCount(6);
        shield.setRadius(4);
        shield.setDisplayItem(new ItemStack(Items.field_151010_B));
        PlayerCloneEntity clone = spawn(EntityInit.PLAYER_CLONE_ENTITY.get(), 3, 3);
        clone.setOwnerUUID(player().func_110124_au());
        clone.setLifeTicks(50);
        clone.setShouldExplode(true);
        SurroundSwordEntity surround = spawn(EntityInit.SURROUND_SWORD_ENTITY.get(), 4, 3);
        surround.setOwner(player());
        surround.setOrbitAngle(45);
        surround.setRadius(1.5F);
        surround.shoot(player(), 0.1F);
        spawn(EntityInit.ARROW_CLONE_PLAYER_ENTITY.get(), 5, 3).setOwner(player());
        DragonStrikeEntity strike = spawn(EntityInit.DRAGON_STRIKE_ENTITY.get(), 6, 3);
        strike.setOwner(player());
        strike.shoot(new Vec3(0, 0, 1), 0.1F);
        // Java evaluates the spawn call before its argument, so the dragon is added to spawned
        // before its target zombie, which stands 40 blocks out.
        spawn(EntityInit.PHANTOM_DRAGON_ENTITY.get(), 7, 3).setTarget(zombie(7, 40));
        spawn(EntityInit.SMOKE_BOMB_ENTITY.get(), 8, 3).setRadius(6);
    }

    @Test
    void everyTypeSavesAndLoadsItsState() {
        spawnAll();
        tick(1);
        for (Entity e : spawned) {
            // Save, load into a fresh entity of the same type, then save again: the two tags must
            // match.
            CompoundTag saved = e.func_189511_e(new CompoundTag());
            Entity copy = e.func_200600_R().func_200721_a(level());
            copy.func_70020_e(saved);
            if (copy instanceof PhantomDragonEntity) saved.func_74768_a("TargetId", -1); // a runtime id is not read back
            assertEquals(saved, copy.func_189511_e(new CompoundTag()), e.toString());
            // The original is removed and its copy added in its place, so the level keeps one of
            // each.
            e.func_70106_y();
            level().func_217376_c(copy);
        }
        // spawned holds ten entries, the nine skill types plus the dragon's zombie; the level ends
        // with the player and nine copies, also ten.
        tick(2);
        // The player and every copy but the dragon, which loaded with no target.
        assertEquals(spawned.size(), level().getAllEntities().size());
    }

    @Test
    void everyTypeRendersThroughItsRenderer() {
        spawnAll();
        // An extra dragon is built in the client world 5 up and 5 ahead, then ticked once before
        // it is added and the frame is drawn.
        Entity seen = EntityInit.PHANTOM_DRAGON_ENTITY.get().func_200721_a(client().field_71441_e);
        seen.func_70107_b(player().func_226277_ct_(), player().func_226278_cu_() + 5, player().func_226281_cx_() + 5);
        seen.func_70071_h_();
        client().field_71441_e.func_217376_c(seen);
        client().renderFrame();
        List<String> log = client().getRenderLog();
        // Keeps only registry keys whose func_110624_b is "skill"; exactly nine are expected,
        // matching the nine types spawned.
        List<ResourceLocation> ids = ForgeRegistries.ENTITY_TYPES.getKeys().stream().filter(k -> k.func_110624_b().equals("skill")).collect(Collectors.toList());
        assertEquals(9, ids.size());
        for (ResourceLocation id : ids) {
            // If no line names the type, indexOf(null) gives -1 and the check fails; otherwise the
            // line just before must be neither a frame line nor another skill entity's line.
            int i = log.indexOf(log.stream().filter(l -> l.startsWith("entity '" + id + "'")).findFirst().orElse(null));
            assertTrue(i > 0 && !log.get(i - 1).matches("frame.*|entity 'skill:.*"), id + " in " + log);
        }
    }

    @Test
    void arrowCloneShootsMonsters() {
        ArrowPlayerCloneEntity clone = spawn(EntityInit.ARROW_CLONE_PLAYER_ENTITY.get(), 0, 2);
        clone.setOwner(player());
        MobEntity zombie = zombie(0, 10);
        // Ticks one at a time, up to 400 ticks, and stops as soon as the zombie is hurt.
        for (int i = 0; i < 400 && !hurt(zombie); i++) tick(1);
        assertTrue(hurt(zombie));
        assertFalse(hurt(player()));
    }

    @Test
    void dragonStrikeHurtsWhatItPassesButItsOwner() {
        DragonStrikeEntity strike = spawn(EntityInit.DRAGON_STRIKE_ENTITY.get(), 0, 0);
        strike.setOwner(player());
        // Shot along +z at speed 1 toward a zombie 8 blocks ahead; 12 ticks let it pass.
        strike.shoot(new Vec3(0, 0, 1), 1);
        MobEntity zombie = zombie(0, 8);
        tick(12);
        assertTrue(hurt(zombie));
        assertFalse(hurt(player()));
    }

    @Test
    void aLaterDragonStrikeAnimatesItsDragonsAgain() throws ReflectiveOperationException {
        DragonStrikeEntity first = spawn(EntityInit.DRAGON_STRIKE_ENTITY.get(), 0, 3);
        // The first strike is drawn at f_19797_ 40 and then removed, so its renderer has already
        // been used once.
        first.f_19797_ = 40;
        client().renderFrame();
        first.func_70106_y();
        tick(1);
        DragonStrikeEntity later = spawn(EntityInit.DRAGON_STRIKE_ENTITY.get(), 0, 3);
        later.f_19797_ = 5;
        client().renderFrame();
        later.f_19797_ = 10;
        client().renderFrame();
        // The renderer for later is looked up the way the client draws it, and its dummyDragon
        // field is read by reflection; that field's f_19797_ must follow later's 10, within 1, and
        // not carry the first strike's 40.
        Field dummy = DragonStrikeRenderer.class.getDeclaredField("dummyDragon");
        dummy.setAccessible(true);
        assertEquals(10, ((Entity) dummy.get(client().m_91290_().func_78713_a(later))).f_19797_, 1);
    }

    @Test
    void phantomDragonExecutesItsTarget() {
        MobEntity zombie = zombie(0, 5);
        PhantomDragonEntity dragon = spawn(EntityInit.PHANTOM_DRAGON_ENTITY.get(), 0, 5);
        // The dragon starts at y 60 straight above the zombie and gets 30 ticks to reach it.
        dragon.func_70107_b(zombie.func_226277_ct_(), 60, zombie.func_226281_cx_());
        dragon.setTarget(zombie);
        tick(30);
        assertFalse(zombie.func_70089_S() || dragon.func_70089_S());
    }

    @Test
    void phantomDragonLoadedFromASaveIsDiscardedAndHitsNothing() {
        MobEntity zombie = zombie(0, 5);
        PhantomDragonEntity dragon = spawn(EntityInit.PHANTOM_DRAGON_ENTITY.get(), 0, 5);
        dragon.func_70107_b(zombie.func_226277_ct_(), 60, zombie.func_226281_cx_());
        dragon.setTarget(zombie);
        // A target set on the live dragon is saved, the original is removed, and a copy is loaded
        // from that tag.
        CompoundTag saved = dragon.func_189511_e(new CompoundTag());
        dragon.func_70106_y();
        PhantomDragonEntity loaded = EntityInit.PHANTOM_DRAGON_ENTITY.get().func_200721_a(level());
        loaded.func_70020_e(saved);
        level().func_217376_c(loaded);
        tick(30);
        assertFalse(loaded.func_70089_S());
        assertTrue(zombie.func_70089_S());
        assertFalse(hurt(zombie));
    }

    @Test
    void smokeBombClearsTargetsOnPlayersOnly() {
        MobEntity hunter = zombie(0, 3), brawler = zombie(2, 3);
        hunter.func_70624_b(player());
        // The hunter both targets and paths toward the player; the brawler targets the hunter,
        // which is not a player.
        hunter.func_70661_as().func_75497_a(player(), 1);
        brawler.func_70624_b(hunter);
        spawn(EntityInit.SMOKE_BOMB_ENTITY.get(), 0, 2);
        tick(5);
        assertNull(hunter.func_70638_az());
        assertNull(hunter.func_70661_as().standInTarget());
        assertSame(hunter, brawler.func_70638_az());
    }
}
