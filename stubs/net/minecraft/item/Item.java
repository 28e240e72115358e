// Stand-in for Minecraft 1.16's net.minecraft.item.Item: item properties (stack size, durability, food, rarity), block->item table and the 1.16-named base hooks (the game is not to be had).
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class Item {
    /** Block -> its item; filled by BlockItem and lazily by getItemFromBlock. */
    static final Map<net.minecraft.block.Block, net.minecraft.world.item.Item> BY_BLOCK = new HashMap<>();
    protected static final UUID field_111210_e = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");

    protected final int maxStackSize;
    protected final int maxDamage;
    protected final FoodProperties food;
    protected final Rarity rarity;
    protected final net.minecraft.world.item.Item craftingRemainingItem;
    /** Attack damage bonus in the main hand (tools and swords); NaN = none. */
    protected float attackDamageBonus = Float.NaN;

    protected Item(net.minecraft.world.item.Item.Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.food = properties.food;
        this.rarity = properties.rarity;
        this.craftingRemainingItem = properties.craftingRemainingItem;
    }

    /** The id this item is registered under in ForgeRegistries.ITEMS, or null. */
    public net.minecraft.resources.ResourceLocation getRegistryName() {
        return ForgeRegistries.ITEMS.getKey((net.minecraft.world.item.Item) this);
    }

    /** getItemFromBlock: the block's item; a registered block without one gets a BlockItem under the block's id. */
    public static net.minecraft.world.item.Item func_150898_a(net.minecraft.block.Block block) {
        net.minecraft.world.item.Item item = BY_BLOCK.get(block);
        if (item != null) return item;
        net.minecraft.resources.ResourceLocation id = block == null ? null : ForgeRegistries.BLOCKS.getKey(block);
        if (id == null) return net.minecraft.world.item.Items.field_190931_a;
        item = ForgeRegistries.ITEMS.getValue(id);
        if (item == null || item == net.minecraft.world.item.Items.field_190931_a) {
            if (id.toString().equals("minecraft:air")) return net.minecraft.world.item.Items.field_190931_a;
            item = new BlockItem(block, new net.minecraft.world.item.Item.Properties());
            ForgeRegistries.ITEMS.register(id, item);
        }
        BY_BLOCK.put(block, item);
        return item;
    }

    /** getDefaultInstance */
    public net.minecraft.world.item.ItemStack func_190903_i() {
        return new net.minecraft.world.item.ItemStack(this);
    }

    /** isFood */
    public boolean func_219971_r() {
        return food != null;
    }

    /** getFood */
    public FoodProperties func_219967_s() {
        return food;
    }

    /** getTranslationKey(): "item.<namespace>.<path>" from the registry id. */
    public String func_77658_a() {
        net.minecraft.resources.ResourceLocation id = getRegistryName();
        return id == null ? "item.unregistered" : "item." + id.func_110624_b() + "." + id.func_110623_a().replace('/', '.');
    }

    /** onItemUseFinish: food is eaten through the entity (LivingEntity.onFoodEaten); other items are left as they are. */
    public net.minecraft.world.item.ItemStack func_77654_b(ItemStack stack, net.minecraft.world.World world, net.minecraft.entity.LivingEntity entity) {
        if (func_219971_r()) return entity.func_213357_a(world, stack);
        return net.minecraft.world.item.ItemStack.asNew(stack);
    }

    /** onPlayerStoppedUsing: letting go of the item after using it for a while (bows shoot); nothing for plain items. */
    public void func_77615_a(ItemStack stack, net.minecraft.world.World world, net.minecraft.entity.LivingEntity entity, int timeLeft) {
    }

    /** canHarvestBlock: plain items harvest nothing that needs a tool. */
    public boolean func_150897_b(net.minecraft.block.BlockState state) {
        return false;
    }

    /** onBlockDestroyed (mineBlock): damageable tools lose one point of durability. */
    public boolean func_179218_a(ItemStack stack, net.minecraft.world.World world, net.minecraft.block.BlockState state,
                                 net.minecraft.util.math.BlockPos pos, net.minecraft.entity.LivingEntity entity) {
        if (maxDamage > 0) stack.func_222118_a(1, entity, e -> { });
        return true;
    }

    /** Base attribute modifiers of this item in a slot (Forge's getAttributeModifiers(slot, stack)). */
    public Multimap<net.minecraft.entity.ai.attributes.Attribute, net.minecraft.entity.ai.attributes.AttributeModifier> getAttributeModifiers(
            net.minecraft.inventory.EquipmentSlotType slot, ItemStack stack) {
        Multimap<net.minecraft.entity.ai.attributes.Attribute, net.minecraft.entity.ai.attributes.AttributeModifier> map = HashMultimap.create();
        if (slot == net.minecraft.inventory.EquipmentSlotType.MAINHAND && !Float.isNaN(attackDamageBonus)) {
            map.put(net.minecraft.world.entity.ai.attributes.Attributes.f_22281_, new net.minecraft.world.entity.ai.attributes.AttributeModifier(
                    field_111210_e, "Weapon modifier", attackDamageBonus, net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADDITION));
        }
        return map;
    }

    @Override
    public String toString() {
        net.minecraft.resources.ResourceLocation id = getRegistryName();
        return id == null ? getClass().getSimpleName() : id.func_110623_a();
    }
}
