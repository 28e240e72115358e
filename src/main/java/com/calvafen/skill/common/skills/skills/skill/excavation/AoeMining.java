/*
 * Breaks a box of blocks around a block broken with a pickaxe, and shapes the box by the face that
 * MiningFaceEvent recorded for the player. Blocks in the box that carry the ores tag go to
 * OreChainMining.executeChainMiningCore. The rest are broken here, and their drops and experience
 * are placed at the original block's position, so all output collects at one spot. Void mining
 * state and the player's blacklist are read once before the loop and decide, block by block,
 * whether drops and experience are produced. The centre block is skipped and left to the break
 * that fired the event.
 */
package com.calvafen.skill.common.skills.skills.skill.excavation;

import com.calvafen.skill.common.event.MiningFaceEvent;
import com.calvafen.skill.common.skills.interfaces.IBreakBlockSkill;
import com.calvafen.skill.common.skills.skills.manager.VoidMiningConfigManager;
import com.calvafen.skillcore.api.capability.skill.ISkillData;
import com.calvafen.skillcore.api.capability.skill.SkillProvider;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.PickaxeItem;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.Tags;
import net.minecraftforge.event.world.BlockEvent;

public class AoeMining implements IBreakBlockSkill {
    /**
     * Half-width of the box. Radius 1 on a top or bottom face gives a 3x3 layer, which is 8 extra
     * blocks. On a side face it gives a span 3 wide with Y from -1 to 1. Radius 2 on a side face
     * gives Y from -1 to 3, so the bottom edge stays one block below the hit block while the box
     * grows upward.
     */
    private final int radius; // 挖掘半径

    // 构造函数，接收半径参数
    public AoeMining(int radius) {
        this.radius = radius;
    }

    @Override
    public void onBreakBlock(BlockEvent.BreakEvent event, ServerPlayerEntity player, BlockState state, BlockPos pos) {
        // 1. 基础检查：工具与方向
        ItemStack tool = player.func_184614_ca();
        ServerWorld world = (ServerWorld) player.field_70170_p;

        if (!(tool.func_77973_b() instanceof PickaxeItem)) return;
        Direction side = MiningFaceEvent.LAST_HIT_FACE.get(player.func_110124_au());
        // With no recorded face, the vertical case is used, which gives a flat horizontal layer.
        if (side == null) side = Direction.UP;

        // 2. 计算半径 (Radius) 范围，生成 3D 范围
        int minX = 0, maxX = 0, minY = 0, maxY = 0, minZ = 0, maxZ = 0;
        // Every bound starts at zero, so the axis pointing into the hit face stays a single layer
        // thick. A radius of 0 leaves only the centre, which the loop skips.
        if (side == Direction.UP || side == Direction.DOWN) {
            // 垂直挖掘：X和Z范围是半径，Y只有当前层
            minX = -radius; maxX = radius; minZ = -radius; maxZ = radius;
        } else if (side == Direction.NORTH || side == Direction.SOUTH) {
            // 挖墙 (南北朝向)：X范围是半径，Y范围是 -1 到 2 * radius - 1
            minX = -radius; maxX = radius; minY = -1; maxY = 2 * radius - 1;
        } else if (side == Direction.EAST || side == Direction.WEST) {
            // 挖墙 (东西朝向)：Z范围是半径，Y范围是 -1 到 2 * radius - 1
            minY = -1; maxY = 2 * radius - 1; minZ = -radius; maxZ = radius;
        }

        // 3. 预计算常用变量
        int fortune = EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, tool);
        int silkTouch = EnchantmentHelper.func_77506_a(Enchantments.field_185306_r, tool);

        // 检查虚空挖掘技能状态
        ISkillData cap = player.getCapability(SkillProvider.SKILL_CAP).orElse(null);
        // With void mining active, blocks in the player's void mining blacklist are still removed
        // and still wear the tool, but give no drops or experience.
        boolean hasVoidMining = cap != null && cap.isActive("excavation", new ResourceLocation("skill", "void_mining"));
        java.util.Set<net.minecraft.world.level.block.Block> voidBlacklist = VoidMiningConfigManager.getPlayerBlacklist(player);

        // Offsets are applied to event.getPos(), not to the pos parameter, and drops for every
        // block in the box land here.
        BlockPos startPos = event.getPos(); // 核心中心点，掉落物统一收集到此位置

        // 4. 遍历破坏
        for (int x = minX; x <= maxX; x++) {
            for (int y = minY; y <= maxY; y++) {
                for (int z = minZ; z <= maxZ; z++) {
                    // 遍历整个 3D 范围，跳过中心点
                    if (x == 0 && y == 0 && z == 0) continue;

                    // 工具已损坏则停止
                    if (player.func_184614_ca().func_190926_b()) return;

                    BlockPos currentPos = startPos.func_177982_a(x, y, z);
                    BlockState currentState = world.func_180495_p(currentPos);

                    // Air, and blocks for which this value is negative, are passed over with no
                    // wear and no exhaustion.
                    if (!currentState.func_196958_f() && currentState.func_185887_b(world, currentPos) >= 0.0F) {
                        // A. 检查工具是否适合采集此方块
                        if (currentState.func_235783_q_() && !tool.func_150998_b(currentState)) continue;

                        // --- B. 核心分支：检查连锁矿石和黑名单 ---

                        if (currentState.func_235714_a_(Tags.Blocks.ORES)) {
                            // 分支 1: 连锁矿石 (使用核心逻辑，传入当前方块坐标作为连锁起点，但掉落物仍集中在 startPos)
                            OreChainMining.executeChainMiningCore(world, player, currentPos, startPos, currentState.func_177230_c(), tool);
                            // Ore blocks are handled entirely by the chain routine, which starts
                            // from this position but drops at startPos. Any position the chain
                            // clears is reached again later in this loop and is judged by its new
                            // state.
                            continue; // 连锁执行完毕，处理下一个方块
                        }

                        // --- C. 正常采集/挖掘逻辑 ---

                        // 1. 生成掉落物 (虚空挖掘激活时，黑名单方块不产生掉落物和经验)
                        if (!hasVoidMining || !voidBlacklist.contains(currentState.func_177230_c())) {
                            // 计算经验值在这里执行，确保不与 executeChainMiningCore 重复计算
                            TileEntity tileEntity = world.func_175625_s(currentPos);
                            // Drops go to startPos rather than currentPos, which is what gathers
                            // the whole box's items in one place.
                            Block.func_220054_a(currentState, world, startPos, tileEntity, player, tool);

                            int exp = currentState.getExpDrop(world, currentPos, fortune, silkTouch);
                            // The enchantment levels passed above were computed once, before the
                            // loops.
                            if (exp > 0) currentState.func_177230_c().func_180637_b(world, startPos, exp);
                        }

                        // 2. 设置为空气并触发破坏效果
                        world.func_217377_a(currentPos, false);
                        world.func_217379_c(2001, currentPos, Block.func_196246_j(currentState));

                        // 3. 工具耐久消耗
                        tool.func_179548_a(world, currentState, currentPos, player);

                        // 4. 疲劳度：每方块增加消耗
                        player.func_71020_j(0.0005f);
                    }
                }
            }
        }
    }
}
