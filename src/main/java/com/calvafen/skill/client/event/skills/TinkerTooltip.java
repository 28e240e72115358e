/*
 * Adds a level and experience line to tooltips of stacks that ToolAttributeHelper accepts as
 * Tinker tools. It reads skillcore:level and skillcore:xp from the tic_persistent_data compound,
 * and the required amount from TinkerLevelingHelper.getRequiredXp.
 */
package com.calvafen.skill.client.event.skills;

import com.calvafen.skill.libs.util.TinkerLevelingHelper;
import com.calvafen.skill.libs.util.ToolAttributeHelper;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "skill", value = Dist.CLIENT)
public class TinkerTooltip {

    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();

        // 只有 Tinker 工具才显示
        if(!ToolAttributeHelper.isTinkerTool(stack) || !stack.m_41782_()) return;

        CompoundTag ticData = stack.m_41783_().m_128469_("tic_persistent_data");
        // Stacks with no skillcore:level key get no line.
        if(ticData.m_128441_("skillcore:level")) {
            int level = ticData.m_128451_("skillcore:level");
            long xp=ticData.m_128454_("skillcore:xp");
            long reqXp= TinkerLevelingHelper.getRequiredXp(level);

            Component tooltipComponent=Component.m_237113_("Lv." + level + " 熟练度: " + xp + " / " + reqXp).m_130940_(ChatFormatting.AQUA);

            // 将排在工具名字之后，或者第一行插入
            List<Component> tooltip=event.getToolTip();
            // With more than one line, the text goes in at index 1, right under the first line.
            // Otherwise it is appended, so a one-line tooltip gets it as its second line.
            if(tooltip.size()>1) {
                tooltip.add(1,tooltipComponent);
            } else {
                tooltip.add(tooltipComponent);
            }
        }
    }
}
