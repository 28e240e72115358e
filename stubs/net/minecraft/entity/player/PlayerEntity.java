// Stand-in for Minecraft 1.16's net.minecraft.entity.player.PlayerEntity: inventory, food, experience, abilities, attack strength, item cooldowns, PlayerTickEvent around its tick (the game is not to be had).
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.PlayerContainer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.util.CooldownTracker;
import net.minecraft.util.DamageSource;
import net.minecraft.util.FoodStats;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerXpEvent;

public abstract class PlayerEntity extends net.minecraft.world.entity.LivingEntity {
    public final PlayerInventory field_71071_by;
    public final PlayerAbilities field_71075_bZ = new PlayerAbilities();
    public final PlayerContainer field_71069_bz;
    // The open container under both names (the player's own when none is open), kept equal.
    public Container field_71070_bA;
    public Container f_36096_;
    // Experience under both names, kept equal.
    public int field_71068_ca;
    public int f_36078_;
    public int field_71067_cb;
    public int f_36079_;
    public float field_71106_cc;
    public float f_36080_;
    private int sLevel, sTotal;
    private float sProgress;
    private Container sMenu;
    public int field_71090_bL;

    private final GameProfile profile;
    private final FoodStats foodStats = new FoodStats();
    private final CooldownTracker cooldowns = new CooldownTracker();
    /** What was sent to this player as chat or status text (the stand-in records it). */
    public final List<String> standInMessages = new ArrayList<>();

    protected PlayerEntity(World world, BlockPos pos, float yaw, GameProfile profile) {
        super(EntityType.field_200729_aH, world);
        this.profile = profile;
        func_184221_a(profile.getId());
        func_70012_b(pos.func_177958_n() + 0.5, pos.func_177956_o() + 1, pos.func_177952_p() + 0.5, yaw, 0.0F);
        this.field_71071_by = new Inventory(this);
        this.field_71069_bz = new PlayerContainer(field_71071_by, world == null || !world.field_72995_K, this);
        this.field_71070_bA = this.f_36096_ = this.sMenu = field_71069_bz;
        func_70606_j(func_110138_aP());
    }

    /** func_234570_el_: a living entity's attributes plus attack damage 1, speed 0.1, attack speed, luck */
    public static AttributeSupplier.Builder func_234570_el_() {
        return func_233639_cI_().func_233815_a_(Attributes.field_233823_f_, 1.0).func_233815_a_(Attributes.field_233821_d_, 0.1)
                .func_233814_a_(Attributes.field_233825_h_).func_233814_a_(Attributes.field_233828_k_);
    }

    @Override protected AttributeModifierMap standInDefaultAttributes() { return func_234570_el_().func_233813_a_(); }

    @Override
    protected void syncDual() {
        super.syncDual();
        if (field_71068_ca != sLevel) sLevel = f_36078_ = field_71068_ca;
        else if (f_36078_ != sLevel) sLevel = field_71068_ca = f_36078_;
        if (field_71067_cb != sTotal) sTotal = f_36079_ = field_71067_cb;
        else if (f_36079_ != sTotal) sTotal = field_71067_cb = f_36079_;
        if (field_71106_cc != sProgress) sProgress = f_36080_ = field_71106_cc;
        else if (f_36080_ != sProgress) sProgress = field_71106_cc = f_36080_;
        if (field_71070_bA != sMenu) sMenu = f_36096_ = field_71070_bA;
        else if (f_36096_ != sMenu) sMenu = field_71070_bA = f_36096_;
    }

    // identity

    @Override public Component func_200200_C_() { return Component.m_237113_(profile.getName()); }
    public GameProfile func_146103_bH() { return profile; } // getGameProfile
    /**
     * Always 1.62 in this stub; the game lowers a player's eye height when crouching, swimming or
     * sleeping.
     */
    @Override public float func_70047_e() { return 1.62F; }
    public boolean func_184812_l_() { return field_71075_bZ.field_75098_d; } // isCreative

    // equipment lives in the inventory

    @Override
    protected ItemStack standInSlot(EquipmentSlotType slot) {
        switch (slot) {
            case MAINHAND:
                return field_71071_by.func_70448_g();
            case OFFHAND:
                return field_71071_by.func_70301_a(40);
            default:
                return field_71071_by.func_70301_a(36 + slot.func_188454_b());
        }
    }

