/*
 * On a staggered interval, and only while the skill is active, turns mana into experience. It
 * takes mana from the first ManaRing stack holding at least that much in its "mana" NBT int and
 * passes exp to func_195068_e.
 */
package com.calvafen.skill.common.skills.skills.botania.mana;

import com.calvafen.skill.common.skills.interfaces.ITickSkill;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;

public class ManaExperience implements ITickSkill {
    private final int tick;
    private final int mana;
    private final int exp;

    public ManaExperience(int tick, int mana, int exp) {
        this.tick = tick;
        this.mana = mana;
        this.exp = exp;
    }

    @Override
    public void onTick(String category, String id, ServerPlayerEntity player, boolean isActive) {
        if ((player.field_70173_aa + player.func_145782_y()) % tick != 0) return;

        if (!isActive) return;

        // Rings are tried in enum order, so tablets are drained before rings and greater rings,
        // and earlier slots before later ones.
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
                            if (currentMana >= mana) {
                                nbt.func_74768_a("mana", currentMana - mana);
                                player.func_195068_e(exp);
                                // Returning here limits each trigger to one stack and one grant;
                                // with 1200 stored and mana 500, the stack is left at 700.
                                return;
                            }
                        }
                    }
                }
            }
        }
    }
}
