/*
 * Handles a right-click on a crop block by harvesting it in place. It acts only if the clicked
 * block is a CropsBlock and func_185525_y accepts its state. It builds a loot context from the
 * server world, the block position, the player's held item and the player, then drops the
 * resulting stacks with one seed held back. Finally it resets the crop and plays a sound; other
 * blocks and rejected states are left untouched.
 */
package com.calvafen.skill.common.skills.skills.skill.farming;

import com.calvafen.skill.common.skills.interfaces.IRightClickBlockSkill;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.CropsBlock;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootParameters;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class Harvesting implements IRightClickBlockSkill {

    @Override
    public void onRightClickBlock(PlayerInteractEvent.RightClickBlock event, ServerPlayerEntity player) {
        World world = event.getWorld();
        BlockPos pos = event.getPos();
        BlockState state = world.func_180495_p(pos);
        Block block = state.func_177230_c();

        if (!(block instanceof CropsBlock)) {
            return;
        }

        CropsBlock crop = (CropsBlock) block;
        if (!crop.func_185525_y(state)) {
            return;
        }

        // The cast requires the event's world to be a ServerWorld; any other World subclass fails
        // here with ClassCastException.
        ServerWorld serverWorld = (ServerWorld) world;

        LootContext.Builder builder = new LootContext.Builder(serverWorld)
                .func_216023_a(world.field_73012_v)
                .func_216015_a(LootParameters.field_237457_g_, Vector3d.func_237489_a_(pos))
                .func_216015_a(LootParameters.field_216289_i, player.func_184614_ca())
                .func_216021_b(LootParameters.field_216281_a, player);

        List<ItemStack> drops = state.func_215693_a(builder);

        // One seed is kept back to pay for replanting the crop
        Item seedItem = crop.func_185473_a(world, pos, state).func_77973_b();
        boolean seedDeducted = false;

        // Only the first stack whose item matches the seed loses one. For example, drops of 3
        // wheat and 2 seeds leave 3 wheat and 1 seed, and a lone seed stack of 1 becomes empty and
        // is not dropped.
        for (ItemStack drop : drops) {
            if (!seedDeducted && drop.func_77973_b() == seedItem) {
                drop.func_190918_g(1);
                seedDeducted = true;
            }

            if (!drop.func_190926_b()) {
                Block.func_180635_a(world, pos, drop);
            }
        }

        // The block is replaced with the crop's state for value 0 after the drops, so the crop
        // stays planted at the same position.
        world.func_175656_a(pos, crop.func_185528_e(0));
        world.func_184133_a(null, pos, SoundEvents.field_219625_by, SoundCategory.BLOCKS, 1.0F, 1.0F);
    }
}
