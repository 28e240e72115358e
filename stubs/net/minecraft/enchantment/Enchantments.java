// Stand-in for Minecraft 1.16's net.minecraft.enchantment.Enchantments: the vanilla enchantments the mod names, registered in ForgeRegistries.ENCHANTMENTS under their real ids (the game is not to be had).
package net.minecraft.enchantment;

import net.minecraft.enchantment.Enchantment.Rarity;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.DamageSource;
import net.minecraftforge.registries.ForgeRegistries;

public class Enchantments {
    private static final EquipmentSlotType[] HAND = {EquipmentSlotType.MAINHAND};
    private static final EquipmentSlotType[] ARMOR = {EquipmentSlotType.HEAD, EquipmentSlotType.CHEST, EquipmentSlotType.LEGS, EquipmentSlotType.FEET};

    /** FORTUNE (not together with silk touch) */
    public static final net.minecraft.world.item.enchantment.Enchantment field_185308_t = register("fortune",
            new net.minecraft.world.item.enchantment.Enchantment(Rarity.RARE, EnchantmentType.DIGGER, HAND) {
                @Override
                protected boolean func_77326_a(Enchantment other) {
                    return super.func_77326_a(other) && other != Enchantments.field_185306_r;
                }
            });
    /** SILK_TOUCH */
    public static final net.minecraft.world.item.enchantment.Enchantment field_185306_r = register("silk_touch",
            new net.minecraft.world.item.enchantment.Enchantment(Rarity.VERY_RARE, EnchantmentType.DIGGER, HAND) {
                @Override
                protected boolean func_77326_a(Enchantment other) {
                    return super.func_77326_a(other) && other != Enchantments.field_185308_t;
                }
            });
    /** LOOTING */
    public static final net.minecraft.world.item.enchantment.Enchantment field_185304_p = register("looting",
            new net.minecraft.world.item.enchantment.Enchantment(Rarity.RARE, EnchantmentType.WEAPON, HAND));
    /** SWEEPING */
    public static final net.minecraft.world.item.enchantment.Enchantment field_191530_r = register("sweeping",
            new net.minecraft.world.item.enchantment.Enchantment(Rarity.RARE, EnchantmentType.WEAPON, HAND));
    /** MENDING */
    public static final net.minecraft.world.item.enchantment.Enchantment field_185296_A = register("mending",
            new net.minecraft.world.item.enchantment.Enchantment(Rarity.RARE, EnchantmentType.BREAKABLE, EquipmentSlotType.values()));

    static {
        // Not named by the mod; the damage-bonus and protection paths (and their mixin) need one of each.
        register("sharpness", new net.minecraft.world.item.enchantment.Enchantment(Rarity.COMMON, EnchantmentType.WEAPON, HAND) {
            @Override
            public float func_152376_a(int level, CreatureAttribute attribute) {
                // At level 0 or below this gives 0, where the game gives 1 (1 + 0.5 × max(0, level
                // − 1)); from level 1 up they agree, e.g. level 3 gives 1 + 2 × 0.5 = 2.
                return level <= 0 ? 0.0F : 1.0F + (level - 1) * 0.5F;
            }

            @Override
            public boolean func_92089_a(net.minecraft.item.ItemStack stack) {
                return stack.func_77973_b() instanceof net.minecraft.item.AxeItem || super.func_92089_a(stack);
            }
        });
        register("protection", new net.minecraft.world.item.enchantment.Enchantment(Rarity.COMMON, EnchantmentType.ARMOR, ARMOR) {
            @Override
            public int func_77318_a(int level, DamageSource source) {
                // Gives the level against every source, where the game's all-round protection
                // gives 0 for damage that bypasses invulnerability, such as falling out of the
                // world.
                return level;
            }
        });
    }

    protected static net.minecraft.world.item.enchantment.Enchantment register(String id, net.minecraft.world.item.enchantment.Enchantment e) {
        ForgeRegistries.ENCHANTMENTS.register(new net.minecraft.resources.ResourceLocation("minecraft", id), e);
        return e;
    }
}
