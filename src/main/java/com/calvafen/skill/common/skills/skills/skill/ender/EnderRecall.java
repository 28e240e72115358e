/*
 * Pulls a player who drops below Y -64 back to a place they can stand, while the tick skill is
 * active. One static map, shared by every instance, keeps the last recorded GlobalPos for each
 * player UUID. Each tick refreshes it when the player meets m_20096_, is above Y 0 and fails both
 * m_20069_ and m_20077_. On a fall, the code tries a radius-6 search around the stored spot, then
 * the current level's spawn or a radius-16 search around it, then 20 random surface probes. It
 * teleports with m_8999_ and plays effects at the destination.
 */
package com.calvafen.skill.common.skills.skills.skill.ender;

import com.calvafen.skill.common.skills.interfaces.ITickSkill;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public class EnderRecall implements ITickSkill {

    /** 记录每个玩家最后一次的安全位置 */
    private static final Map<UUID, GlobalPos> LAST_SAFE_POS = new HashMap<>();

    @Override
    public void onTick(String category, String id, ServerPlayer player, boolean isActive) {
        if (!isActive) 
            return;

        UUID uuid = player.m_20148_();
        ServerLevel currentWorld = (ServerLevel) player.m_9236_();

        // 实时记录安全位置
        if (player.m_20096_() && player.m_20186_() > 0
                && !player.m_20069_()
                && !player.m_20077_()) {
            // The dimension key is stored with the block position, so a later fall can resolve
            // that level even after a dimension change.
            LAST_SAFE_POS.put(uuid, GlobalPos.m_122643_(currentWorld.m_46472_(), player.m_20183_()));
        }

        // Y < -64 触发
        if (player.m_20186_() < -64.0D) {
            // Motion and f_19789_ are zeroed before any searching or teleporting.
            player.m_20334_(0, 0, 0);
            player.f_19789_ = 0f;

            // 尝试查找上次记录的安全位置
            GlobalPos lastPos = LAST_SAFE_POS.get(uuid);
            BlockPos safeBlockPos = null;
            ServerLevel targetWorld = currentWorld;

            if (lastPos != null) {
                // m_129880_ can return null for the stored key; the code then falls through to the
                // spawn search.
                ServerLevel tempWorld = player.m_20194_().m_129880_(lastPos.m_122640_());
                if (tempWorld != null) {
                    // 在记录点附近查找
                    safeBlockPos = findSafeBlockNear(tempWorld, lastPos.m_122646_(), 6);
                    if (safeBlockPos != null) {
                        targetWorld = tempWorld;
                    }
                }
            }

            // 如果在记录点没找到，就在当前世界的出生点附近查找
            if (safeBlockPos == null) {
                // 获取当前世界
                targetWorld = player.m_20194_().m_129880_(currentWorld.m_46472_());
                // If the current level's key does not resolve, m_129783_ supplies the level, so
                // every later call has a non-null level.
                if (targetWorld == null) {
                    targetWorld = player.m_20194_().m_129783_(); // 最后后备：主世界
                }

                // 检查出生点是否安全
                BlockPos spawnPos = targetWorld.m_220360_();
                if (isSafePosition(targetWorld, spawnPos)) {
                    safeBlockPos = spawnPos;
                } else {
                    // 在出生点附近找安全点
                    safeBlockPos = findSafeBlockNear(targetWorld, spawnPos, 16);
                }
            }

            // 如果以上均失败，在地表随机找安全点
            if (safeBlockPos == null) {
                // findRandomSafePoint never returns null, so the coordinate reads below cannot
                // fail on a null position.
                safeBlockPos = findRandomSafePoint(targetWorld, player);
            }

            // 执行跨维度传送
            double targetX = safeBlockPos.m_123341_() + 0.5;
            // The safe spot is the feet block (ground below, head room above), so the feet go there.
            double targetY = safeBlockPos.m_123342_();
            double targetZ = safeBlockPos.m_123343_() + 0.5;

            player.m_8999_(targetWorld, targetX, targetY, targetZ, player.m_146908_(), player.m_146909_());

            // 特效反馈
            applyRecallEffects(player, targetWorld, targetX, targetY, targetZ);
        }
    }

    // 检查位置是否可站立：脚部与头部可通行且无流体，下方为无流体的坚固方块
    private static boolean isSafePosition(ServerLevel world, BlockPos pos) {
        BlockState feetBlock = world.m_8055_(pos);
        if (!feetBlock.m_60795_() && !feetBlock.m_247087_())
            return false;
        if (!world.m_6425_(pos).m_76178_())
            return false;

        BlockPos headPos = pos.m_7494_();
        BlockState headBlock = world.m_8055_(headPos);
        if (!world.m_46859_(headPos) && !headBlock.m_247087_())
            return false;
        if (!world.m_6425_(headPos).m_76178_())
            return false;

        // The ground must not pass m_60795_, must pass m_60838_ at its position, and must hold no
        // fluid.
        BlockPos groundPos = pos.m_7495_();
        BlockState groundBlock = world.m_8055_(groundPos);
        if (groundBlock.m_60795_() || !groundBlock.m_60838_(world, groundPos))
            return false;
        if (!world.m_6425_(groundPos).m_76178_())
            return false;

        return true;
    }

    // 由近及远在附近查找安全位置
    private static BlockPos findSafeBlockNear(ServerLevel world, BlockPos center, int radius) {
        // Each pass scans the whole cube out to r, not just the new shell, so inner spots are
        // checked again. Radius 6 costs 7 × (1+9+…+169) = 3185 checks, radius 16 costs 45815.
        // Within a pass, the first hit in x, z, then y (from -3) order wins.
        for (int r = 0; r <= radius; r++) {
            for (int x = -r; x <= r; x++) {
                for (int z = -r; z <= r; z++) {
                    for (int y = -3; y <= 3; y++) {
                        BlockPos p = center.m_7918_(x, y, z);
                        if (isSafePosition(world, p))
                            return p;
                    }
                }
            }
        }
        return null;
    }

    // 在玩家附近的地表随机寻找安全点，找不到则返回出生点
    private static BlockPos findRandomSafePoint(ServerLevel world, ServerPlayer player) {
        RandomSource random = world.f_46441_;

        for (int i = 0; i < 20; i++) {
            // m_188503_(1000) gives 0 to 999, so offsets run from -500 to 499; a player at x 100
            // probes x from -400 to 599.
            int offsetX = (random.m_188503_(1000) - 500);
            int offsetZ = (random.m_188503_(1000) - 500);

            int lookX = (int) player.m_20185_() + offsetX;
            int lookZ = (int) player.m_20189_() + offsetZ;

            // Only X and Z of the request matter; the MOTION_BLOCKING heightmap supplies the Y.
            BlockPos surfacePos = world.m_5452_(
                    Heightmap.Types.MOTION_BLOCKING,
                    new BlockPos(lookX, 0, lookZ));

            if (isSafePosition(world, surfacePos)) {
                return surfacePos; // 找到了地表安全方块
            }
        }

        // After 20 failed probes, the spawn position is returned without running isSafePosition on
        // it.
        return world.m_220360_(); 
    }

    private static void applyRecallEffects(ServerPlayer player, ServerLevel world, double x, double y, double z) {
        // The effect lasts 60 at amplifier 0, non-ambient, with particles hidden and the icon
        // shown.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 60, 0, false, false, true));

        world.m_8767_(ParticleTypes.f_123760_, x, y + 1.0, z, 150, 0.5, 1.0, 0.5, 0.2);
        world.m_8767_(ParticleTypes.f_123799_, x, y, z, 40, 0.4, 0.4, 0.4, 0.05);

        // The sound's block position comes from casting the teleport coordinates to int.
        world.m_5594_(null, new BlockPos((int) x, (int) y, (int) z),
                SoundEvents.f_11852_, SoundSource.PLAYERS, 1.0F, 1.0F);
    }
}
