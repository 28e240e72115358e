/*
 * Keeps a boost marker and level in the NBT tag of enchanted stacks the player has equipped, and
 * removes them once a stack is no longer equipped. enchant reconciles the whole inventory on every
 * call and writes only where something differs; removeEnchant strips every marker.
 */
package com.calvafen.skill.common.skills.skills.skill.effect.enchant;

import com.calvafen.skill.common.skills.init.EnchantmentSkillsInit;
import com.calvafen.skill.common.skills.skills.manager.SkillManager;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;

public class EnchantBoost {

    private static final String BOOST_MARKER = "Skill_EnchantBoost";
    private static final String BOOST_LEVEL = "Skill_EnchantLevel";

    public static void enchant(ServerPlayerEntity player, int level) {
        boolean inventoryChanged = false;
        // The hand and armour stacks collected here define what counts as equipped for the
        // inventory scan below.
        Set<ItemStack> equippedItems = new HashSet<>();
        equippedItems.add(player.func_184614_ca());
        equippedItems.add(player.func_184592_cb());
        equippedItems.addAll(player.field_71071_by.field_70460_b);
        for(int i = 0; i < player.field_71071_by.func_70302_i_(); ++i) {
            ItemStack stack = player.field_71071_by.func_70301_a(i);
            if(!stack.func_190926_b() && stack.func_77948_v()) {
                boolean isEquipped = equippedItems.contains(stack);
                boolean hasMarker = stack.func_77942_o() && stack.func_77978_p().func_74767_n(BOOST_MARKER);
                // A stack with no tag, or with no level key, reads as level 0.
                int lvl = stack.func_77942_o() ? stack.func_77978_p().func_74762_e(BOOST_LEVEL) : 0;
                // There are three cases. Newly equipped stacks get the marker and level, and
                // unequipped marked stacks lose both keys. Equipped stacks with a stale level, say
                // 2 when 3 is asked for, are rewritten.
                if (isEquipped && !hasMarker) {
                    stack.func_196082_o().func_74757_a(BOOST_MARKER, true);
                    stack.func_196082_o().func_74768_a(BOOST_LEVEL, level);
                    inventoryChanged = true;
                } else if (!isEquipped && hasMarker) {
                    stack.func_77978_p().func_82580_o(BOOST_MARKER);
                    stack.func_77978_p().func_82580_o(BOOST_LEVEL);
                    // An emptied tag is dropped, so the stack carries no leftover empty tag.
                    if (stack.func_77978_p().isEmpty()) {
                        stack.func_77982_d(null);
                    }
                    inventoryChanged = true;
                } else if(isEquipped && lvl != level) {
                    stack.func_196082_o().func_74768_a(BOOST_LEVEL, level);
                    inventoryChanged = true;
                }
            }
        }
        // The stack held on the cursor is never in the equipped set, so its marker is stripped
        // here.
        ItemStack cursorItem = player.field_71071_by.func_70445_o();
        if (!cursorItem.func_190926_b() && cursorItem.func_77942_o() && cursorItem.func_77978_p().func_74767_n(BOOST_MARKER)) {
            cursorItem.func_77978_p().func_82580_o(BOOST_MARKER);
            cursorItem.func_77978_p().func_82580_o(BOOST_LEVEL);
            inventoryChanged = true;
        }
        if(inventoryChanged) {
            // Containers are resynced only after a change: the player's own container and, if it
            // differs, the one currently open.
            player.field_71069_bz.func_75142_b();
            if (player.field_71070_bA != player.field_71069_bz) {
                player.field_71070_bA.func_75142_b();
            }
        }
    }

    public static void removeEnchant(ServerPlayerEntity player) {
        // Markers stay while another skill in the group is active, so one skill turning off cannot
        // strip a boost the other still grants.
        if (SkillManager.isAnySkillInGroupActive(player, EnchantmentSkillsInit.ENCHANT_BOOST)) {
            return;
        }
        for (int i = 0; i < player.field_71071_by.func_70302_i_(); ++i) {
            ItemStack stack = player.field_71071_by.func_70301_a(i);
            if (!stack.func_190926_b() && stack.func_77948_v()) {
                boolean hasMarker = stack.func_77942_o() && stack.func_77978_p().func_74767_n(BOOST_MARKER);

                if (hasMarker) {
                    stack.func_77978_p().func_82580_o(BOOST_MARKER);
                    stack.func_77978_p().func_82580_o(BOOST_LEVEL);
                    if (stack.func_77978_p().isEmpty()) {
                        stack.func_77982_d(null);
                    }
                }
            }
        }
    }
}
