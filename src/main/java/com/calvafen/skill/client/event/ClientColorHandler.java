/*
 * Client-only tint provider for one block: if its tile entity is a CauldronPotionTileEntity
 * holding a potion, the block is tinted with that potion's color; otherwise it uses the biome
 * water color. It is registered once, when the block-color event fires on the mod bus.
 */
package com.calvafen.skill.client.event;

import com.calvafen.skill.common.tileentity.CauldronPotionTileEntity;

import net.minecraft.block.Blocks;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.potion.PotionUtils;
import net.minecraft.potion.Potions;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.biome.BiomeColors;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 负责处理炼药锅方块的颜色渲染。
 * 这个类只在客户端运行。
 */
@Mod.EventBusSubscriber(modid = "skill", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientColorHandler {

    /**
     * 这个事件用于注册方块的颜色。
     */
    @SubscribeEvent
    public static void onBlockColorRegister(ColorHandlerEvent.Block event) {
        BlockColors blockColors = event.getBlockColors();

        blockColors.func_186722_a((state, world, pos, tintIndex) -> {
            // 世界或位置为空时使用默认颜色
            if (world == null || pos == null) {
                // -1 is 0xFFFFFFFF, full white, which leaves the texture untinted when there is no
                // world position to look up.
                return -1;
            }

            TileEntity te = world.func_175625_s(pos);
            if (te instanceof CauldronPotionTileEntity) {
                CauldronPotionTileEntity cauldron = (CauldronPotionTileEntity) te;
                // 装有药水时使用药水颜色
                if (cauldron.getPotion() != Potions.field_185230_b) {
                    return PotionUtils.func_185183_a(cauldron.getPotion());
                }
            }
            return BiomeColors.func_228363_c_(world, pos); // 未装药水，使用水的默认颜色以兼容生物群系
        }, Blocks.field_150383_bp);
    }
}
