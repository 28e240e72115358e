/*
 * Refills food when a player's food level falls to a threshold, then puts the skill on cooldown.
 * Each tick it returns early if the skill is inactive or if skillcore's SkillManager reports the
 * page still cooling down at the current game time. Otherwise, a low food level triggers the
 * refill, records the cooldown length and start time in the player's skill capability under
 * categoryId and pageId, and sends both cooldown maps to the client.
 */
package com.calvafen.skill.common.skills.skills.skill;

import com.calvafen.skill.common.skills.interfaces.ITickSkill;
import com.calvafen.skillcore.api.capability.skill.SkillProvider;
import com.calvafen.skillcore.api.network.PacketHandler;
import com.calvafen.skillcore.api.network.skill.stc.S2CSyncCooldownGameTimePacket;
import com.calvafen.skillcore.api.network.skill.stc.S2CSyncCooldownPacket;
import com.calvafen.skillcore.client.screen.skill.manager.SkillManager;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;

/**
 * 低饱食度自动补给技能（带冷却）
 * <p>
 * 当玩家饥饿值低于设定值时，立即补充饱食度，但每次触发后会进入冷却。
 */
public class LowSatiety implements ITickSkill {
    private final int satiety;
    private final float saturation;
    private final int lowSatiety;
    private final long cooldown;

    /**
     * @param cooldown  冷却时间 (tick)
     * @param lowSatiety 触发补充的饥饿值阈值
     * @param satiety   补充的饱食度数值
     * @param saturation 补充的饱和度数值
     */
    public LowSatiety(long cooldown, int lowSatiety, int satiety, float saturation) {
        this.cooldown = cooldown;
        this.lowSatiety = lowSatiety;
        this.satiety = satiety;
        this.saturation = saturation;
    }

    /**
     * 每次更新时检查：冷却结束且饥饿值过低，则触发补给并启动冷却。
     */
    @Override
    public void onTick(String categoryId, String pageId, ServerPlayerEntity player, boolean isActive) {
        if (!isActive) return;
        // Cooldown wins over low food: while cooling down, no refill happens however hungry the
        // player is.
        if (SkillManager.isCooldownSkill(player, categoryId, pageId, player.field_70170_p.func_82737_E(), cooldown)) return;

        // The comparison is inclusive, so threshold 6 and food level 6 trigger a refill.
        if (player.func_71024_bL().func_75116_a() <= lowSatiety) {
            // 恢复饥饿值
            player.func_71024_bL().func_75122_a(satiety, saturation);

            // 启动技能冷却并同步数据
            player.getCapability(SkillProvider.SKILL_CAP).ifPresent(cap -> {
                // pageId is parsed as a resource location, so it must be a valid namespace:path
                // id. The start time stored next lets SkillManager.cooldownDisplay work out the
                // ticks left.
                cap.setSkillCooldown(categoryId, new ResourceLocation(pageId), cooldown);
                cap.setSkillCooldownGameTime(categoryId, new ResourceLocation(pageId), player.field_70170_p.func_82737_E());
                // Both packets carry the full maps and are sent after both values are written, so
                // the client receives the new length and start time together.
                PacketHandler.sendToClient(player, new S2CSyncCooldownPacket(cap.getSkillCooldown()));
                PacketHandler.sendToClient(player, new S2CSyncCooldownGameTimePacket(cap.getSkillCooldownGameTime()));
            });
        }
    }
}
