// Stand-in for Minecraft 1.20's net.minecraft.world.food.FoodProperties (1.16 Food): nutrition, saturation modifier, always-edible, with its Builder (the game is not to be had).
package net.minecraft.world.food;

/**
 * Holds only nutrition, saturation and always-edible, while Minecraft's FoodProperties and its
 * Builder also carry meat and fast-food flags and status effects.
 */
public class FoodProperties {
    private final int nutrition;
    private final float saturationModifier;
    private final boolean canAlwaysEat;

    FoodProperties(int nutrition, float saturationModifier, boolean canAlwaysEat) {
        this.nutrition = nutrition;
        this.saturationModifier = saturationModifier;
        this.canAlwaysEat = canAlwaysEat;
    }

    /** getHealing (1.20 getNutrition) */
    public int func_221466_a() {
        return nutrition;
    }

    /** getSaturation (1.20 getSaturationModifier) */
    public float func_221469_b() {
        return saturationModifier;
    }

    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private boolean canAlwaysEat;

        /** nutrition */
        public Builder m_38760_(int nutrition) {
            this.nutrition = nutrition;
            return this;
        }

        /** saturationMod */
        public Builder m_38758_(float saturationModifier) {
            this.saturationModifier = saturationModifier;
            return this;
        }

        /** alwaysEat */
        public Builder m_38765_() {
            this.canAlwaysEat = true;
            return this;
        }

        /** build */
        public FoodProperties m_38767_() {
            return new FoodProperties(nutrition, saturationModifier, canAlwaysEat);
        }
    }
}
