// Stand-in for Minecraft 1.16's net.minecraft.item.ItemStack: item, count, NBT tag (damage, enchantments, name, repair cost stored as the game stores them), copy/shrink/damage (the game is not to be had).
package net.minecraft.item;

import java.util.function.Consumer;

import com.google.common.collect.Multimap;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStack {
    /** EMPTY; the 1.20 name (ItemStack.f_41583_) is set to the same object here. Not final: see the static block. */
    public static net.minecraft.world.item.ItemStack field_190927_a;

    static {
        // Set from here (not from field initialisers of both classes), so either class may be loaded first.
        field_190927_a = new net.minecraft.world.item.ItemStack((Item) null, 0);
        net.minecraft.world.item.ItemStack.f_41583_ = field_190927_a;
    }

    private final net.minecraft.world.item.Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = (net.minecraft.world.item.Item) item;
        this.count = count;
        // Damageable items carry their damage in the tag from the start, as in the game.
        if (this.item != null && this.item.maxDamage > 0) func_196085_b(0);
    }

    public ItemStack(net.minecraft.block.Block block) {
        this(block, 1);
    }

    public ItemStack(net.minecraft.block.Block block, int count) {
        this(Item.func_150898_a(block), count);
    }

    /** isEmpty */
    public boolean func_190926_b() {
        return this == field_190927_a || item == null || item == Items.field_190931_a || count <= 0;
    }

    /** getItem (AIR when empty) */
    public net.minecraft.world.item.Item func_77973_b() {
        return func_190926_b() ? Items.field_190931_a : item;
    }

    /** getCount */
    public int func_190916_E() {
        return func_190926_b() ? 0 : count;
    }

    /** setCount */
    public void func_190920_e(int count) {
        this.count = count;
    }

    /** grow */
    public void func_190917_f(int amount) {
        func_190920_e(count + amount);
    }

    /** shrink */
    public void func_190918_g(int amount) {
        func_190917_f(-amount);
    }

    /** getMaxStackSize */
    public int func_77976_d() {
        return func_77973_b().maxStackSize;
    }

    /** copy */
    public net.minecraft.world.item.ItemStack func_77946_l() {
        if (func_190926_b()) return field_190927_a;
        net.minecraft.world.item.ItemStack copy = new net.minecraft.world.item.ItemStack(item, count);
        ((ItemStack) copy).tag = tag == null ? null : tag.m_6426_();
        return copy;
    }

    // ---- tag ----

    /** hasTag */
    public boolean func_77942_o() {
        return !func_190926_b() && tag != null && !tag.isEmpty();
    }

    /** getTag (may be null) */
    public CompoundTag func_77978_p() {
        return tag;
    }

    /** getOrCreateTag */
    public CompoundTag func_196082_o() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    /** setTag; a tag made under the 1.16 name only is copied into a CompoundTag. */
    public void func_77982_d(CompoundNBT nbt) {
        this.tag = toTag(nbt);
    }

    static CompoundTag toTag(CompoundNBT nbt) {
        if (nbt == null || nbt instanceof CompoundTag) return (CompoundTag) nbt;
        CompoundTag t = new CompoundTag();
        t.func_197643_a(nbt);
        return t;
    }

    /** getOrCreateChildTag */
    public CompoundTag func_190925_c(String key) {
        CompoundTag t = func_196082_o();
        if (!t.m_128425_(key, 10)) t.m_128365_(key, new CompoundTag());
        return t.m_128469_(key);
    }

    /** getChildTag (null if absent) */
    public CompoundTag func_179543_a(String key) {
        return tag != null && tag.m_128425_(key, 10) ? tag.m_128469_(key) : null;
    }

    /** removeChildTag: drops the whole tag when it becomes empty. */
    public void func_196083_e(String key) {
        if (tag != null && tag.m_128441_(key)) {
            tag.m_128473_(key);
            if (tag.isEmpty()) tag = null;
        }
    }

    /** write: {id, Count, tag} into the given compound. */
    public CompoundNBT func_77955_b(CompoundNBT nbt) {
        net.minecraft.resources.ResourceLocation id = ForgeRegistries.ITEMS.getKey(func_77973_b());
        nbt.func_74778_a("id", id == null ? "minecraft:air" : id.toString());
        nbt.func_74774_a("Count", (byte) func_190916_E());
        if (tag != null) nbt.func_218657_a("tag", tag.m_6426_());
        return nbt;
    }

    /** read: a stack from {id, Count, tag}; unknown ids give EMPTY. */
    public static net.minecraft.world.item.ItemStack func_199557_a(CompoundNBT nbt) {
        net.minecraft.world.item.Item it = ForgeRegistries.ITEMS.getValue(new net.minecraft.resources.ResourceLocation(nbt.func_74779_i("id")));
        if (it == null || it == Items.field_190931_a) return field_190927_a;
        net.minecraft.world.item.ItemStack stack = new net.minecraft.world.item.ItemStack(it, nbt.func_74771_c("Count"));
        if (nbt.func_150297_b("tag", 10)) ((ItemStack) stack).tag = toTag(nbt.func_74775_l("tag"));
        return stack;
    }

    // ---- damage ----

    /** isDamageable */
    public boolean func_77984_f() {
        return !func_190926_b() && item.maxDamage > 0 && (tag == null || !tag.m_128471_("Unbreakable"));
    }

    /** isDamaged */
    public boolean func_77951_h() {
        return func_77984_f() && func_77952_i() > 0;
    }

    /** getDamage (tag "Damage") */
    public int func_77952_i() {
        return tag == null ? 0 : tag.m_128451_("Damage");
    }

    /** setDamage */
    public void func_196085_b(int damage) {
        func_196082_o().m_128405_("Damage", Math.max(0, damage));
    }

    /** getMaxDamage */
    public int func_77958_k() {
        return func_77973_b().maxDamage;
    }

    /** damageItem: creative players take no wear; a stack worn out calls onBroken and loses one item. */
    public <T extends net.minecraft.entity.LivingEntity> void func_222118_a(int amount, T entity, Consumer<T> onBroken) {
        if (!func_77984_f() || amount <= 0) return;
        if (entity instanceof net.minecraft.entity.player.PlayerEntity
                && ((net.minecraft.entity.player.PlayerEntity) entity).field_71075_bZ.field_75098_d) return;
        int damage = func_77952_i() + amount;
        func_196085_b(damage);
        if (damage >= func_77958_k()) {
            onBroken.accept(entity);
            func_190918_g(1);
            func_196085_b(0);
        }
    }

    // ---- enchantments ----

    /** isEnchanted */
    public boolean func_77948_v() {
        return tag != null && tag.m_128425_("Enchantments", 9) && !tag.m_128437_("Enchantments", 10).isEmpty();
    }

    /** getEnchantmentTagList: the "Enchantments" list ({id, lvl} compounds). */
    public ListTag func_77986_q() {
        return tag != null ? tag.m_128437_("Enchantments", 10) : new ListTag();
    }

    // ---- name and repair cost ----

    /** getDisplayName: the custom name (display.Name, JSON text) or the item's translation key. */
    public Component func_200301_q() {
        CompoundTag display = func_179543_a("display");
        if (display != null && display.m_128425_("Name", 8)) {
            String json = display.m_128461_("Name");
            try {
                JsonElement e = new JsonParser().parse(json);
                if (e.isJsonObject() && e.getAsJsonObject().has("text")) return Component.m_237113_(e.getAsJsonObject().get("text").getAsString());
                if (e.isJsonPrimitive()) return Component.m_237113_(e.getAsString());
            } catch (RuntimeException ignored) {
                // not JSON: shown as written
            }
            return Component.m_237113_(json);
        }
        return Component.m_237115_(func_77973_b().func_77658_a());
    }

    /** hasDisplayName */
    public boolean func_82837_s() {
        CompoundTag display = func_179543_a("display");
        return display != null && display.m_128425_("Name", 8);
    }

    /** setDisplayName (null clears it) */
    public net.minecraft.world.item.ItemStack func_200302_a(net.minecraft.util.text.ITextComponent name) {
        if (name == null) {
            func_135074_t();
        } else {
            JsonObject o = new JsonObject();
            o.addProperty("text", name.getString());
            func_190925_c("display").m_128359_("Name", o.toString());
        }
        return (net.minecraft.world.item.ItemStack) this;
    }

    /** clearCustomName */
    public void func_135074_t() {
        CompoundTag display = func_179543_a("display");
        if (display != null) {
            display.m_128473_("Name");
            if (display.isEmpty()) func_196083_e("display");
        }
    }

    /** getRepairCost */
    public int func_82838_A() {
        return tag != null && tag.m_128425_("RepairCost", 3) ? tag.m_128451_("RepairCost") : 0;
    }

    /** setRepairCost */
    public void func_82841_c(int cost) {
        func_196082_o().m_128405_("RepairCost", cost);
    }

    // ---- use, mining, attributes ----

    /** canHarvestBlock */
    public boolean func_150998_b(net.minecraft.block.BlockState state) {
        return func_77973_b().func_150897_b(state);
    }

    /** onBlockDestroyed */
    public void func_179548_a(net.minecraft.world.World world, net.minecraft.block.BlockState state, net.minecraft.util.math.BlockPos pos,
                              net.minecraft.entity.player.PlayerEntity player) {
        func_77973_b().func_179218_a(this, world, state, pos, player);
    }

    /** onPlayerStoppedUsing: the item's release hook. */
    public void func_77974_b(net.minecraft.world.World world, net.minecraft.entity.LivingEntity entity, int timeLeft) {
        func_77973_b().func_77615_a(this, world, entity, timeLeft);
    }

    /** onItemUseFinish: the item's finish hook (food is eaten through the entity). */
    public net.minecraft.world.item.ItemStack func_77950_b(net.minecraft.world.World world, net.minecraft.entity.LivingEntity entity) {
        return func_77973_b().func_77654_b(this, world, entity);
    }

    /** Forge's getAttributeModifiers(slot): the item's modifiers, passed through ItemAttributeModifierEvent. */
    public Multimap<net.minecraft.entity.ai.attributes.Attribute, net.minecraft.entity.ai.attributes.AttributeModifier> getAttributeModifiers(
            net.minecraft.inventory.EquipmentSlotType slot) {
        Multimap<net.minecraft.entity.ai.attributes.Attribute, net.minecraft.entity.ai.attributes.AttributeModifier> base =
                func_77973_b().getAttributeModifiers(slot, this);
        net.minecraftforge.event.ItemAttributeModifierEvent event = new net.minecraftforge.event.ItemAttributeModifierEvent(this, slot, base);
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(event);
        return event.getModifiers();
    }

    @Override
    public String toString() {
        return func_190916_E() + " " + func_77973_b();
    }
}
