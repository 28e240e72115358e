package com.calvafen.skill;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import com.calvafen.skill.client.keys.CustomKeybindRegistry;
import com.calvafen.skill.common.skills.skills.botania.star.blackhole.BlackHoleManager;
import com.calvafen.skill.common.skills.skills.botania.thunder.lightningfield.LightningFieldManager;
import com.calvafen.skill.common.skills.skills.manager.OreMiningConfigManager;
import com.calvafen.skill.common.skills.skills.skill.netherite.NetheriteScapegoat;
import com.calvafen.skillcore.api.capability.skill.SkillProvider;
import com.calvafen.skillcore.client.keys.custom.CustomKeyBind;
import com.calvafen.skillcore.client.screen.skill.manager.SkillManager;

import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The game the tests play, started once per JVM as the example starts it: the mod loaded through the loader, a server
 * with its overworld and one player, and the client joined to it. Call {@link #reset()} before a test.
 */
public final class TestGame {
    /** reset() clears blocks within this distance of the player's start (and every entity but the player). */
    public static final int CLEAR_RADIUS = 16;

    private static final ModLoader LOADER = ModLoader.load();
    private static final MinecraftServer SERVER = new MinecraftServer();
    private static final ServerLevel LEVEL = SERVER.overworld();
    private static final ServerPlayer PLAYER = new ServerPlayer(SERVER, LEVEL, "Steve");
    private static final double X, Y, Z;

    static {
        SERVER.getPlayerList().addPlayer(PLAYER);
        Minecraft.getInstance().joinWorld(LEVEL, PLAYER);
        X = PLAYER.func_226277_ct_();
        Y = PLAYER.func_226278_cu_();
        Z = PLAYER.func_226281_cx_();
    }

    private TestGame() {
    }

    public static ModLoader loader() {
        return LOADER;
    }

    public static MinecraftServer server() {
        return SERVER;
    }

    public static ServerLevel level() {
        return LEVEL;
    }

    public static ServerPlayer player() {
        return PLAYER;
    }

    public static Minecraft client() {
        return Minecraft.getInstance();
    }

    /** n game ticks: the server's, then the client's. */
    public static void tick(int n) {
        for (int i = 0; i < n; i++) {
            SERVER.tickServer();
            client().tick();
        }
    }

    /**
     * Back to the start: no screen, held key or queued press on the client; no entity but the player (a world tick
     * drops the removed ones), air around its start; the player there looking ahead, unhurt, fed and rested, with no
     * absorption, XP, item cooldown, item, effect, persistent data or skill; the mod's per-world lists, the world's
     * records and the client's messages empty; a fresh client player and world view.
     */
    public static void reset() {
        Minecraft mc = client();
        mc.func_147108_a(null);
        for (int key = 0; key <= 348; key++) if (mc.isKeyDown(key)) mc.releaseKey(key);
        for (KeyBinding k : mc.field_71474_y.keyBindings) while (k.func_151468_f()) { }
        for (CustomKeyBind k : CustomKeybindRegistry.SKILL_ACTIVE_BINDS) while (k.consumeClick()) { }
        PLAYER.func_184602_cy();
        PlayerInventory inventory = PLAYER.field_71071_by;
        for (int i = 0; i < inventory.func_70302_i_(); i++) inventory.func_70299_a(i, ItemStack.field_190927_a);
        for (EffectInstance effect : new ArrayList<>(PLAYER.func_70651_bq())) PLAYER.func_195063_d(effect.func_188419_a());
        for (String key : new ArrayList<>(PLAYER.getPersistentData().func_150296_c())) PLAYER.getPersistentData().func_82580_o(key);
        SkillProvider.get(PLAYER).clear();
        LightningFieldManager.ACTIVE_FIELDS.clear();
        BlackHoleManager.ACTIVE_HOLES.clear();
        NetheriteScapegoat.ACTIVE_DASHES.clear();
        OreMiningConfigManager.loadFromNBT(PLAYER);
        for (Entity e : new ArrayList<>(LEVEL.getAllEntities())) {
            if (e != PLAYER) e.func_70106_y();
        }
        BlockPos start = new BlockPos(X, Y, Z);
        for (int dx = -CLEAR_RADIUS; dx <= CLEAR_RADIUS; dx++) {
            for (int dy = -CLEAR_RADIUS; dy <= CLEAR_RADIUS; dy++) {
                for (int dz = -CLEAR_RADIUS; dz <= CLEAR_RADIUS; dz++) {
                    BlockPos pos = start.func_177982_a(dx, dy, dz);
                    if (!LEVEL.func_180495_p(pos).func_196958_f()) LEVEL.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
                }
            }
        }
        LEVEL.func_72835_b(() -> true);
        PLAYER.func_70012_b(X, Y, Z, 0, 0);
        PLAYER.func_213317_d(Vector3d.field_186680_a);
        for (Item item : ForgeRegistries.ITEMS.getValues()) PLAYER.func_184811_cZ().func_185145_a(item, 0);
        PLAYER.func_70606_j(PLAYER.func_110138_aP());
        PLAYER.func_110149_m(0);
        PLAYER.field_70172_ad = 0;
        PLAYER.field_71068_ca = PLAYER.f_36078_ = PLAYER.field_71067_cb = PLAYER.f_36079_ = PLAYER.field_71090_bL = 0;
        PLAYER.field_71106_cc = PLAYER.f_36080_ = 0;
        CompoundNBT food = new CompoundNBT();
        food.func_74768_a("foodLevel", 20);
        food.func_74776_a("foodSaturationLevel", 20);
        PLAYER.func_71024_bL().func_75112_a(food);
        mc.joinWorld(LEVEL, PLAYER);
        LEVEL.getPlayedSounds().clear();
        LEVEL.getLevelEvents().clear();
        LEVEL.getParticles().clear();
        mc.getMessages().clear();
    }

    /** Turns the skills on in the player's skill data (skillcore). */
    public static void on(String category, String... ids) {
        for (String id : ids) SkillManager.setSkillEnabled(PLAYER, category, id, true);
    }

    /** The item registered under the id ("botania:terra_sword"); fails if none is. */
    public static Item item(String id) {
        ResourceLocation key = new ResourceLocation(id);
        if (!ForgeRegistries.ITEMS.containsKey(key)) throw new IllegalStateException(id + " is not registered");
        return ForgeRegistries.ITEMS.getValue(key);
    }

    /** The live entities of a type in the world. */
    public static <T> List<T> entities(Class<T> type) {
        return LEVEL.getAllEntities().stream().filter(e -> type.isInstance(e) && e.func_70089_S()).map(type::cast).collect(Collectors.toList());
    }

    /** How many of the item lie in the world. */
    public static int dropped(Item item) {
        return entities(ItemEntity.class).stream().filter(e -> e.func_92059_d().func_77973_b() == item).mapToInt(e -> e.func_92059_d().func_190916_E()).sum();
    }
}
