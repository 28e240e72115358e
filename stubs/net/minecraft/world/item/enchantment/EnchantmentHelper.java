// Stand-in for Minecraft 1.20's net.minecraft.world.item.enchantment.EnchantmentHelper: 1.20 names that go through the 1.16 helper (and its mixin targets) (the game is not to be had).
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

public class EnchantmentHelper extends net.minecraft.enchantment.EnchantmentHelper {

    /** getItemEnchantmentLevel */
    public static int m_44843_(net.minecraft.enchantment.Enchantment enchantment, net.minecraft.item.ItemStack stack) {
        return getItemEnchantmentLevel(enchantment, stack);
    }

    /** getEnchantments */
    public static Map<Enchantment, Integer> m_44831_(net.minecraft.item.ItemStack stack) {
        Map<Enchantment, Integer> map = new LinkedHashMap<>();
        for (Map.Entry<net.minecraft.enchantment.Enchantment, Integer> e : func_82781_a(stack).entrySet()) {
            map.put((Enchantment) e.getKey(), e.getValue());
        }
        return map;
    }

    /** setEnchantments */
    public static void m_44865_(Map<? extends net.minecraft.enchantment.Enchantment, Integer> enchantments, net.minecraft.item.ItemStack stack) {
        func_82782_a(enchantments, stack);
    }
}
