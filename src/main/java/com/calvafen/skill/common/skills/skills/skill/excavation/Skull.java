/*
 * When a player holding an axe kills an entity, may add that entity's head from
 * Heads.getHeadForEntity to the drops. The chance is the base value, plus 0.1 per looting level if
 * enabled, plus 0.1 per level of the weapon enchantment if enabled. No head is added if the drops
 * already hold the same item.
 */
package com.calvafen.skill.common.skills.skills.skill.excavation;

import com.calvafen.skill.common.skills.interfaces.ILivingDropSkill;
import com.calvafen.skill.common.skills.skills.data.Heads;

import java.util.Collection;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.AxeItem;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDropsEvent;

public class Skull implements ILivingDropSkill {

    private final double chance;
    private final boolean looting;
    private final boolean fortune;

    public Skull(double chance, boolean looting, boolean fortune) {
        this.chance = chance;
        this.looting = looting;
        this.fortune = fortune;
    }

    @Override
    public void onLivingDrop(LivingDropsEvent event, ServerPlayerEntity player, LivingEntity victim) {
        ItemStack weapon = player.func_184614_ca();
        if (!(weapon.func_77973_b() instanceof AxeItem)) return;

        // 计算加成 (线性累加)
        double lootingChance = looting ? (event.getLootingLevel() * 0.1) : 0;
        // 使用 Enchantments.field_185308_t (Fortune)
        double fortuneChance = fortune ? (EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, weapon) * 0.1) : 0;

        double finalChance = this.chance + lootingChance + fortuneChance;

        // The roll uses the random source of the victim's world.
        if (victim.field_70170_p.field_73012_v.nextDouble() < finalChance) {
            ItemStack headItem = Heads.getHeadForEntity(victim);
            // Entities with no head give an empty stack, and nothing is added.
            if (!headItem.func_190926_b()) {
                // 防止重复掉落
                Collection<ItemEntity> drops = event.getDrops();
                // Only the item is compared, so any drop of the same head item blocks this one,
                // whatever its count.
                boolean alreadyHasHead = drops.stream().anyMatch(itemEntity -> itemEntity.func_92059_d().func_77973_b() == headItem.func_77973_b());

                if (!alreadyHasHead) {
                    ItemEntity headEntity = new ItemEntity(
                            victim.field_70170_p,
                            victim.func_226277_ct_(),
                            victim.func_226278_cu_(),
                            victim.func_226281_cx_(),
                            headItem
                    );
                    headEntity.func_174869_p(); // 防止立即被拾取
                    // Added to the event's drop collection, so it spawns along with the other
                    // drops.
                    drops.add(headEntity);
                }
            }
        }
    }
}
