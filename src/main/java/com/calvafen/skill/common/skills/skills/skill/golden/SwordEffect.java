/*
 * Spawns a sword-circle entity at the player when the right-clicked item is the configured one.
 * Every constructor setting is copied onto the entity, along with a display stack made from that
 * item, and then the item goes on cooldown for the player. Right-clicks with any other item do
 * nothing.
 */
package com.calvafen.skill.common.skills.skills.skill.golden;

import com.calvafen.skill.common.entities.swordcircle.SwordCircleEntity;
import com.calvafen.skill.common.init.EntityInit;
import com.calvafen.skill.common.skills.interfaces.IRightClickSkill;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class SwordEffect implements IRightClickSkill {

    private final Item item;
    private final int tick;
    private final int swordCount;
    private final float damage;
    private final float radius;
    private final int cooldown;
    private final boolean following;

    public SwordEffect(Item item, int tick, int swordCount, float damage, float radius, int cooldown, boolean following) {
        this.item = item;
        this.tick = tick;
        this.swordCount = swordCount;
        this.damage = damage;
        this.radius = radius;
        this.cooldown = cooldown;
        this.following = following;
    }

    @Override
    public void onRightClick(PlayerInteractEvent.RightClickItem event, ServerPlayerEntity player, ItemStack stack) {
        if (!stack.func_77973_b().equals(item)) return;

        SwordCircleEntity swordCircle = new SwordCircleEntity(EntityInit.SWORD_CIRCLE_ENTITY.get(), player.field_70170_p);
        // The circle starts at the player's position raised by 0.1, with both rotation values 0.
        swordCircle.func_70012_b(player.func_226277_ct_(), player.func_226278_cu_() + 0.1, player.func_226281_cx_(), 0, 0);
        swordCircle.setOwner(player);
        swordCircle.setLifeTicks(tick);
        swordCircle.setSwordCount(swordCount);
        swordCircle.setDisplayItem(item.func_190903_i());
        swordCircle.setRadius(radius);
        swordCircle.setDamage(damage);
        swordCircle.setFollowing(following);
        player.field_70170_p.func_217376_c(swordCircle);

        // The cooldown is keyed by the configured item, the same one checked above, so it covers
        // every stack of that item in the player's hands.
        player.func_184811_cZ().func_185145_a(item, cooldown);
    }
}
