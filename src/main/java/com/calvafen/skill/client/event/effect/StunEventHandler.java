/*
 * Applies a stun to living entities through Forge event handlers, each keyed on EffectInit.STUN
 * tested with m_21023_. The tick handler stores the entity's angles once in persistent NBT under
 * StunYaw and StunPitch. On every later stunned tick it writes those values back into the rotation
 * fields, and on the first tick after the stun it removes both keys. The client camera handler
 * reads the same keys, so it only acts once the tick handler has stored them. The other handlers
 * zero movement input, cancel attacks and item, block and entity interactions, and strip the
 * vertical part of jumps while stunned.
 */
package com.calvafen.skill.client.event.effect;

import com.calvafen.skill.common.init.EffectInit;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.Input;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class StunEventHandler {

    @SubscribeEvent
    public static void onLivingUpdate(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();

        if (entity.m_21023_(EffectInit.STUN.get())) {
            CompoundTag nbt = entity.getPersistentData();

            // Angles are captured only on a stunned tick that finds no StunYaw key. StunPitch is
            // written and removed together with StunYaw, so checking one key covers both.
            if (!nbt.m_128441_("StunYaw")) {
                nbt.m_128350_("StunYaw", entity.m_146908_());
                nbt.m_128350_("StunPitch", entity.m_146909_());
            }

            // Read back on every tick, so a stored yaw of 90 puts 90 into every yaw field assigned
            // below until the effect ends.
            float lockedYaw = nbt.m_128457_("StunYaw");
            float lockedPitch = nbt.m_128457_("StunPitch");

            // ====================================================================
            // [终极死锁] 强行覆盖所有角度参数，包括 o, ao, yBodyRot, yHeadRot
            // 无论谁在更新角度，只要本帧发生过一次更新，下一帧 Tick 立即原地复原
            // ====================================================================
            entity.m_146922_(lockedYaw);
            entity.m_146926_(lockedPitch);

            entity.f_19859_ = lockedYaw;
            entity.f_19860_ = lockedPitch;

            entity.f_20883_ = lockedYaw;
            entity.f_20884_ = lockedYaw;
            entity.f_20885_ = lockedYaw;
            entity.f_20886_ = lockedYaw;

            // For a Mob, m_6710_ is called with null and m_26573_ on m_21573_() on every stunned
            // tick, so whatever they reset is cleared again each tick.
            if (entity instanceof Mob mob) {
                mob.m_6710_(null);
                mob.m_21573_().m_26573_();
            }

            // 在眩晕生物头顶生成粒子
            if (entity.m_9236_().f_46443_) {
                // x and z are shifted by (random value minus 0.5) times m_20205_; with a width of
                // 0.6 and a value of 0.9 the shift is 0.24.
                double x = entity.m_20185_() + (entity.m_9236_().f_46441_.m_188500_() - 0.5) * entity.m_20205_();
                // 使粒子稍微飘在生物头顶上方一点点的位置
                double y = entity.m_20186_() + entity.m_20206_() + 0.2;
                double z = entity.m_20189_() + (entity.m_9236_().f_46441_.m_188500_() - 0.5) * entity.m_20205_();
                entity.m_9236_().m_7106_(ParticleTypes.f_123797_, x, y, z, 0.0, 0.0, 0.0);
            }

        } else {
            // This runs on every tick without the stun, but removes keys only when StunYaw exists,
            // so the next stun captures fresh angles.
            CompoundTag nbt = entity.getPersistentData();
            if (nbt.m_128441_("StunYaw")) {
                nbt.m_128473_("StunYaw");
                nbt.m_128473_("StunPitch");
            }
        }
    }

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void onCameraSetup(ViewportEvent.ComputeCameraAngles event) {
        // The player is null when no local player exists, hence the null check.
        Player player = Minecraft.m_91087_().f_91074_;

        if (player != null && player.m_21023_(EffectInit.STUN.get())) {
            CompoundTag nbt = player.getPersistentData();
            // The camera is left alone until the tick handler has stored StunYaw for this player.
            if (nbt.m_128441_("StunYaw")) {
                float lockedYaw = nbt.m_128457_("StunYaw");
                float lockedPitch = nbt.m_128457_("StunPitch");

                // 强行把客户端本地玩家实体锁死
                player.m_146922_(lockedYaw);
                player.m_146926_(lockedPitch);
                player.f_19859_ = lockedYaw;
                player.f_19860_ = lockedPitch;
                player.f_20883_ = lockedYaw;
                player.f_20884_ = lockedYaw;
                player.f_20885_ = lockedYaw;
                player.f_20886_ = lockedYaw;

                // 【核心魔法】：在相机拿到角度的这个瞬间，强行用我们的视角覆写掉摄像机的角度！
                event.setYaw(lockedYaw);
                event.setPitch(lockedPitch);
            }
        }
    }

    // ====================================================================
    // 拦截本地玩家移动键位输入
    // ====================================================================
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void onInputUpdate(MovementInputUpdateEvent event) {
        // The event is not cancelled; only the two float axes and six boolean flags of the Input
        // are reset, each time input is updated.
        Player player = event.getEntity();
        if (player != null && player.m_21023_(EffectInit.STUN.get())) {
            Input input = event.getInput();

            // 清空所有的轴向移动和跳跃、潜行等操作意图
            input.f_108566_ = 0.0F;
            input.f_108567_ = 0.0F;
            input.f_108568_ = false;
            input.f_108569_ = false;
            input.f_108570_ = false;
            input.f_108571_ = false;
            input.f_108572_ = false;
            input.f_108573_ = false;
        }
    }

    // ====================================================================
    // 拦截逻辑：玩家发出的直接攻击
    // ====================================================================
    @SubscribeEvent
    public static void onPlayerAttack(AttackEntityEvent event) {
        if (event.getEntity().m_21023_(EffectInit.STUN.get())) {
            event.setCanceled(true); // 被眩晕时，无论怎么尝试攻击都会直接失败
        }
    }

    // ====================================================================
    // 拦截逻辑：任何其他的攻击伤害来源 (比如对着他放火球、弹药攻击等)
    // ====================================================================
    @SubscribeEvent
    public static void onLivingAttack(LivingAttackEvent event) {
        // 判断攻击的来源者是否是生物
        if (event.getSource().m_7639_() instanceof LivingEntity attacker) {
            // 只要攻击发起者正处于眩晕状态，直接将该次攻击取消
            if (attacker.m_21023_(EffectInit.STUN.get())) {
                // Cancels the hit for its target when the attacker is stunned. Sources whose
                // m_7639_ is not a LivingEntity, including null, pass through.
                event.setCanceled(true);
            }
        }
    }

    // 封锁玩家手持行为（放技能、喝药、吃饭、射箭等手持右键交互）
    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        // Each interact handler below follows the same pattern: the stun check on the interacting
        // player, then cancel.
        if (event.getEntity().m_21023_(EffectInit.STUN.get())) {
            event.setCanceled(true);
        }
    }

    // 封锁玩家交互行为（点按钮、开箱子等方块交互）
    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (event.getEntity().m_21023_(EffectInit.STUN.get())) {
            event.setCanceled(true);
        }
    }

    // 封锁玩家与生物实体的交互行为（挤牛奶、喂动物等）
    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        if (event.getEntity().m_21023_(EffectInit.STUN.get())) {
            event.setCanceled(true);
        }
    }

    // 封锁眩晕状态下的起跳（允许惯性落地，禁止原地起跳）
    @SubscribeEvent
    public static void onLivingJump(LivingEvent.LivingJumpEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity.m_21023_(EffectInit.STUN.get())) {
            // 一触发跳跃事件的瞬间，立刻把他的 Y 轴（垂直方向）瞬间归零。
            Vec3 motion = entity.m_20184_();
            // Only the y component is zeroed, so horizontal speed is kept; motion of (0.2, 0.42,
            // 0.1) becomes (0.2, 0, 0.1).
            entity.m_20334_(motion.f_82479_, 0.0, motion.f_82481_);
        }
    }
}
