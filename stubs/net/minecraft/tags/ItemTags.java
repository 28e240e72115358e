// Stand-in for Minecraft's net.minecraft.tags.ItemTags (1.20 names): item tags, filled by the stand-in's items (the game is not to be had).
package net.minecraft.tags;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class ItemTags {
    /** PICKAXES: every PickaxeItem joins it. */
    public static final TagKey<Item> f_271360_ = new TagKey<>(null, new ResourceLocation("minecraft", "pickaxes"));
}
