/*
 * Builds up marks when the player swaps two configured items between the main hand and the off
 * hand. It keeps its state in the player's persistent NBT: DualSwordLastMain holds the last main
 * item id, DualSwordSwapTick the func_82737_E time of the last counted swap, and DualSwordMarks
 * the count that DoubleEdgedDamage spends and resets.
 */
package com.calvafen.skill.common.skills.skills.botania.manasteel;

import com.calvafen.skill.common.skills.interfaces.IEquipmentChangeSkill;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;

public class DoubleEdged implements IEquipmentChangeSkill {

    private final Item mainItem;
    private final Item offItem;
    private final int markCount;

    public DoubleEdged(Item mainItem, Item offItem, int markCount) {
        this.mainItem = mainItem;
        this.offItem = offItem;
        this.markCount = markCount;
    }

    @Override
    public void onEquipmentChange(
            LivingEquipmentChangeEvent event,
            ServerPlayerEntity player,
            Item main,
            Item off) {

        // Either hand arrangement of the pair counts, and any other pairing leaves all stored
        // state untouched.
        boolean isValidCombo =
                (main == mainItem && off == offItem) ||
                        (main == offItem && off == mainItem);

        if (isValidCombo) {
            CompoundNBT nbt = player.getPersistentData();
            String currentMain = main.getRegistryName().toString();
            String lastMain = nbt.func_74779_i("DualSwordLastMain");

            // An empty stored id (first sight) or an unchanged main item is not a swap, so only
            // the id is recorded.
            if (lastMain.isEmpty() || lastMain.equals(currentMain)) {
                nbt.func_74778_a("DualSwordLastMain", currentMain);
                return;
            }

            long lastTime = nbt.func_74763_f("DualSwordSwapTick");
            // Swaps within 2 ticks of the last counted one add no mark and don't move the stored
            // tick, though the main id is still updated below.
            if (player.field_70170_p.func_82737_E() - lastTime > 2L) {
                int marks = nbt.func_74762_e("DualSwordMarks");
                // Marks are capped at markCount, and the pitch rises per mark: 0.5 at 0 marks, 0.9
                // at 2.
                if (marks < markCount) {
                    nbt.func_74768_a("DualSwordMarks", marks + 1);
                    player.field_70170_p.func_184148_a(
                            null,
                            player.func_226277_ct_(),
                            player.func_226278_cu_(),
                            player.func_226281_cx_(),
                            SoundEvents.field_187725_r,
                            SoundCategory.PLAYERS,
                            0.8f,
                            0.5f + marks * 0.2f
                    );
                }
                // The tick is refreshed even at the cap, so the 2-tick window always counts from
                // the latest accepted swap.
                nbt.func_74772_a("DualSwordSwapTick", player.field_70170_p.func_82737_E());
            }

            nbt.func_74778_a("DualSwordLastMain", currentMain);
        }
    }


}
