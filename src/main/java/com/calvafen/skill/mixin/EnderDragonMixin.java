/*
 * Replaces each occurrence of the integer constant 500 in the Ender Dragon's tickDeath with the
 * configured DRAGON_XP value.
 */
package com.calvafen.skill.mixin;

import com.calvafen.skill.libs.config.CommonConfig;

import net.minecraft.entity.boss.dragon.EnderDragonEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

/**
 * The modifier ignores originalXp and reads the config on every call, so a config change applies
 * to the next dragon death.
 */
@Mixin(EnderDragonEntity.class)
public class EnderDragonMixin {

    /**
     * 拦截死亡时的经验球掉落逻辑
     */
    @ModifyConstant(
            method = "tickDeath()V",
            constant = @Constant(intValue = 500)
    )
    private int modifyRespawnedDragonXp(int originalXp) {
        // 如果是再生后的末影龙，返回配置中的经验值
        return CommonConfig.DRAGON_XP.get();
    }

}
