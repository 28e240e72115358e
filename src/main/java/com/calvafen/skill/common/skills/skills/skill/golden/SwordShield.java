/*
 * On each active tick, spawns one sword-shield entity around a player whose main hand holds
 * Items.field_151010_B. The boolean "hasGoldenShield" in the player's persistent data stops a
 * second shield from spawning while that item stays in hand. Switching to another item clears the
 * flag, so taking the item up again spawns a fresh shield.
 */
package com.calvafen.skill.common.skills.skills.skill.golden;

import com.calvafen.skill.common.entities.swordshield.SwordShieldEntity;
import com.calvafen.skill.common.init.EntityInit;
import com.calvafen.skill.common.skills.interfaces.ITickSkill;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;

public class SwordShield implements ITickSkill {
    private final int swordCount;
    private final float radius;
    private final float damage;
    private final boolean following;

    public SwordShield(int swordCount, float radius, float damage, boolean following) {
        this.swordCount = swordCount;
        this.radius = radius;
        this.damage = damage;
        this.following = following;
    }

    @Override
    public void onTick(String category, String id, ServerPlayerEntity player, boolean isActive) {
        if (!isActive) return;

        CompoundNBT playerData = player.getPersistentData();

        // Holding anything else resets the flag; this is the only place in this class where it
        // becomes false.
        if (player.func_184614_ca().func_77973_b() != Items.field_151010_B) {
            playerData.func_74757_a("hasGoldenShield", false);
            return;
        }

        // Only one shield is spawned while the golden sword stays in hand
        if (playerData.func_74764_b("hasGoldenShield") && playerData.func_74767_n("hasGoldenShield")) {
            return;
        }

        SwordShieldEntity shield = new SwordShieldEntity(EntityInit.SWORD_SHIELD_ENTITY.get(), player.field_70170_p);
        shield.func_225653_b_(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_());
        shield.setOwner(player);
        shield.setDisplayItem(Items.field_151010_B.func_190903_i());
        shield.setSwordCount(swordCount);
        shield.setRadius(radius);
        shield.setDamage(damage);
        shield.setFollowing(following);

        player.field_70170_p.func_217376_c(shield);

        // Setting the flag after spawning makes later ticks return at the check above until the
        // held item changes.
        player.getPersistentData().func_74757_a("hasGoldenShield", true);
    }
}
