// Stand-in for Minecraft 1.16's net.minecraft.potion.PotionUtils: the potion type kept in a stack's NBT ("Potion": id) and potion colours (the game is not to be had).
package net.minecraft.potion;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.registries.ForgeRegistries;

public class PotionUtils {

    /** addPotionToItemStack: writes the potion's id (EMPTY removes it). */
    public static net.minecraft.world.item.ItemStack func_185188_a(ItemStack stack, Potion potion) {
        if (potion == Potions.field_185229_a) {
            if (stack.func_77978_p() != null) stack.func_77978_p().m_128473_("Potion");
        } else {
            stack.func_196082_o().m_128359_("Potion", String.valueOf(potion.getRegistryName()));
        }
        return net.minecraft.world.item.ItemStack.asNew(stack);
    }

    /** getPotionFromItem: the potion named in the stack's tag, EMPTY if none or unknown. */
    public static Potion func_185191_c(ItemStack stack) {
        CompoundTag tag = stack.func_77978_p();
        if (tag == null || !tag.m_128441_("Potion")) return Potions.field_185229_a;
        Potion potion;
        try {
            potion = ForgeRegistries.POTION_TYPES.getValue(new net.minecraft.resources.ResourceLocation(tag.m_128461_("Potion")));
        } catch (RuntimeException badId) {
            potion = null;
        }
        return potion == null ? Potions.field_185229_a : potion;
    }

    /** getPotionColor: water blue without effects, else the effects' colours averaged, weighted by level. */
    public static int func_185183_a(Potion potion) {
        List<EffectInstance> effects = potion.func_185170_a();
        if (effects.isEmpty()) return 0x385DC6;
        float r = 0, g = 0, b = 0;
        int weight = 0;
        for (EffectInstance e : effects) {
            int c = e.func_188419_a().func_76401_j();
            int w = e.func_76458_c() + 1;
            r += w * ((c >> 16) & 255) / 255.0F;
            g += w * ((c >> 8) & 255) / 255.0F;
            b += w * (c & 255) / 255.0F;
            weight += w;
        }
        return (int) (r / weight * 255.0F) << 16 | (int) (g / weight * 255.0F) << 8 | (int) (b / weight * 255.0F);
    }
}
