/*
 * Lets Items.f_42432_ held in the main hand place a block beside the clicked block without taking
 * any item from the player. The clicked face picks the state, and the target spot must be free. A
 * successful placement plays a sound, calls m_21011_ and cancels the event, so the held item's own
 * right-click handling does not run.
 */
package com.calvafen.skill.common.skills.skills.skill.golden;

import com.calvafen.skill.common.skills.interfaces.IRightClickBlockSkill;

import net.minecraft.core.BlockPos;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class GoldenPickaxeLight implements IRightClickBlockSkill {
    @Override
    public void onRightClickBlock(PlayerInteractEvent.RightClickBlock event, ServerPlayerEntity player) {
        Level world = event.getLevel();
        ItemStack stack = event.getItemStack();

        // 判断主手中的物品必须是金镐
        if (stack.m_41720_() != Items.f_42432_ || event.getHand() != Hand.MAIN_HAND) return;

        BlockPos clickedPos = event.getPos();
        Direction face = event.getFace();
        BlockPos placePos = clickedPos.m_121945_(face);

        // 校验占位：必须是空气或可替换的方块
        if (!world.m_46859_(placePos) && !world.m_8055_(placePos).m_247087_()) return;

        // 判定逻辑：上面放火把，两侧放墙壁火把
        BlockState torchState;
        // Only UP and faces whose axis passes m_122479_ place anything; for the side form,
        // WallTorchBlock.f_58119_ is set to the clicked face itself.
        if (face == Direction.UP) {
            torchState = Blocks.f_50081_.m_49966_(); // 普通火把
        } else if (face.m_122434_().m_122479_()) {
            // 侧面点击，生成墙壁火把
            torchState = Blocks.f_50082_.m_49966_().m_61124_(WallTorchBlock.f_58119_, face);
        } else {
            return; // 底面点击不生成
        }

        // 放置逻辑
        if (torchState.m_60710_(world, placePos)) {
            world.m_7731_(placePos, torchState, 3);

            // 音效与动画反馈
            world.m_5594_(null, placePos, SoundEvents.f_12635_, SoundSource.BLOCKS, 1.0F, 0.8F);
            player.m_21011_(event.getHand(), true);

            // 防止原版物品（金镐）执行默认逻辑，并标记成功
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.SUCCESS);
        }
    }
}
