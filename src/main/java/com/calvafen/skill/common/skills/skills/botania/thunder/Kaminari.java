/*
 * On a right click with the configured item id, adds a LightningField to the static list that
 * LightningFieldManager ticks, then sets a 600-tick cooldown on the item. The field is anchored at
 * the player's block position, owned by the player and placed in the player's dimension, with the
 * configured duration and radius.
 */
package com.calvafen.skill.common.skills.skills.botania.thunder;

import com.calvafen.skill.common.skills.interfaces.IRightClickSkill;
import com.calvafen.skill.common.skills.skills.botania.thunder.lightningfield.LightningField;
import com.calvafen.skill.common.skills.skills.botania.thunder.lightningfield.LightningFieldManager;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class Kaminari implements IRightClickSkill {
    private final String item;
    private final int tick;
    private final int radius;

    public Kaminari(String item, int tick, int radius) {
        this.item = item;
        this.tick = tick;
        this.radius = radius;
    }

    /**
     * The null check on the registry name runs first, so toString is never called on a missing
     * name. Any item whose name string is not exactly item leaves the method without effect.
     */
    @Override
    public void onRightClick(PlayerInteractEvent.RightClickItem event, ServerPlayerEntity player, ItemStack stack) {
        // 校验物品 ID
        if (stack.func_77973_b().getRegistryName() == null || !stack.func_77973_b().getRegistryName().toString().equals(item)) return;

        // 创建雷电领域对象 (参数：位置、持有者UUID、持续时间、影响半径、所在维度)
        LightningFieldManager.ACTIVE_FIELDS.add(new LightningField(
                player.func_233580_cy_(),
                player.func_110124_au(),
                tick,
                radius,
                player.field_70170_p.func_234923_W_()
        ));

        // 设置 30 秒冷却
        player.func_184811_cZ().func_185145_a(stack.func_77973_b(), 600);
    }
}
