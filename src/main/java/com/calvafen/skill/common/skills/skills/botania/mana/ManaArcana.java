/*
 * On a staggered interval, and only while the skill is active, onTick scans a cube of blocks
 * around the player. For each botania:rosa_arcana block it finds, spawnExperienceOrbs spawns count
 * orbs worth exp each beside that block.
 */
package com.calvafen.skill.common.skills.skills.botania.mana;

import com.calvafen.skill.common.skills.interfaces.ITickSkill;

import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

public class ManaArcana implements ITickSkill {
    private final int tick;
    private final int range;
    private final int count;
    private final int exp;

    public ManaArcana(int tick, int range, int count, int exp) {
        this.tick = tick;
        this.range = range;
        this.count = count;
        this.exp = exp;
    }

    @Override
    public void onTick(String category, String id, ServerPlayerEntity player, boolean isActive) {
        // Adding func_145782_y to the tick counter shifts which ticks match for each player with a
        // different value; tick must be nonzero or the modulo throws.
        if ((player.field_70173_aa + player.func_145782_y()) % tick != 0) return;

        if (!isActive) return;
        ServerWorld world = (ServerWorld) player.field_70170_p;
        BlockPos playerPos = player.func_233580_cy_();
        // Half the range goes on each side, so range 5 gives offsets -2 to 2, a 5-block cube;
        // range 4 also yields 5.
        int finalRange = range / 2;
        //在玩家周围的立方体范围内寻找方块
        for (BlockPos pos : BlockPos.func_218278_a(playerPos.func_177982_a(-finalRange, -finalRange, -finalRange),
                playerPos.func_177982_a(finalRange, finalRange, finalRange))) {
            if (player.field_70170_p.func_180495_p(pos).func_177230_c().getRegistryName().toString().equals("botania:rosa_arcana")) {
                spawnExperienceOrbs(world, pos, count, exp);
            }
        }

    }

    private static void spawnExperienceOrbs(ServerWorld world, BlockPos pos, int count, int xpValue) {
        for (int i = 0; i < count; i++) {
            // nextDouble is in [0,1), so x and z land within one block of the block's corner
            // coordinate, and y sits half a block up.
            double x = pos.func_177958_n() + (world.func_201674_k().nextDouble() - 0.5) * 2.0;
            double y = pos.func_177956_o() + 0.5;
            double z = pos.func_177952_p() + (world.func_201674_k().nextDouble() - 0.5) * 2.0;

            ExperienceOrbEntity orb = new ExperienceOrbEntity(world, x, y, z, xpValue);
            world.func_217376_c(orb);
        }
    }
}
