/*
 * Plain food item built from a nutrition and saturation modifier with uncommon rarity; unlike
 * GoldenBowFood, it sets no stack size, so the item default applies. Its hover text adds a gray
 * description, then a gold detail line while Shift is held or a dark gray hold-Shift hint, before
 * the inherited lines.
 */
package com.calvafen.skill.common.items;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class GoldenFood extends Item {

    public GoldenFood(int nutrition, float saturationMod) {
        super(new Properties()
                .m_41497_(Rarity.UNCOMMON)
                .m_41489_(new FoodProperties.Builder()
                        .m_38760_(nutrition)
                        .m_38758_(saturationMod)
                        .m_38765_()
                        .m_38767_())
        );
    }

    /**
     * 重写物品提示信息
     */
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level,
                        List<Component> tooltipComponents, TooltipFlag isAdvanced) {

        // -------- 普通描述（灰色）--------
        String descKey = this.m_5524_() + ".desc";
        // Keys extend the translation id; for example, item.skill.golden_bread gives
        // item.skill.golden_bread.desc and item.skill.golden_bread.desc.shift, and a key with no
        // translation shows as raw text.
        tooltipComponents.add(
                Component.m_237115_(descKey)
                        .m_130940_(ChatFormatting.GRAY)
        );

        // -------- Shift 描述（金色） --------
        if (Screen.m_96638_()) {
            String shiftKey = this.m_5524_() + ".desc.shift";
            tooltipComponents.add(
                    Component.m_237115_(shiftKey)
                            .m_130940_(ChatFormatting.GOLD)
            );
        } else {
            tooltipComponents.add(
                    Component.m_237115_("tooltip.skill.hold_shift")
                            .m_130940_(ChatFormatting.DARK_GRAY)
            );
        }

        // Called last, so inherited tooltip lines follow the added ones.
        super.m_7373_(stack, level, tooltipComponents, isAdvanced);
    }
}
