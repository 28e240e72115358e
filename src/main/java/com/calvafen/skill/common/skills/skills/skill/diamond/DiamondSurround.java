/*
 * On a right click with one specific item, spawns one orbiting sword entity per click, up to size
 * swords, and takes one item from the held stack. The sword count is kept in the player's
 * persistent data under "SurroundSwords", so it survives between clicks and caps further spawns.
 */
package com.calvafen.skill.common.skills.skills.skill.diamond;

import com.calvafen.skill.common.entities.roundsword.SurroundSwordEntity;
import com.calvafen.skill.common.init.EntityInit;
import com.calvafen.skill.common.skills.interfaces.IRightClickSkill;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class DiamondSurround implements IRightClickSkill {

    private final int size;
    private final float range;
    private final float damage;

    public DiamondSurround(int size, float range, float damage) {
        this.size = size;
        this.range = range;
        this.damage = damage;
    }

    @Override
    public void onRightClick(PlayerInteractEvent.RightClickItem event, ServerPlayerEntity player, ItemStack heldItem) {
        if (!heldItem.func_77973_b().equals(Items.field_151048_u)) return;
        CompoundNBT playerData = player.getPersistentData();
        // A missing key counts as zero swords.
        int currentSwords = playerData.func_74764_b("SurroundSwords") ? playerData.func_74762_e("SurroundSwords") : 0;
        if (currentSwords >= size) return;
        // The count is raised before spawning, so each click is given the next orbit slot.
        playerData.func_74768_a("SurroundSwords", currentSwords + 1);
        SurroundSwordEntity entity = new SurroundSwordEntity(EntityInit.SURROUND_SWORD_ENTITY.get(), player.field_70170_p);
        entity.setOwner(player);
        // This reduces to 180 / (size - 1) times currentSwords, which spreads the swords over a
        // half circle. With size 3 the step is 90, so swords 0, 1 and 2 sit at 0, 90 and 180
        // degrees.
        entity.setOrbitAngle((180F / (size-1)) * (currentSwords - 1) + ((180F / (size-1))));
        entity.setRadius(1.5F);
        entity.setWeaponItem(heldItem);
        entity.setRange(range);
        entity.setDamage(damage);
        entity.func_70012_b(player.func_226277_ct_(), player.func_226278_cu_() + .1, player.func_226281_cx_(), 0F, 0F);
        player.field_70170_p.func_217376_c(entity);
        heldItem.func_190918_g(1);
    }
}
