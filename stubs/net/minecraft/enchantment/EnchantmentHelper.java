// Stand-in for Minecraft 1.16's net.minecraft.enchantment.EnchantmentHelper: enchantment levels read from and written to a stack's NBT, damage bonus and protection sums (the game is not to be had).
package net.minecraft.enchantment;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.entity.CreatureAttribute;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.util.DamageSource;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchantmentHelper {

    /** Mixin target (exact name and descriptor): the level of one enchantment on a stack, from its "Enchantments" list. */
    public static int getItemEnchantmentLevel(Enchantment enchantment, ItemStack stack) {
        if (stack.func_190926_b()) return 0;
        String id = String.valueOf(ForgeRegistries.ENCHANTMENTS.getKey((net.minecraft.world.item.enchantment.Enchantment) enchantment));
        ListTag list = stack.func_77986_q();
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.m_128728_(i);
            if (id.equals(normalise(entry.m_128461_("id")))) return Math.max(0, Math.min(255, entry.m_128451_("lvl")));
        }
        return 0;
    }

    /** Mixin target: the attack damage bonus of every enchantment on the stack against a creature type. */
    public static float getDamageBonus(ItemStack stack, CreatureAttribute attribute) {
        float bonus = 0.0F;
        for (Map.Entry<Enchantment, Integer> e : func_82781_a(stack).entrySet()) {
            bonus += e.getKey().func_152376_a(e.getValue(), attribute);
        }
        return bonus;
    }

    /** Mixin target: the protection of every enchantment on the given stacks (armour) against a damage source. */
    public static int getDamageProtection(Iterable<? extends ItemStack> stacks, DamageSource source) {
        int total = 0;
        for (ItemStack stack : stacks) {
            if (stack == null || stack.func_190926_b()) continue;
            for (Map.Entry<Enchantment, Integer> e : func_82781_a(stack).entrySet()) {
                total += e.getKey().func_77318_a(e.getValue(), source);
            }
        }
        return total;
    }

    /** getEnchantmentLevel: goes through the mixin target. */
    public static int func_77506_a(Enchantment enchantment, ItemStack stack) {
        return getItemEnchantmentLevel(enchantment, stack);
    }

    /** getEnchantments: from "StoredEnchantments" on an enchanted book, else "Enchantments"; unknown ids are skipped. */
    public static Map<Enchantment, Integer> func_82781_a(ItemStack stack) {
        Map<Enchantment, Integer> map = new LinkedHashMap<>();
        CompoundTag tag = stack.func_77978_p();
        if (tag == null) return map;
        ListTag list = tag.m_128437_(listKey(stack), 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.m_128728_(i);
            Enchantment e = byId(entry.m_128461_("id"));
            if (e != null) map.put(e, entry.m_128451_("lvl"));
        }
        return map;
    }

    /** setEnchantments: writes the list as the game does; an empty map removes it. */
    public static void func_82782_a(Map<? extends Enchantment, Integer> enchantments, ItemStack stack) {
        ListTag list = new ListTag();
        for (Map.Entry<? extends Enchantment, Integer> e : enchantments.entrySet()) {
            if (e.getKey() == null) continue;
            CompoundTag entry = new CompoundTag();
            entry.m_128359_("id", String.valueOf(ForgeRegistries.ENCHANTMENTS.getKey((net.minecraft.world.item.enchantment.Enchantment) e.getKey())));
            entry.m_128376_("lvl", (short) (int) e.getValue());
            list.add(entry);
        }
        String key = listKey(stack);
        if (list.isEmpty()) {
            if (stack.func_77978_p() != null) stack.func_77978_p().m_128473_(key);
        } else {
            stack.func_196082_o().m_128365_(key, list);
        }
    }

    /** getRandomEquippedWithEnchantment: a random slot of the enchantment whose stack has it and passes the test, or null. */
    public static Map.Entry<EquipmentSlotType, ItemStack> func_234844_a_(Enchantment enchantment, net.minecraft.entity.LivingEntity entity, Predicate<ItemStack> test) {
        List<Map.Entry<EquipmentSlotType, ItemStack>> found = new ArrayList<>();
        for (EquipmentSlotType slot : enchantment.slots) {
            ItemStack stack = entity.func_184582_a(slot);
            if (!stack.func_190926_b() && getItemEnchantmentLevel(enchantment, stack) > 0 && test.test(stack)) {
                found.add(new AbstractMap.SimpleEntry<>(slot, stack));
            }
        }
        return found.isEmpty() ? null : found.get(entity.func_70681_au().nextInt(found.size()));
    }

    private static String listKey(ItemStack stack) {
        return stack.func_77973_b() == net.minecraft.item.Items.field_151134_bR ? "StoredEnchantments" : "Enchantments";
    }

    private static String normalise(String id) {
        return id.indexOf(':') < 0 ? "minecraft:" + id : id;
    }

    private static Enchantment byId(String id) {
        try {
            return ForgeRegistries.ENCHANTMENTS.getValue(new net.minecraft.resources.ResourceLocation(normalise(id)));
        } catch (RuntimeException badId) {
            return null;
        }
    }
}
