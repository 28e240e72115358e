/*
 * Mixin into LivingEntity that makes isDamageSourceBlocked report true for a ServerPlayer holding
 * shields in both m_21205_ and m_21206_ while the skill:dual_shield_block skill is active under
 * "damage". Sources tagged f_276146_ are never forced. A source with a position is forced only
 * when in front, and a source without one is always forced. In every other case the handler
 * returns without setting a value, so the original check decides.
 */
package com.calvafen.skill.mixin;

import com.calvafen.skillcore.api.capability.skill.ISkillData;
import com.calvafen.skillcore.api.capability.skill.SkillProvider;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public class LivingEntityMixin {
	/**
	 * 干扰盾牌真伪判定逻辑
	 */
	@Inject(method = "isDamageSourceBlocked", at = @At("HEAD"), cancellable = true)
	private void dualShieldTrueBlock(DamageSource source, CallbackInfoReturnable<Boolean> cir) {
		if ((Object) this instanceof ServerPlayer player) {
			// 1. 检查技能状态
			ISkillData cap = player.getCapability(SkillProvider.SKILL_CAP).orElse(null);
			// A missing skill capability counts as inactive.
			boolean isActiveSkill = cap != null && cap.isActive(
					"damage", new ResourceLocation("skill", "dual_shield_block"));

			// 2. 检查双持状态
			boolean isDualShielding = player.m_21205_().m_41720_() instanceof ShieldItem
					&& player.m_21206_().m_41720_() instanceof ShieldItem;

			// 3. 如果满足条件，且窗口期内
			if (isDualShielding && isActiveSkill) {
				// 如果伤害源来源有明确位置（例如箭、近战），且在身前，强制判定为格挡成功

				// 排除带有该伤害类型标签的伤害
				if (!source.m_269533_(DamageTypeTags.f_276146_)) {
					Vec3 sourcePos = source.m_7270_();
					if (sourcePos != null) {
						Vec3 lookDir = player.m_20252_(1.0F);
						Vec3 attackDir = sourcePos.m_82546_(player.m_20182_()).m_82541_();
						// With Y zeroed, the dot product below uses only the X and Z parts of the
						// look vector, so height differences do not matter.
						attackDir = new Vec3(attackDir.f_82479_, 0, attackDir.f_82481_); // 忽略Y轴判定

						// A positive dot product means the source is less than 90 degrees off the
						// horizontal facing. A source straight ahead gives a positive value and
						// one directly behind a negative value, so only the former is forced.
						if (attackDir.m_82526_(lookDir) > 0) {
							cir.setReturnValue(true);
						}
					} else {
						// 无法获取方向（非直接攻击）
						cir.setReturnValue(true);
					}
				}
			}
		}
	}
}
