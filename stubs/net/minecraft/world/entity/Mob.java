// Stand-in for Minecraft 1.20's net.minecraft.world.entity.Mob: the 1.20 names of a mob, its goal selectors and the registerGoals bridge (the game is not to be had).
package net.minecraft.world.entity;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;

public abstract class Mob extends net.minecraft.entity.MobEntity {
    public GoalSelector f_21345_;
    public GoalSelector f_21346_;

    protected Mob(EntityType<?> type, World world) { super(type, world); }

    @Override
    protected void standInCreateGoalSelectors() {
        f_21345_ = new GoalSelector();
        f_21346_ = new GoalSelector();
    }

    @Override
    protected void standInTickGoals() {
        f_21346_.m_25373_();
        f_21345_.m_25373_();
    }

    protected void m_8099_() { super.func_184651_r(); } // registerGoals
    @Override protected void func_184651_r() { m_8099_(); }
    public static AttributeSupplier.Builder m_21552_() { return func_233666_p_(); } // createMobAttributes
    public LivingEntity m_5448_() { return func_70638_az(); }
    public void m_6710_(net.minecraft.entity.LivingEntity target) { func_70624_b(target); }
    public PathNavigation m_21573_() { return func_70661_as(); }
}
