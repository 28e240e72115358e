// Stand-in for Minecraft 1.16's net.minecraft.util.FoodStats: a player's hunger, saturation and exhaustion, with the plain tick rules (the game is not to be had).
package net.minecraft.util;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;

public class FoodStats {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;
    private float exhaustionLevel;
    private int foodTimer;

    /** addStats: eat food points with a saturation modifier. */
    public void func_75122_a(int food, float saturationModifier) {
        foodLevel = Math.min(food + foodLevel, 20);
        saturationLevel = Math.min(saturationLevel + food * saturationModifier * 2.0F, foodLevel);
    }

    /** tick: exhaustion eats saturation, then food; a well-fed hurt player heals 1 every 80 ticks. */
    public void func_75118_a(PlayerEntity player) {
        if (exhaustionLevel > 4.0F) {
            exhaustionLevel -= 4.0F;
            if (saturationLevel > 0.0F) saturationLevel = Math.max(saturationLevel - 1.0F, 0.0F);
            else foodLevel = Math.max(foodLevel - 1, 0);
        }
        if (foodLevel >= 18 && player.func_110143_aJ() > 0.0F && player.func_110143_aJ() < player.func_110138_aP()) {
            if (++foodTimer >= 80) {
                player.func_70691_i(1.0F);
                func_75113_a(6.0F);
                foodTimer = 0;
            }
        } else {
            foodTimer = 0;
        }
    }

    /** read: hunger, timer, saturation and exhaustion as saved (a tag without foodLevel changes nothing). */
    public void func_75112_a(CompoundNBT nbt) {
        if (!nbt.func_150297_b("foodLevel", 99)) return;
        foodLevel = nbt.func_74762_e("foodLevel");
        foodTimer = nbt.func_74762_e("foodTickTimer");
        saturationLevel = nbt.func_74760_g("foodSaturationLevel");
        exhaustionLevel = nbt.func_74760_g("foodExhaustionLevel");
    }

    /** getFoodLevel */
    public int func_75116_a() {
        return foodLevel;
    }

    /** addExhaustion (capped at 40 like the game) */
    public void func_75113_a(float exhaustion) {
        exhaustionLevel = Math.min(exhaustionLevel + exhaustion, 40.0F);
    }
}
