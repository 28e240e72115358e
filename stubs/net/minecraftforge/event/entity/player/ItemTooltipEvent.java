// Stand-in for Forge's net.minecraftforge.event.entity.player.ItemTooltipEvent: the tooltip lines of a stack, which listeners may extend (Forge is not to be had).
package net.minecraftforge.event.entity.player;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.TooltipFlag;

public class ItemTooltipEvent extends PlayerEvent {
    private final net.minecraft.world.item.ItemStack itemStack;
    private final List<Component> toolTip;

    /** The player may be null (tooltips drawn with no player). */
    public ItemTooltipEvent(ItemStack itemStack, @Nullable PlayerEntity player, List<Component> toolTip, TooltipFlag flags) {
        super(player);
        this.itemStack = (net.minecraft.world.item.ItemStack) itemStack;
        this.toolTip = toolTip;
    }

    public net.minecraft.world.item.ItemStack getItemStack() {
        return itemStack;
    }

    public List<Component> getToolTip() {
        return toolTip;
    }
}
