// Stand-in for Minecraft 1.16's net.minecraft.enchantment.Enchantment: rarity, the items and slots it fits, compatibility, protection and damage bonus per level (the game is not to be had).
package net.minecraft.enchantment;

import net.minecraft.entity.CreatureAttribute;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;

public abstract class Enchantment {
    private final Rarity rarity;
    private final EnchantmentType type;
    final EquipmentSlotType[] slots;

    protected Enchantment(Rarity rarity, EnchantmentType type, EquipmentSlotType[] slots) {
        this.rarity = rarity;
        this.type = type;
        this.slots = slots;
    }

    /** getRarity */
    public Rarity func_77324_c() {
        return rarity;
    }

    /** calcModifierDamage: protection points against a damage source (none by default). */
    public int func_77318_a(int level, DamageSource source) {
        return 0;
    }

    /** calcDamageByCreature: extra attack damage (none by default). */
    public float func_152376_a(int level, CreatureAttribute attribute) {
        return 0.0F;
    }

    /** isCompatibleWith: both sides must accept each other. */
    public final boolean func_191560_c(Enchantment other) {
        return this.func_77326_a(other) && other.func_77326_a(this);
    }

    /** canApplyTogether */
    protected boolean func_77326_a(Enchantment other) {
        return this != other;
    }

    /** canApply: the stack's item is of this enchantment's type. */
    public boolean func_92089_a(ItemStack stack) {
        return type.func_77557_a(stack.func_77973_b());
    }

    @Override
    public String toString() {
        return String.valueOf(net.minecraftforge.registries.ForgeRegistries.ENCHANTMENTS.getKey((net.minecraft.world.item.enchantment.Enchantment) this));
    }

    public enum Rarity {
        COMMON, UNCOMMON, RARE, VERY_RARE
    }
}
