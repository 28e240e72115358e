/*
 * Adds the golden foods and the two golden raw materials from ItemInit to two vanilla creative
 * tabs when the mod event bus builds tab contents.
 */
package com.calvafen.skill.common.event;

import com.calvafen.skill.common.init.ItemInit;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "skill", bus = Mod.EventBusSubscriber.Bus.MOD)
public class CreativeTabEvent {

    @SubscribeEvent
    public static void buildContents(BuildCreativeModeTabContentsEvent event) {
        // 将食物添加到“食物与饮料”标签页
        if (event.getTabKey() == CreativeModeTabs.f_256839_) {
            // Items appear in the tab in the order they are added here. Tabs matching neither key
            // get nothing.
            event.m_246326_(ItemInit.BAKED_GOLDEN_POTATO.get());
            event.m_246326_(ItemInit.GOLDEN_BEETROOT_SOUP.get());
            event.m_246326_(ItemInit.GOLDEN_POTATO.get());
            event.m_246326_(ItemInit.GOLDEN_BEETROOT.get());
            event.m_246326_(ItemInit.GOLDEN_COOKIE.get());
            event.m_246326_(ItemInit.GOLDEN_COOKIE_C.get());
            event.m_246326_(ItemInit.GOLDEN_COOKIE_W.get());
            event.m_246326_(ItemInit.GOLDEN_BREAD.get());
        }

        // 将材料添加到“原材料”标签页
        if (event.getTabKey() == CreativeModeTabs.f_256968_) {
            // These two pass the registry objects themselves, while the food entries pass the
            // result of get().
            event.accept(ItemInit.GOLDEN_WHEAT);
            event.accept(ItemInit.GOLDEN_COCOA_BEANS);
        }
    }
}
