// Stand-in for Forge 1.20's net.minecraftforge.event.BuildCreativeModeTabContentsEvent: collects the stacks the mods put into one creative tab (Forge is not to be had).
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.item.Item;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class BuildCreativeModeTabContentsEvent extends Event {
    private final ResourceKey<CreativeModeTab> tabKey;
    private final List<ItemStack> entries = new ArrayList<>();

    public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tabKey) {
        this.tabKey = tabKey;
    }

    public ResourceKey<CreativeModeTab> getTabKey() {
        return tabKey;
    }

    /** The stacks added so far, in order. */
    public List<ItemStack> getEntries() {
        return entries;
    }

    /** CreativeModeTab.Output.accept(ItemLike) */
    public void m_246326_(Item item) {
        entries.add(new ItemStack(item));
    }

    public void accept(Supplier<? extends Item> item) {
        m_246326_(item.get());
    }
}
