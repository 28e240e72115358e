/*
 * Moves every enchantment from the main-hand item onto a new enchanted book when a player
 * right-clicks one particular block with an ordinary book in the off hand. Server-only; the
 * main-hand item loses its enchantments and repair cost.
 */
package com.calvafen.skill.common.event;

import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "skill")
public class EnchantmentExtractEvent {

    @SubscribeEvent
    public static void onExtractEnchantment(PlayerInteractEvent.RightClickBlock event) {
        World world = event.getWorld();
        if (world.field_72995_K) return;

        // Move the main-hand enchantments onto a book held in the off hand
        if (world.func_180495_p(event.getPos()).func_177230_c() == Blocks.field_150381_bn) {
            PlayerEntity player = event.getPlayer();
            ItemStack mainHand = player.func_184614_ca();
            ItemStack offHand = player.func_184592_cb();

            // Nothing happens unless the main-hand item is enchanted and the off hand holds a
            // plain book.
            if (mainHand.func_77948_v()) {
                if (offHand.func_77973_b() == Items.field_151122_aG) {
                    ItemStack enchantedBook = new ItemStack(Items.field_151134_bR);
                    // The enchantment list is copied into the book's stored enchantments so the
                    // two stacks don't share one tag list.
                    enchantedBook.func_196082_o().func_218657_a("StoredEnchantments", mainHand.func_77986_q().func_74737_b());

                    // Clearing the repair cost too means the stripped item carries no earlier
                    // anvil penalty.
                    mainHand.func_77978_p().func_82580_o("Enchantments");
                    if (mainHand.func_77978_p().func_74764_b("RepairCost")) {
                        mainHand.func_77978_p().func_82580_o("RepairCost");
                    }

                    // Only one book is taken from the off-hand stack.
                    offHand.func_190918_g(1);

                    if (!player.field_71071_by.func_70441_a(enchantedBook)) {
                        player.func_71019_a(enchantedBook, false);
                    }

                    world.func_184133_a(null, event.getPos(), SoundEvents.field_190021_aL, SoundCategory.BLOCKS, 1.0F, 1.0F);
                    // Cancelling stops the block's own right-click behaviour from also running.
                    event.setCanceled(true);
                }
            }
        }
    }
}
