/*
 * Builds an anvil result that merges enchantments and durability when the right slot holds an
 * enchanted book or the same damageable item as the left. Damage is combined first, then each
 * right-side enchantment is checked against the output's current set, levelled up and priced by
 * rarity. Only when something changed does it write the enchantments, double the repair cost,
 * apply renaming and publish output and level cost. Cost grows in a single `cost` counter through
 * every step and is capped at 39 at the end.
 */
package com.calvafen.skill.common.event;

import java.util.Map;

import com.calvafen.skill.libs.config.EnchantmentConfig;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.item.AxeItem;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "skill")
public class AnvilEnchantmentEvent {

    @SubscribeEvent
    public static void onAnvilUpdate(AnvilUpdateEvent event) {
        ItemStack left = event.getLeft();
        ItemStack right = event.getRight();
        // Either slot being empty means there is nothing to combine.
        if (left.func_190926_b() || right.func_190926_b()) return;

        boolean isBook = right.func_77973_b() == Items.field_151134_bR;
        // Same-item merges need a damageable left item, so two identical undamageable items fall
        // through to the return below.
        boolean isSameItem = left.func_77973_b() == right.func_77973_b() && left.func_77984_f();
        if (!isBook && !isSameItem) return;

        Map<Enchantment, Integer> leftEnchants = EnchantmentHelper.func_82781_a(left);
        Map<Enchantment, Integer> rightEnchants = EnchantmentHelper.func_82781_a(right);
        // Two unenchanted items of the same kind stop here, so a pure durability repair gets no
        // output from this handler.
        if (leftEnchants.isEmpty() && rightEnchants.isEmpty()) return;

        // The result is built on a copy, so the left input stack keeps its own damage and tags.
        ItemStack output = left.func_77946_l();
        Map<Enchantment, Integer> outputEnchants = EnchantmentHelper.func_82781_a(output);
        int cost = 0;
        boolean hasChanged = false;

        // Combine remaining durability of both items plus a 12% bonus
        if (isSameItem && output.func_77984_f()) {
            int maxDamage = output.func_77958_k();
            int leftDamage = left.func_77958_k() - left.func_77952_i();
            int rightDamage = right.func_77958_k() - right.func_77952_i();
            int bonus = (int) (maxDamage * 0.12f);
            // Example: max 250, left has 100 left, right has 80, bonus 30, so new damage is 250 -
            // 210 = 40.
            int newDamage = maxDamage - (leftDamage + rightDamage + bonus);
            newDamage = Math.max(0, newDamage);
            // The repair only applies and costs 2 levels when it lowers the output's current
            // damage.
            if (newDamage < output.func_77952_i()) {
                output.func_196085_b(newDamage);
                cost += 2;
                hasChanged = true;
            }
        }

        for (Map.Entry<Enchantment, Integer> entry : rightEnchants.entrySet()) {
            Enchantment enchantment = entry.getKey();
            int rightLevel = entry.getValue();
            // A book on the left accepts any enchantment; otherwise the enchantment must apply to
            // the left item.
            boolean isCompatible = enchantment.func_92089_a(left) || left.func_77973_b() == Items.field_151134_bR;
            
            // The axe override only lifts the applicability check; a conflict found in the loop
            // below can still reject it.
            if ((enchantment == Enchantments.field_185304_p || enchantment == Enchantments.field_191530_r) && left.func_77973_b() instanceof AxeItem) {
                isCompatible = true; 
            }

            // The output map grows as entries are added, so later right-side enchantments are also
            // checked against ones merged earlier; each rejection adds 1 level of cost.
            for (Enchantment existingEnchant : outputEnchants.keySet()) {
                if (existingEnchant != enchantment && !enchantment.func_191560_c(existingEnchant)) {
                    isCompatible = false;
                    cost += 1; 
                    break;
                }
            }

            if (isCompatible) {
                int leftLevel = outputEnchants.getOrDefault(enchantment, 0);
                int newLevel = leftLevel;

                // Equal levels step up by one (2 and 2 give 3); a higher right level replaces; a
                // lower one keeps the left level but is still charged.
                if (leftLevel == rightLevel) {
                    newLevel = leftLevel + 1;
                } else if (rightLevel > leftLevel) {
                    newLevel = rightLevel;
                }
                newLevel = Math.min(newLevel, EnchantmentConfig.getMaxLevel((net.minecraft.world.item.enchantment.Enchantment) enchantment, newLevel));

                int multiplier = 0;
                switch (enchantment.func_77324_c()) {
                    case COMMON: multiplier = 1; break;
                    case UNCOMMON: multiplier = 2; break;
                    case RARE: multiplier = 4; break;
                    case VERY_RARE: multiplier = 8; break;
                }
                
                // Book merges halve the rarity weight but never below 1: rare gives 2, common 1/2
                // rounds to 0 and is raised to 1.
                if (isBook) {
                    multiplier = Math.max(1, multiplier / 2);
                }
                
                // Example: a rare enchantment from a book ending at level 3 costs 2 * 3 = 6.
                cost += multiplier * newLevel;

                outputEnchants.put(enchantment, newLevel);
                hasChanged = true;
            }
        }

        if (hasChanged) {
            EnchantmentHelper.func_82782_a(outputEnchants, output);

            int repairCostLeft = left.func_82838_A();
            int repairCostRight = right.func_82838_A();
            int priorWorkPenalty = repairCostLeft + repairCostRight;
            // Example: left 3, right 1 gives a new repair cost of 3 * 2 + 1 = 7 and a prior-work
            // charge of 3 + 1 = 4.
            int newRepairCost = Math.max(repairCostLeft, repairCostRight);
            output.func_82841_c(newRepairCost * 2 + 1);
            
            String name = event.getName();
            // A non-empty name that differs from the left item's display name renames; an empty
            // name clears an existing custom name; each adds 1 level. Renaming alone never reaches
            // here because it doesn't set hasChanged.
            if (name != null && !name.isEmpty() && !name.equals(left.func_200301_q().getString())) {
                output.func_200302_a(new StringTextComponent(name));
                cost += 1; 
            } else if (name != null && name.isEmpty() && left.func_82837_s()) {
                output.func_135074_t();
                cost += 1;
            }

            int finalCost = cost + priorWorkPenalty;
            if (finalCost >= 40) {
                finalCost = 39; 
            }

            event.setOutput(output);
            event.setCost(finalCost);
            // One item is consumed from the right slot.
            event.setMaterialCost(1);
        }
    }
}
