/*
 * Adds an extra ingot stack to a kill's drops when the func_184614_ca weapon is a manasteel or
 * terra sword, each mapped to its own ingot. Both the chance and the stack size grow with the
 * weapon's level of Enchantments.field_185304_p.
 */
package com.calvafen.skill.common.skills.skills.botania.mana;

import com.calvafen.skill.common.skills.interfaces.ILivingDropSkill;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class ManaIngot implements ILivingDropSkill {
    private final float dropChance;
    private final float lootingChance;
    private final int lootingMultiplier;

    public ManaIngot(float dropChance, float lootingChance, int lootingMultiplier) {
        this.dropChance = dropChance;
        this.lootingChance = lootingChance;
        this.lootingMultiplier = lootingMultiplier;
    }

    @Override
    public void onLivingDrop(LivingDropsEvent event, ServerPlayerEntity player, LivingEntity victim) {
        ItemStack weapon = player.func_184614_ca();
        Item weaponItem = weapon.func_77973_b();
        Item targetDrop = null;
        if (weaponItem.equals(ForgeRegistries.ITEMS.getValue(new ResourceLocation("botania:manasteel_sword")))) {
            targetDrop = ForgeRegistries.ITEMS.getValue(new ResourceLocation("botania:manasteel_ingot"));
        } else if (weaponItem.equals(ForgeRegistries.ITEMS.getValue(new ResourceLocation("botania:terra_sword")))) {
            targetDrop = ForgeRegistries.ITEMS.getValue(new ResourceLocation("botania:terrasteel_ingot"));
        }
        // Any other weapon leaves targetDrop null and the drops unchanged.
        if (targetDrop == null) return;

        int lootingLevel = EnchantmentHelper.func_77506_a(Enchantments.field_185304_p, weapon);
        // With dropChance 0.1, lootingChance 0.05 and level 3, the chance is 0.25; a chance of 1
        // or more always passes because nextFloat stays below 1.
        float chance = dropChance + lootingLevel * lootingChance;
        // The product check means a level of 0 or a multiplier of 0 drops nothing at any chance,
        // and it keeps nextInt from getting a bound below 1.
        if (player.field_70170_p.field_73012_v.nextFloat() < chance && lootingLevel * lootingMultiplier > 0) {
            // The count ranges from 1 to level times multiplier, so level 3 with multiplier 2
            // gives 1 to 6.
            int count = 1 + player.field_70170_p.field_73012_v.nextInt(lootingLevel * lootingMultiplier);
            ItemStack dropStack = new ItemStack(targetDrop, count);
            ItemEntity itemEntity = new ItemEntity(victim.field_70170_p, victim.func_226277_ct_(), victim.func_226278_cu_(), victim.func_226281_cx_(), dropStack);
            itemEntity.func_174869_p();
            event.getDrops().add(itemEntity);
        }
    }
}
