/*
 * On a staggered interval, and only while the skill is active, adds mana to every inventory stack
 * whose id matches a ManaRing. The mana is stored as the "mana" int in the stack's NBT and capped
 * at that ring's maxMana.
 */
package com.calvafen.skill.common.skills.skills.botania.mana;

import com.calvafen.skill.common.skills.interfaces.ITickSkill;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;

public class ManaEfficiency implements ITickSkill {
    private final int tick;
    private final int mana;

    public ManaEfficiency(int tick, int mana) {
        this.tick = tick;
        this.mana = mana;
    }

    @Override
    public void onTick(String category, String id, ServerPlayerEntity player, boolean isActive) {
        if ((player.field_70173_aa + player.func_145782_y()) % tick != 0) return;

        if (!isActive) return;

        // The outer loop runs over ring types, so the inventory is scanned once per type, and
        // every matching stack is topped up with no early exit.
        for (ManaRing ring : ManaRing.values()) {
            for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
                ItemStack stack = player.field_71071_by.func_70301_a(i);
                if (!stack.func_190926_b()) {
                    ResourceLocation registryName = stack.func_77973_b().getRegistryName();
                    if (registryName != null) {
                        String itemId = registryName.func_110623_a();

                        if (itemId.equals(ring.name)) {
                            CompoundNBT nbt = stack.func_196082_o();
                            int currentMana = nbt.func_74762_e("mana");

                            if (currentMana < ring.maxMana) {
                                // For MANA_TABLET at 498000 with mana 5000, the sum 503000 is
                                // clamped to 500000; a stack already at its cap is skipped.
                                int newMana = Math.min(currentMana + mana, ring.maxMana);
                                nbt.func_74768_a("mana", newMana);
                            }
                        }
                    }
                }
            }
        }
    }
}
