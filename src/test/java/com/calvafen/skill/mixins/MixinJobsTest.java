/*
 * Checks behaviour the mod adds to vanilla through mixins: auto smelting, potion brewing in a
 * cauldron, enchantment boosts, dragon experience and blocking with two shields. Tests turn skills
 * on through TestGame.on, act through playerBreakBlock, playerUseBlock or attacks, and then read
 * drops, orbs, health or the cauldron's tile entity. drops sums the item count of every item
 * entity in the world per item. The dragon helper removes its orbs, so repeated calls count only
 * their own kill.
 */
package com.calvafen.skill.mixins;

import static com.calvafen.skill.TestGame.entities;
import static com.calvafen.skill.TestGame.level;
import static com.calvafen.skill.TestGame.player;
import static com.calvafen.skill.TestGame.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;

import com.calvafen.skill.TestGame;
import com.calvafen.skill.common.tileentity.CauldronPotionTileEntity;
import com.calvafen.skill.libs.config.CommonConfig;

import net.minecraft.block.Blocks;
import net.minecraft.block.CauldronBlock;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.boss.dragon.EnderDragonEntity;
import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.ArmorMaterial;
import net.minecraft.item.Item;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionUtils;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MixinJobsTest {
    private final ServerPlayer p = player();

    @BeforeEach
    void reset() {
        TestGame.reset();
    }

    private static Item item(String id) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft", id));
    }

    /**
     * Offsets only along x and y from the player's position.
     */
    private BlockPos near(int dx, int dy) {
        return p.func_233580_cy_().func_177982_a(dx, dy, 0);
    }

    /**
     * Merges stack sizes with Integer::sum, so two item entities of the same item count together,
     * for example 1 and 1 give 2.
     */
    private static Map<Item, Integer> drops() {
        Map<Item, Integer> out = new HashMap<>();
        for (ItemEntity e : entities(ItemEntity.class)) out.merge(e.func_92059_d().func_77973_b(), e.func_92059_d().func_190916_E(), Integer::sum);
        return out;
    }

    @Test
    void autoSmelt() {
        TestGame.on("excavation", "skill:auto_smelt");
        p.func_184611_a(Hand.MAIN_HAND, new ItemStack(item("iron_pickaxe")));
        BlockPos ore = near(2, 0), stone = near(3, 0);
        level().func_175656_a(ore, Blocks.byId("iron_ore").func_176223_P());
        level().func_175656_a(stone, Blocks.field_150348_b.func_176223_P());
        assertTrue(level().playerBreakBlock(p, ore));
        assertTrue(level().playerBreakBlock(p, stone));
        // With auto_smelt on, the ore drops one ingot while stone drops itself, so only ores are
        // smelted. The orbs from both breaks add up to 2.
        assertEquals(Map.of(item("iron_ingot"), 1, Blocks.field_150348_b.func_199767_j(), 1), drops());
        assertEquals(2, entities(ExperienceOrbEntity.class).stream().mapToInt(ExperienceOrbEntity::func_70526_d).sum());
    }

    @Test
    void autoSmeltOff() {
        p.func_184611_a(Hand.MAIN_HAND, new ItemStack(item("iron_pickaxe")));
        BlockPos ore = near(2, 0);
        level().func_175656_a(ore, Blocks.byId("iron_ore").func_176223_P());
        level().playerBreakBlock(p, ore);
        assertEquals(Map.of(item("iron_ore"), 1), drops());
    }

    @Test
    void cauldron() {
        BlockPos pos = near(2, 0);
        // Cauldron filled to level 3.
        level().func_175656_a(pos, Blocks.field_150383_bp.func_176223_P().func_206870_a(CauldronBlock.field_176591_a, 3));
        CauldronPotionTileEntity te = (CauldronPotionTileEntity) level().func_175625_s(pos);
        p.func_184611_a(Hand.MAIN_HAND, new ItemStack(item("nether_wart"), 2));
        level().playerUseBlock(p, Hand.MAIN_HAND, pos, Direction.UP);
        // Nether wart used before any block is placed below stays at 2, so nothing brews yet.
        assertEquals(2, p.func_184614_ca().func_190916_E());
        // After field_222433_lV is placed under the cauldron, one nether wart is used and the
        // contents become awkward.
        level().func_175656_a(pos.func_177977_b(), Blocks.field_222433_lV.func_176223_P());
        level().playerUseBlock(p, Hand.MAIN_HAND, pos, Direction.UP);
        assertSame(potion("awkward"), te.getPotion());
        assertEquals(1, p.func_184614_ca().func_190916_E());
        // A golden carrot dropped into the cauldron's centre turns the awkward potion into night
        // vision within one tick, and the carrot entity is removed.
        ItemEntity carrot = new ItemEntity(level(), pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, new ItemStack(item("golden_carrot")));
        level().func_217376_c(carrot);
        tick(1);
        assertSame(potion("night_vision"), te.getPotion());
        assertTrue(carrot.field_70128_L);
        p.func_184611_a(Hand.MAIN_HAND, new ItemStack(item("glass_bottle")));
        level().playerUseBlock(p, Hand.MAIN_HAND, pos, Direction.UP);
        assertSame(potion("night_vision"), PotionUtils.func_185191_c(p.func_184614_ca()));
        // One bottle takes out a night vision potion and lowers the level from 3 to 2.
        assertEquals(2, level().func_180495_p(pos).func_177229_b(CauldronBlock.field_176591_a));
        // Writing the tile entity to NBT and reading it into a new one must keep the potion.
        CauldronPotionTileEntity loaded = new CauldronPotionTileEntity();
        loaded.func_230337_a_(level().func_180495_p(pos), te.func_189515_b(new CompoundNBT()));
        assertSame(potion("night_vision"), loaded.getPotion());
        p.func_184611_a(Hand.MAIN_HAND, new ItemStack(item("glass_bottle"), 3));
        // Level 2 fills only two of the three bottles, so the third is left in hand (count 1). The
        // empty cauldron reports water again.
        for (int i = 0; i < 3; i++) level().playerUseBlock(p, Hand.MAIN_HAND, pos, Direction.UP);
        assertEquals(0, level().func_180495_p(pos).func_177229_b(CauldronBlock.field_176591_a));
        assertSame(potion("water"), te.getPotion());
        assertEquals(1, p.func_184614_ca().func_190916_E());
    }

    private static Potion potion(String id) {
        return ForgeRegistries.POTION_TYPES.getValue(new ResourceLocation("minecraft", id));
    }

    private static ItemStack enchanted(Item item, String id, int level) {
        ItemStack stack = new ItemStack(item);
        EnchantmentHelper.func_82782_a(Map.of(enchantment(id), level), stack);
        return stack;
    }

    private static Enchantment enchantment(String id) {
        return ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("minecraft", id));
    }

    @Test
    void enchantBoost() {
        ItemStack sword = enchanted(item("iron_sword"), "sharpness", 2);
        p.func_184611_a(Hand.MAIN_HAND, sword);
        p.func_184201_a(EquipmentSlotType.CHEST, enchanted(new ArmorItem(ArmorMaterial.IRON, EquipmentSlotType.CHEST, new net.minecraft.world.item.Item.Properties()), "protection", 1));
        // The skill is turned on after the gear is equipped. Twenty ticks must then raise
        // sharpness from 2 to 4 without adding looting.
        TestGame.on("xp", "skill:enchant_boost_ii");
        LivingEntity zombie = EntityType.field_200725_aD.func_200721_a(level());
        zombie.func_70107_b(p.func_226277_ct_() + 2, p.func_226278_cu_(), p.func_226281_cx_());
        level().func_217376_c(zombie);
        tick(20);
        assertEquals(4, EnchantmentHelper.func_77506_a(enchantment("sharpness"), sword));
        assertEquals(0, EnchantmentHelper.func_77506_a(enchantment("looting"), sword));
        float damage = (float) p.func_233637_b_(Attributes.field_233823_f_);
        p.func_71059_n(zombie);
        // The zombie starts at 20 and loses the attribute value plus a further 2.5.
        assertEquals(20 - damage - 2.5F, zombie.func_110143_aJ(), 1e-4);
        p.func_70097_a(DamageSource.field_180137_b, 10);
        // A 10 point hit on the player takes 10 × 0.88 = 8.8, leaving 11.2.
        assertEquals(20 - 10 * 0.88F, p.func_110143_aJ(), 1e-4);
    }

    /**
     * Places the dragon 10 blocks away, kills it with a 1000 point hit and ticks 200 times so the
     * kill completes. It then sums the orbs and removes them, so the next call starts from none.
     */
    private int dragonXp(boolean respawned) {
        EnderDragonEntity dragon = EntityType.field_200802_p.func_200721_a(level());
        dragon.previouslyKilled = respawned;
        dragon.func_70107_b(p.func_226277_ct_() + 10, p.func_226278_cu_(), p.func_226281_cx_());
        level().func_217376_c(dragon);
        dragon.func_70097_a(DamageSource.field_76380_i, 1000);
        tick(200);
        assertTrue(dragon.field_70128_L);
        int xp = entities(ExperienceOrbEntity.class).stream().mapToInt(ExperienceOrbEntity::func_70526_d).sum();
        entities(ExperienceOrbEntity.class).forEach(Entity::func_70106_y);
        return xp;
    }

    /**
     * With the config at 3000, a dragon marked previouslyKilled gives 3000 and a first kill gives
     * 12000, four times as much. The finally block restores the old value even when an assertion
     * fails.
     */
    @Test
    void dragonXp() {
        int old = CommonConfig.DRAGON_XP.get();
        CommonConfig.DRAGON_XP.set(3000);
        try {
            assertEquals(3000, dragonXp(true));
            assertEquals(12000, dragonXp(false));
        } finally {
            CommonConfig.DRAGON_XP.set(old);
        }
    }

    /**
     * Places a second player along the first player's horizontal look direction. A positive
     * distance puts it in front and a negative one behind. It holds an iron axe for the hits.
     */
    private ServerPlayer axeman(double distance) {
        ServerPlayer a = new ServerPlayer(TestGame.server(), level(), "Alex");
        Vector3d look = p.func_70676_i(1.0F);
        a.func_70107_b(p.func_226277_ct_() + look.field_72450_a * distance, p.func_226278_cu_(), p.func_226281_cx_() + look.field_72449_c * distance);
        a.func_184611_a(Hand.MAIN_HAND, new ItemStack(item("iron_axe")));
        return a;
    }

    private void twoShields() {
        p.func_184611_a(Hand.MAIN_HAND, new ItemStack(item("shield")));
        p.func_184611_a(Hand.OFF_HAND, new ItemStack(item("shield")));
    }

    @Test
    void dualShield() {
        // With the skill on, two shields stop a hit from the front without a shield cooldown. A
        // hit from behind still hurts.
        TestGame.on("damage", "skill:dual_shield_block");
        twoShields();
        axeman(2).func_71059_n(p);
        assertEquals(20, p.func_110143_aJ());
        assertFalse(p.func_184811_cZ().func_185141_a(item("shield")));
        axeman(-2).func_71059_n(p);
        assertTrue(p.func_110143_aJ() < 20);
    }

    @Test
    void dualShieldOff() {
        // Without the skill, holding two shields is not enough and the first frontal hit hurts.
        twoShields();
        axeman(2).func_71059_n(p);
        assertTrue(p.func_110143_aJ() < 20);
        // Using the main hand shield and waiting 20 ticks lets the next axe hit be blocked. That
        // hit puts the shield on cooldown and leaves func_184587_cr false.
        p.func_184598_c(Hand.MAIN_HAND);
        tick(20);
        float health = p.func_110143_aJ();
        axeman(2).func_71059_n(p);
        assertEquals(health, p.func_110143_aJ());
        assertTrue(p.func_184811_cZ().func_185141_a(item("shield")));
        assertFalse(p.func_184587_cr());
    }
}