    @Override
    protected void standInSetSlot(EquipmentSlotType slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND:
                field_71071_by.func_70299_a(field_71071_by.selected(), stack);
                break;
            case OFFHAND:
                field_71071_by.func_70299_a(40, stack);
                break;
            default:
                field_71071_by.func_70299_a(36 + slot.func_188454_b(), stack);
        }
    }

    /** dropItem(stack, traceItem): thrown from the eyes along the look. */
    public ItemEntity func_71019_a(ItemStack stack, boolean traceItem) {
        return func_146097_a(stack, false, traceItem);
    }

    /** dropItem(stack, dropAround, traceItem) */
    public ItemEntity func_146097_a(ItemStack stack, boolean dropAround, boolean traceItem) {
        if (stack.func_190926_b()) return null;
        // traceItem is ignored here, while the game marks the player as the item's thrower when it
        // is true.
        net.minecraft.entity.item.ItemEntity item = new net.minecraft.entity.item.ItemEntity(field_70170_p, func_226277_ct_(), func_226280_cw_() - 0.3, func_226281_cx_(), stack);
        item.func_174867_a(40);
        if (dropAround) {
            float f = field_70146_Z.nextFloat() * 0.5F, a = field_70146_Z.nextFloat() * (float) (Math.PI * 2);
            item.func_213293_j(-Math.sin(a) * f, 0.2, Math.cos(a) * f);
        } else {
            item.func_213317_d(func_70040_Z().func_186678_a(0.3).func_72441_c(0, 0.1, 0));
        }
        if (!field_70170_p.field_72995_K) field_70170_p.func_217376_c(item);
        return item;
    }

    // food, cooldowns

    public FoodStats func_71024_bL() { return foodStats; } // getFoodStats

    /** addExhaustion */
    public void func_71020_j(float exhaustion) {
        if (!field_71075_bZ.field_75102_a && !field_70170_p.field_72995_K) foodStats.func_75113_a(exhaustion);
    }

    @Override
    public net.minecraft.world.item.ItemStack func_213357_a(World world, ItemStack food) {
        // The game also plays the burp sound and counts the item as used; this stub only feeds the
        // player.
        if (food.func_77973_b().func_219971_r()) {
            var props = food.func_77973_b().func_219967_s();
            foodStats.func_75122_a(props.func_221466_a(), props.func_221469_b());
        }
        return super.func_213357_a(world, food);
    }

    public CooldownTracker func_184811_cZ() { return cooldowns; } // getCooldownTracker

    // experience

    /** xpBarCap: XP needed from this level to the next */
    public int func_71050_bK() {
        syncDual();
        int level = field_71068_ca;
        return level >= 30 ? 112 + (level - 30) * 9 : level >= 15 ? 37 + (level - 15) * 5 : 7 + level * 2;
    }

    /** giveExperiencePoints: PlayerXpEvent.XpChange (cancel or change), then the bar fills and levels go up. */
    public void func_195068_e(int amount) {
        // Unlike the game, this stub does not add the amount to the player's score.
        PlayerXpEvent.XpChange event = new PlayerXpEvent.XpChange(this, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        amount = event.getAmount();
        syncDual();
        field_71106_cc += (float) amount / func_71050_bK();
        field_71067_cb = Math.max(0, Math.min(Integer.MAX_VALUE, field_71067_cb + amount));
        syncDual();
        while (field_71106_cc < 0.0F) {
            float have = field_71106_cc * func_71050_bK();
            if (field_71068_ca > 0) {
                func_82242_a(-1);
                field_71106_cc = 1.0F + have / func_71050_bK();
            } else {
                func_82242_a(-1);
                field_71106_cc = 0.0F;
            }
            syncDual();
        }
        while (field_71106_cc >= 1.0F) {
            field_71106_cc = (field_71106_cc - 1.0F) * func_71050_bK();
            syncDual();
            func_82242_a(1);
            field_71106_cc /= func_71050_bK();
            syncDual();
        }
    }

    /** addExperienceLevel: PlayerXpEvent.LevelChange (cancel or change), never below level 0. */
    public void func_82242_a(int levels) {
        PlayerXpEvent.LevelChange event = new PlayerXpEvent.LevelChange(this, levels);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        syncDual();
        field_71068_ca += event.getLevels();
        if (field_71068_ca < 0) {
            field_71068_ca = 0;
            field_71106_cc = 0.0F;
            field_71067_cb = 0;
        }
        // The game plays the level-up sound when a gain reaches a multiple of five levels; this
        // stub plays none.
        syncDual();
    }

    @Override
    protected int func_70693_a(PlayerEntity attackingPlayer) {
        syncDual();
        // The game gives 0 here under keepInventory or for a spectator; this stub always gives
        // level times 7, at most 100.
        return Math.min(field_71068_ca * 7, 100);
    }

    // attack

    /** getCooldownPeriod: ticks for a full swing at the attack speed */
    public float func_184818_cX() {
        return (float) (20.0 / func_233637_b_(Attributes.field_233825_h_));
    }

    /** getCooledAttackStrength */
    public float func_184825_o(float adjustTicks) {
        return Math.max(0.0F, Math.min(1.0F, (field_184617_aD + adjustTicks) / func_184818_cX()));
    }

    public void func_184821_cY() { field_184617_aD = 0; } // resetCooldown

    /** attackTargetEntityWithCurrentItem: AttackEntityEvent (cancel stops it), damage from the attack attribute and the held item's enchantments, scaled by the swing. */
    public void func_71059_n(Entity target) {
        // Unlike the game, there are no critical hits, sweeps, knockback or fire aspect, and no
        // check that the target can be attacked.
        if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target))) return;
        float damage = (float) func_233637_b_(Attributes.field_233823_f_);
        float bonus = EnchantmentHelper.getDamageBonus(func_184614_ca(),
                target instanceof LivingEntity ? ((LivingEntity) target).func_70668_bt() : net.minecraft.entity.CreatureAttribute.field_223222_a_);
        float strength = func_184825_o(0.5F);
        damage *= 0.2F + strength * strength * 0.8F;
        bonus *= strength;
        func_184821_cY();
        if (damage > 0.0F || bonus > 0.0F) {
            target.func_70097_a(DamageSource.func_76365_a(this), damage + bonus);
            func_71020_j(0.1F);
        }
    }

    // messages

    /** sendStatusMessage: recorded (action bar or chat). */
    public void func_146105_b(ITextComponent message, boolean actionBar) {
        // The game sends the text to the player's client; this stub only records it, ignoring
        // whether it is for the action bar.
        standInMessages.add(message.getString());
    }

    public void func_145747_a(ITextComponent message, UUID sender) { standInMessages.add(message.getString()); } // sendMessage

    // hurt and death

    @Override
    protected boolean hurtChain(DamageSource source, float amount) {
        // Unlike the game, damage is not scaled by difficulty here.
        if (field_71075_bZ.field_75102_a && !source.func_76357_e()) return false;
        return super.hurtChain(source, amount);
    }

    /** A player drops its inventory unless keepInventory is on. */
    @Override
    protected void dropSpecialItems(DamageSource source, int looting) {
        // The game also destroys Curse of Vanishing items before the drop; this stub drops them
        // with the rest.
        if (!field_70170_p.func_82736_K().func_223586_b(GameRules.field_223600_c_)) field_71071_by.func_70436_m();
    }

    /** A dead player stays in the world until it respawns. */
    @Override
    protected void func_70609_aI() {
        ++field_70725_aQ;
        if (field_70725_aQ == 20 && !field_70170_p.field_72995_K) {
            standInDropExperience(func_70693_a(this));
            field_71068_ca = 0;
            field_71106_cc = 0.0F;
            field_71067_cb = 0;
        }
    }

    // tick

    /** The player's tick, between PlayerTickEvent START and END: cooldowns, food, picking up items and XP. */
    @Override
    protected void standInTick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        if (field_71090_bL > 0) --field_71090_bL;
        super.standInTick();
        cooldowns.func_185144_a();
        if (!field_70170_p.field_72995_K) {
            foodStats.func_75118_a(this);
            // The game also skips pickup for spectators; this stub checks only that the player is
            // alive.
            if (func_70089_S()) {
                for (Entity e : field_70170_p.func_72839_b(this, func_174813_aQ().func_72314_b(1.0, 0.5, 1.0))) {
                    if (e instanceof ExperienceOrbEntity) ((ExperienceOrbEntity) e).func_70100_b_(this);
                    else if (e instanceof net.minecraft.world.entity.item.ItemEntity) ((net.minecraft.world.entity.item.ItemEntity) e).func_70100_b_(this);
                }
            }
        }
        syncDual();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    // save and load

}
