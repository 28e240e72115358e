// Stand-in for Minecraft 1.16's net.minecraft.entity.MobEntity: a mob with an attack target, a navigator, goals and an XP value (the game is not to be had).
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.navigation.PathNavigation;

public abstract class MobEntity extends net.minecraft.world.entity.LivingEntity {
    protected int field_70728_aV;
    private LivingEntity attackTarget;
    private final PathNavigation navigator;

    protected MobEntity(EntityType<?> type, World world) {
        super(type, world);
        this.navigator = new PathNavigation(this);
        standInCreateGoalSelectors();
        if (world != null && !world.field_72995_K) func_184651_r();
    }

    /** Makes the goal selectors before the goals are registered (Mob holds them). */
    protected void standInCreateGoalSelectors() {
    }

    /** registerAttributes: a living entity's plus follow range and attack knockback */
    public static AttributeSupplier.Builder func_233666_p_() {
        return func_233639_cI_().func_233815_a_(Attributes.field_233819_b_, 16.0).func_233814_a_(Attributes.field_233824_g_);
    }

    @Override protected AttributeModifierMap standInDefaultAttributes() { return func_233666_p_().func_233813_a_(); }

    /** registerGoals (hook) */
    protected void func_184651_r() {
    }

    /** The server AI step: the goals' tick. */
    protected void standInTickGoals() {
    }

    @Override
    protected void standInTick() {
        super.standInTick();
        if (!field_70170_p.field_72995_K && func_70089_S()) standInTickGoals();
        if (attackTarget != null && !attackTarget.func_70089_S()) attackTarget = null;
    }

    public void func_70624_b(LivingEntity target) { this.attackTarget = target; } // setAttackTarget

    /** getAttackTarget */
    public net.minecraft.world.entity.LivingEntity func_70638_az() {
        return (net.minecraft.world.entity.LivingEntity) attackTarget;
    }

    public PathNavigation func_70661_as() { return navigator; } // getNavigator
    @Override protected int func_70693_a(PlayerEntity player) { return field_70728_aV; }

    /** Mobs drop what they hold and wear. */
    @Override
    protected void dropSpecialItems(DamageSource source, int looting) {
        for (EquipmentSlotType slot : EquipmentSlotType.values()) {
            ItemStack stack = standInSlot(slot);
            if (!stack.func_190926_b()) {
                func_199701_a_(stack);
                standInSetSlot(slot, ItemStack.field_190927_a);
            }
        }
    }
}
