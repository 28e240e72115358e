/*
 * Mixin into Player that cancels disableShield at its head when both held stacks are shields and
 * the skill:dual_shield_block skill is active under "damage". In that case none of the original
 * method runs. Unlike the LivingEntityMixin check, this one is not limited to ServerPlayer.
 */
package com.calvafen.skill.mixin;

import com.calvafen.skillcore.api.capability.skill.ISkillData;
import com.calvafen.skillcore.api.capability.skill.SkillProvider;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ShieldItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public class PlayerMixin {
	/**
	 * 双持盾牌且技能生效时，阻止盾牌被禁用
	 */
	@Inject(method = "disableShield", at = @At("HEAD"), cancellable = true)
	private void preventDualShieldDisable(boolean sprinting, CallbackInfo ci) {
		Player player = (Player) (Object) this;
		ISkillData cap = player.getCapability(SkillProvider.SKILL_CAP).orElse(null);

		// A missing capability counts as inactive, leaving shield disabling unchanged.
		boolean isActiveSkill = cap != null && cap.isActive(
				"damage", new ResourceLocation("skill", "dual_shield_block"));
		// 判断是否为双持

		boolean isDualShielding = player.m_21205_().m_41720_() instanceof ShieldItem
				&& player.m_21206_().m_41720_() instanceof ShieldItem;

		// 如果技能在生效窗口期内，且双手都是盾牌，直接取消禁用逻辑
		// 这样原版冷却逻辑不会被触发
		if (isDualShielding && isActiveSkill) {
			// Cancelling at the head skips the whole original method, so the sprinting argument
			// has no effect in this case.
			ci.cancel();
		}
	}

}
