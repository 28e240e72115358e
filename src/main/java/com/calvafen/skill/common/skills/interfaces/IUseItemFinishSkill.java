package com.calvafen.skill.common.skills.interfaces;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;

/**
 * Returns nothing, so effects must be applied to the player or the event directly. Both the stack
 * and its Item are passed in.
 */
public interface IUseItemFinishSkill {
    /**
     * 当物品使用完成时调用
     *
     * @param event  事件对象
     * @param player 服务器端玩家实例
     * @param itemStack 使用的物品堆栈
     * @param item 物品实例
     */
    void onUseItemFinish(LivingEntityUseItemEvent.Finish event, ServerPlayer player, ItemStack itemStack, Item item);
}
