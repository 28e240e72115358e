// Stand-in for Minecraft 1.20's net.minecraft.world.entity.player.Player: the 1.20 names of a player, and disableShield a mixin targets (the game is not to be had).
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraft.world.entity.item.ItemEntity;

public abstract class Player extends PlayerEntity {
    protected Player(World world, net.minecraft.util.math.BlockPos pos, float yaw, GameProfile profile) { super(world, pos, yaw, profile); }

    /**
     * An axe hit the shield: minecraft:shield goes on a 100-tick cooldown and the raised shield is lowered (always when
     * sprinting, else one time in four). A mixin injects here, so name and descriptor stay.
     */
    public void disableShield(boolean sprinting) {
        float chance = sprinting ? 1.0F : 0.25F;
        if (field_70146_Z.nextFloat() < chance) {
            Item shield = net.minecraftforge.registries.ForgeRegistries.ITEMS.getValue(new net.minecraft.resources.ResourceLocation("minecraft", "shield"));
            func_184811_cZ().func_185145_a(shield, 100);
            func_184602_cy();
        }
    }

    public Inventory m_150109_() { return (Inventory) field_71071_by; } // getInventory
    public boolean m_7500_() { return func_184812_l_(); } // isCreative

    /** hasCorrectToolForDrops: the held tool's answer (any tool for a block that needs none), which Forge's HarvestCheck may change. */
    public boolean m_36298_(net.minecraft.block.BlockState state) {
        net.minecraftforge.event.entity.player.PlayerEvent.HarvestCheck check =
                new net.minecraftforge.event.entity.player.PlayerEvent.HarvestCheck(this, state, !state.func_235783_q_() || func_184614_ca().func_150998_b(state));
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(check);
        return check.canHarvest();
    }
    public ItemEntity m_36176_(ItemStack stack, boolean traceItem) { return (ItemEntity) func_71019_a(stack, traceItem); } // drop(stack, traceItem)
    public float m_36403_(float adjustTicks) { return func_184825_o(adjustTicks); } // getAttackStrengthScale
    public void m_36334_() { func_184821_cY(); } // resetAttackStrengthTicker
    public void m_213846_(ITextComponent message) { func_145747_a(message, null); } // sendSystemMessage: recorded.
    public void m_5661_(ITextComponent message, boolean actionBar) { func_146105_b(message, actionBar); } // displayClientMessage: recorded.
}
