/*
 * Rewrites block drops for a server player who is not a FakePlayer and whose skill capability
 * reports skill:auto_smelt as active under "excavation". Each drop that has a smelting recipe is
 * replaced by that recipe's result, scaled by the drop count and, for the block's own item, by a
 * random fortune multiplier. Drops with no recipe pass through unchanged. XP from all smelted
 * drops is added up and spawned as one orb at the block centre, and then the new list replaces the
 * method's return value.
 */
package com.calvafen.skill.mixin;

import com.calvafen.skillcore.api.capability.skill.SkillProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.Inventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipe;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.util.FakePlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Targets Block so the hook runs inside the static drop computation itself.
 */
@Mixin(Block.class)
public class AutoSmeltMixin {

    /**
     * 拦截 Block 自身的 getDrops 静态方法。
     * 当破坏方块的玩家激活了自动熔炼技能时，替换为熔炼后的掉落物。
     */
    @Inject(
            method = "getDrops(Lnet/minecraft/block/BlockState;Lnet/minecraft/world/server/ServerWorld;Lnet/minecraft/util/math/BlockPos;Lnet/minecraft/tileentity/TileEntity;Lnet/minecraft/entity/Entity;Lnet/minecraft/item/ItemStack;)Ljava/util/List;",
            at = @At("RETURN"), // 在原方法执行完毕后注入
            cancellable = true  // 允许修改返回值
    )
    private static void onGetDrops(BlockState state, ServerWorld world, BlockPos pos, TileEntity tileEntity, Entity entity, ItemStack tool, CallbackInfoReturnable<List<ItemStack>> cir) {

        // 1. 基础安全检查：必须是玩家、不是假人
        if (entity instanceof ServerPlayerEntity && !(entity instanceof FakePlayer)) {
            // The cast is safe because of the instanceof check above, and FakePlayer instances are
            // excluded, so machine-driven breaking keeps the vanilla drops.
            ServerPlayerEntity player = (ServerPlayerEntity) entity;

            // 2. 检查技能状态
            player.getCapability(SkillProvider.SKILL_CAP).ifPresent(cap -> {

                // 检查玩家是否激活了 "自动熔炼" 技能
                if (cap.isActive("excavation", new ResourceLocation("skill:auto_smelt"))) {

                    // 获取原本应该掉落的物品列表
                    List<ItemStack> originalDrops = cir.getReturnValue();
                    // Returning from the lambda leaves the vanilla return value as it is and
                    // spawns no XP.
                    if (originalDrops == null || originalDrops.isEmpty()) return;

                    // 创建一个新的列表用于存放熔炼后的物品
                    List<ItemStack> newDrops = new ArrayList<>();
                    // 获取工具的时运等级
                    int fortuneLevel = EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, tool);
                    // 用于计算总共应该掉落多少经验
                    int totalXpToDrop = 0;

                    // The output keeps the order of the input, one entry per original drop.
                    for (ItemStack drop : originalDrops) {
                        // Stacks matching func_190926_b are skipped and do not go into newDrops,
                        // so they disappear from the result.
                        if (drop.func_190926_b()) continue;

                        // 创建临时容器用于配方匹配
                        Inventory tempInv = new Inventory(drop);
                        // Wraps one drop in a throwaway Inventory so the recipe manager can match
                        // it as if it sat in a furnace input slot.
                        Optional<FurnaceRecipe> recipe = world.func_199532_z().func_215371_a(IRecipeType.field_222150_b, tempInv, world);

                        if (recipe.isPresent()) {
                            ItemStack smeltedResult = recipe.get().func_77571_b().func_77946_l();
                            // 熔炉配方自带的经验值
                            float recipeXp = recipe.get().func_222138_b();

                            // --- 处理时运效果 ---
                            // 判断当前掉落物是不是方块本身（例如 铁矿石本身）
                            // 注意：state.getBlock().getItem() 获取方块对应的物品形式
                            int countMultiplier = 1;
                            // Only drops of the block's own item get the fortune multiplier; other
                            // smeltable drops always use a multiplier of 1.
                            boolean isBlockItself = drop.func_77973_b() == state.func_177230_c().func_199767_j();

                            // 如果是方块本身且有时运，随机倍率为 1 到 level + 1
                            if (isBlockItself && fortuneLevel > 0) {
                                // nextInt returns 0 to fortune+1, and max lifts 0 to 1. With
                                // fortune 2, nextInt(4) gives 0, 1, 2 or 3, so the multiplier is
                                // 1, 1, 2 or 3, and 1 is twice as likely as the others.
                                countMultiplier = Math.max(1, world.field_73012_v.nextInt(fortuneLevel + 2));
                            }

                            // 最终数量 = 熔炼结果 * 原掉落数量 * 时运倍率
                            int finalItemCount = smeltedResult.func_190916_E() * drop.func_190916_E() * countMultiplier;
                            // Example: recipe yield 1, drop count 2 and multiplier 3 give a stack
                            // of 6. The product is not checked against the stack size limit.
                            smeltedResult.func_190920_e(finalItemCount);

                            newDrops.add(smeltedResult);

                            // --- 处理经验值 ---
                            // 每个原料的经验 = 熔炉经验 * 时运等级 + 1
                            int calculatedXp = (int)(recipeXp * fortuneLevel) + 1; // 确保至少有1点经验
                            // Without fortune, each smelted item gives exactly 1 XP. With recipe
                            // XP 0.7 and fortune 3, (int)2.1 + 1 = 3 per item, so a drop of 2 adds
                            // 6. The fortune multiplier does not scale XP.
                            totalXpToDrop += calculatedXp * drop.func_190916_E(); // 经验也应该随数量变化

                        } else {
                            // 没找到熔炼配方，保持原样
                            newDrops.add(drop);
                        }
                    }

                    // 生成经验球 (如果总经验大于0)
                    if (totalXpToDrop > 0) {
                        // 在方块中心生成经验球
                        world.func_217376_c(new ExperienceOrbEntity(world,
                                pos.func_177958_n() + 0.5,
                                pos.func_177956_o() + 0.5,
                                pos.func_177952_p() + 0.5,
                                totalXpToDrop
                        ));
                    }

                    // 替换掉落物
                    cir.setReturnValue(newDrops);
                }
            });
        }
    }
}
