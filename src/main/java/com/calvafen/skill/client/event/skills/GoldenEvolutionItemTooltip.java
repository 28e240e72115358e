/*
 * Appends golden evolution progress to the tooltip of an Items.f_42432_ stack that passes
 * m_41782_. Level, ore count, radius and fortune bonus all come from GoldenEvolutionManager. The
 * lines go at the end of the tooltip.
 */
package com.calvafen.skill.client.event.skills;

import com.calvafen.skill.common.skills.skills.manager.GoldenEvolutionManager;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * [黄金进化专属] 物品悬停提示事件
 * 带有 NBT 标签的金镐会在 Tooltip 底部追加黄金进化信息。
 */
@Mod.EventBusSubscriber(modid = "skill", value = Dist.CLIENT)
public class GoldenEvolutionItemTooltip {

    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();

        // 条件 1：必须是原版金镐
        // 条件 2：必须拥有 NBT 标签
        if (stack.m_41720_() == Items.f_42432_ && stack.m_41782_()) {

            int level = GoldenEvolutionManager.getLevel(stack);
            int ores = GoldenEvolutionManager.getOreCount(stack);

            // 添加一个与前文属性之间的空行，更美观
            event.getToolTip().add(Component.m_237113_(" "));
            // 添加金色的大标题
            event.getToolTip().add(Component.m_237113_("§6[ 黄金进化 ]").m_130940_(ChatFormatting.BOLD));

            // 计算下一等级所需矿石（满级时显示当前矿石数）
            int target = ores;
            // The target depends on level: 0 gives 1000, 1 gives 10000, 2 gives 1000000. Any other
            // level, including 3, keeps the target equal to ores, so a level 3 stack with 5000
            // ores shows 5000 / 5000.
            if (level == 0) target = 1000;
            else if (level == 1) target = 10000;
            else if (level == 2) target = 1000000;

            event.getToolTip().add(Component.m_237113_("§7当前等级: §e" + level + (level == 3 ? " (满级)" : "")));
            event.getToolTip().add(Component.m_237113_("§7矿石精华: §b" + ores + " / " + target));

            // Bonus lines appear only from level 1 up. Any level other than 1 or 2 gets the third
            // tier label.
            if (level > 0) {
                event.getToolTip().add(Component.m_237113_("§7▶ 挖掘范围: §a+" + GoldenEvolutionManager.getBonusRadius(stack)));
                event.getToolTip().add(Component.m_237113_("§7▶ 额外掉落: §a+" + GoldenEvolutionManager.getBonusFortune(stack) + "时运"));
                event.getToolTip().add(Component.m_237113_("§7▶ 挖掘等级: §a" + (level == 1 ? "铁级" : (level == 2 ? "钻石级 (黑曜石)" : "下界合金级"))));
            }
        }
    }
}
