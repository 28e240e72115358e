/*
 * Harvests a CropBlock only when crop.m_52307_(state) holds. Its loot is rolled with the player's
 * context, and one of its seed item is removed from the drops. The rest are spawned at the block,
 * the crop is reset with m_52289_(0), and a sound plays. Unlike the golden skills, there is no
 * bonus roll and no other block type is handled.
 */
package com.calvafen.skill.common.skills.skills.skill.farming.harvesting;

import com.calvafen.skill.common.skills.interfaces.IRightClickBlockSkill;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class Harvesting implements IRightClickBlockSkill {

    @Override
    public void onRightClickBlock(PlayerInteractEvent.RightClickBlock event, ServerPlayer player) {
        Level world = event.getLevel();
        BlockPos pos = event.getPos();
        BlockState state = world.m_8055_(pos);
        Block block = state.m_60734_();

        // 1. 检查是否为 CropBlock 以及它是否已经成熟
        if (block instanceof CropBlock crop && crop.m_52307_(state)) {

            ServerLevel serverWorld = (ServerLevel) world;

            // 2. 构建战利品上下文（包含玩家手持工具，以便应用附魔）
            LootParams.Builder builder = new LootParams.Builder(serverWorld)
                    .m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(pos))
                    .m_287286_(LootContextParams.f_81463_, player.m_21205_())
                    .m_287289_(LootContextParams.f_81455_, player)
                    .m_287286_(LootContextParams.f_81461_, state);

            // 3. 获取所有掉落物（包含果实和种子）
            java.util.List<ItemStack> drops = state.m_287290_(builder);

            // 4. 获取需要扣除的种子物品
            Item seedItem = crop.m_7397_(world, pos, state).m_41720_();
            // Only the first drop stack of the seed item loses one: drops of 2 seeds and 1 other
            // spawn as 1 and 1, and a stack of exactly one seed is not spawned.
            boolean seedDeducted = false;

            // 5. 生成掉落物实体
            for (ItemStack drop : drops) {
                if (!seedDeducted && drop.m_41720_() == seedItem) {
                    drop.m_41774_(1); // 扣除一颗种子，用于重新种下
                    seedDeducted = true;
                }
                if (!drop.m_41619_()) {
                    Block.m_49840_(world, pos, drop);
                }
            }

            // 6. 让作物回到初始生长阶段
            world.m_46597_(pos, crop.m_52289_(0));

            // 7. 播放收获音效
            world.m_5594_(null, pos, SoundEvents.f_11838_, SoundSource.BLOCKS, 1.0F, 1.0F);
        }
    }
}
