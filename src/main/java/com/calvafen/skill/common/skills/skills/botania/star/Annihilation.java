/*
 * On a right click whose item's registry name matches the configured id, adds a BlackHole to the
 * shared static list that BlackHoleManager ticks, then sets a fixed cooldown on the item. The hole
 * is anchored at the player's block position, owned by the player's UUID and placed in the
 * player's dimension, and uses the configured tick count as its lifetime and radius as its size.
 */
package com.calvafen.skill.common.skills.skills.botania.star;

import com.calvafen.skill.common.skills.interfaces.IRightClickSkill;
import com.calvafen.skill.common.skills.skills.botania.star.blackhole.BlackHole;
import com.calvafen.skill.common.skills.skills.botania.star.blackhole.BlackHoleManager;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class Annihilation implements IRightClickSkill {
    private final String item;
    private final int tick;
    private final int radius;

    public Annihilation(String item, int tick,int radius) {
        this.item = item;
        this.tick = tick;
        this.radius = radius;
    }

    /**
     * Returns before adding anything when the stack's item has no registry name. It also returns
     * when that name's string differs from item, compared as an exact full-string match; the null
     * check runs first, so toString is never called on a missing name.
     */
    @Override
    public void onRightClick(PlayerInteractEvent.RightClickItem event, ServerPlayerEntity player, ItemStack stack) {
        // 注意：确保为目标法术有效（例如使用正确的资源位置前缀）
        if (stack.func_77973_b().getRegistryName() == null || !stack.func_77973_b().getRegistryName().toString().equals(item)) return;


        // 添加黑洞效果，持续 tick 刻，半径 radius 格
        BlackHoleManager.ACTIVE_HOLES.add(new BlackHole(
                player.func_233580_cy_(),
                player.func_110124_au(),
                tick,
                radius,
                player.field_70170_p.func_234923_W_()
        ));


        // 设置冷却时间（1200 ticks = 1分钟）
        player.func_184811_cZ().func_185145_a(stack.func_77973_b(), 1200);
    }
}
