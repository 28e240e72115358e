/*
 * Builds the set of per-tick skills by appending TickAction entries to the shared
 * SkillInit.TICK_SKILLS collection. tickSkillInit is the entry point; it calls the private helpers
 * food, effect and botania around two inline registrations. Each entry pairs a category string, a
 * namespaced skill id and a handler. The handler is either a configured skill object or, for
 * skill:effect, an inline lambda that takes category, id, player and an active flag.
 */
package com.calvafen.skill.common.skills.init;

import com.calvafen.skill.common.init.SkillInit;
import com.calvafen.skill.common.skills.actions.TickAction;
import com.calvafen.skill.common.skills.skills.botania.mana.ManaArcana;
import com.calvafen.skill.common.skills.skills.botania.mana.ManaEfficiency;
import com.calvafen.skill.common.skills.skills.botania.mana.ManaExperience;
import com.calvafen.skill.common.skills.skills.skill.DefaultEffect;
import com.calvafen.skill.common.skills.skills.skill.DefaultExperience;
import com.calvafen.skill.common.skills.skills.skill.DefaultFood;
import com.calvafen.skill.common.skills.skills.skill.DefaultHealthToFood;
import com.calvafen.skill.common.skills.skills.skill.LowSatiety;
import com.calvafen.skill.common.skills.skills.skill.excavation.Magnet;
import com.calvafen.skill.common.skills.skills.skill.golden.SwordShield;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraftforge.registries.ForgeRegistries;

public class TickSkillsInit {
    public static final String TANK_ENGINE_ACTIVE = "Skill_TankEngine_Active";
    /**
     * Entries are added in this call order: the food tiers, then the effect tiers plus the xp
     * entry, then the sword shield and magnet, and finally the botania tiers.
     */
    public static void tickSkillInit(){
        food();
        effect();
        // Although this is a tick action, its category is "damage" rather than one of the groups
        // used by the helper methods.
        SkillInit.TICK_SKILLS.add(new TickAction("damage","skill:golden_sword_shield",new SwordShield(6,4f,1f, true)));
        SkillInit.TICK_SKILLS.add(new TickAction("excavation","skill:magnet",new Magnet(10d)));
        botania();
    }
    /**
     * The six food tiers share the "food" category. food_iii swaps DefaultFood for
     * DefaultHealthToFood and drops the first argument from 2400 to 600. The saturation tiers use
     * LowSatiety, and tier iii halves its first argument to 4800.
     */
    private static void food(){
        SkillInit.TICK_SKILLS.add(new TickAction("food","skill:food_i",new DefaultFood(2400,6,0f)));
        SkillInit.TICK_SKILLS.add(new TickAction("food","skill:food_ii",new DefaultFood(2400,10,0f)));
        SkillInit.TICK_SKILLS.add(new TickAction("food","skill:food_iii",new DefaultHealthToFood(600,20,0f,1)));
        SkillInit.TICK_SKILLS.add(new TickAction("food","skill:saturation_i",new LowSatiety(9600,6,10,10)));
        SkillInit.TICK_SKILLS.add(new TickAction("food","skill:saturation_ii",new LowSatiety(9600,6,10,20)));
        SkillInit.TICK_SKILLS.add(new TickAction("food","skill:saturation_iii",new LowSatiety(4800,6,20,20)));
    }
    private static void effect(){
        // Every 4800 ticks (offset by entity id), apply a random registered effect for 600 ticks
        SkillInit.TICK_SKILLS.add(new TickAction("effect","skill:effect",(category, id, player, isActive) -> {
            // A tick gets past this test only when the sum is an exact multiple of 4800. For
            // example, a sum of 9600 leaves remainder 0 and continues, while 9601 leaves 1 and
            // returns. Java's % keeps the sign of the left side, so a negative sum also passes
            // only at exact multiples.
            if ((player.field_70173_aa + player.func_145782_y()) % 4800 != 0) {
                return;
            }
            // Inactive skills stop here, after the cheap timing test, so they never copy the
            // registry or draw a random effect.
            if (!isActive) {
                return;
            }
            // The registry values are copied into an ArrayList so that an effect can be chosen by
            // index.
            List<Effect> effects = new ArrayList<>(ForgeRegistries.POTIONS.getValues());
            // With no registered effects there is nothing to pick, and the draw below needs a
            // positive bound.
            if (effects.isEmpty()) {
                return;
            }
            // nextInt(size) yields an index from 0 to size-1; for example, with 30 registered
            // effects it gives 0 through 29.
            Effect effect = effects.get(player.func_70681_au().nextInt(effects.size()));
            // Amplifier 0 is the effect's base level.
            player.func_195064_c(new EffectInstance(effect, 600, 0));
        }));
        // Within each effect the higher tiers raise the third argument, for example 600, 1200 and
        // 3200 here. Only the iii tiers and night_vision pass true as the last argument.
        // damage_boost_iii also lowers the first argument from 4800 to 2400.
        SkillInit.TICK_SKILLS.add(new TickAction("effect","skill:damage_boost_i",new DefaultEffect(4800, Effects.field_76420_g, 600, 0, false)));
        SkillInit.TICK_SKILLS.add(new TickAction("effect","skill:damage_boost_ii",new DefaultEffect(4800, Effects.field_76420_g, 1200, 0, false)));
        SkillInit.TICK_SKILLS.add(new TickAction("effect","skill:damage_boost_iii",new DefaultEffect(2400, Effects.field_76420_g, 3200, 0, true)));
        SkillInit.TICK_SKILLS.add(new TickAction("effect","skill:absorption_i",new DefaultEffect(4800, Effects.field_76444_x, 600, 0, false)));
        SkillInit.TICK_SKILLS.add(new TickAction("effect","skill:absorption_ii",new DefaultEffect(4800, Effects.field_76444_x, 1200, 0, false)));
        SkillInit.TICK_SKILLS.add(new TickAction("effect","skill:regeneration_i",new DefaultEffect(4800, Effects.field_76428_l, 600, 0, false)));
        SkillInit.TICK_SKILLS.add(new TickAction("effect","skill:regeneration_ii",new DefaultEffect(4800, Effects.field_76428_l, 1200, 0, false)));
        SkillInit.TICK_SKILLS.add(new TickAction("effect","skill:resistance_i",new DefaultEffect(4800, Effects.field_76429_m, 600, 0, false)));
        SkillInit.TICK_SKILLS.add(new TickAction("effect","skill:resistance_ii",new DefaultEffect(4800, Effects.field_76429_m, 1200, 0, false)));
        SkillInit.TICK_SKILLS.add(new TickAction("effect","skill:fire_resistance_i",new DefaultEffect(4800, Effects.field_76426_n, 600, 0, false)));
        SkillInit.TICK_SKILLS.add(new TickAction("effect","skill:fire_resistance_ii",new DefaultEffect(4800, Effects.field_76426_n, 2400, 0, false)));
        SkillInit.TICK_SKILLS.add(new TickAction("effect","skill:speed_i",new DefaultEffect(4800, Effects.field_76424_c, 600, 0, false)));
        SkillInit.TICK_SKILLS.add(new TickAction("effect","skill:speed_ii",new DefaultEffect(4800, Effects.field_76424_c, 2400, 0, false)));
        SkillInit.TICK_SKILLS.add(new TickAction("effect","skill:speed_iii",new DefaultEffect(4800, Effects.field_76424_c, 5600, 0, true)));
        SkillInit.TICK_SKILLS.add(new TickAction("effect","skill:jump_i",new DefaultEffect(4800, Effects.field_76430_j, 600, 0, false)));
        SkillInit.TICK_SKILLS.add(new TickAction("effect","skill:jump_ii",new DefaultEffect(4800, Effects.field_76430_j, 2400, 0, false)));
        SkillInit.TICK_SKILLS.add(new TickAction("effect","skill:haste_i",new DefaultEffect(4800, Effects.field_76422_e, 600, 0, false)));
        SkillInit.TICK_SKILLS.add(new TickAction("effect","skill:haste_ii",new DefaultEffect(4800, Effects.field_76422_e, 2400, 0, false)));
        SkillInit.TICK_SKILLS.add(new TickAction("effect","skill:haste_iii",new DefaultEffect(4800, Effects.field_76422_e, 5600, 0, true)));
        SkillInit.TICK_SKILLS.add(new TickAction("effect","skill:night_vision",new DefaultEffect(4800, Effects.field_76439_r, 5600, 0, true)));
        // This entry is added inside effect() even though its category is "xp", so it falls
        // between the effect tiers and the sword shield in registration order.
        SkillInit.TICK_SKILLS.add(new TickAction("xp","skill:xp",new DefaultExperience(4800,100)));
    }
    /**
     * These ids use the "botania:" namespace instead of "skill:". ManaEfficiency keeps 20 as its
     * first argument while the second climbs 1, 2, 10, 15, 20, 40, 100 across tiers i to vii.
     * ManaExperience lowers its second argument from 8000 to 6000. The ManaArcana tiers vary only
     * their second and third arguments.
     */
    private static void botania(){
        SkillInit.TICK_SKILLS.add(new TickAction("botania","botania:mana_i",new ManaEfficiency(20, 1)));
        SkillInit.TICK_SKILLS.add(new TickAction("botania","botania:mana_ii",new ManaEfficiency(20, 2)));
        SkillInit.TICK_SKILLS.add(new TickAction("botania","botania:mana_iii",new ManaEfficiency(20, 10)));
        SkillInit.TICK_SKILLS.add(new TickAction("botania","botania:mana_iv",new ManaEfficiency(20, 15)));
        SkillInit.TICK_SKILLS.add(new TickAction("botania","botania:mana_v",new ManaEfficiency(20, 20)));
        SkillInit.TICK_SKILLS.add(new TickAction("botania","botania:mana_vi",new ManaEfficiency(20, 40)));
        SkillInit.TICK_SKILLS.add(new TickAction("botania","botania:mana_vii",new ManaEfficiency(20, 100)));
        SkillInit.TICK_SKILLS.add(new TickAction("botania","botania:experience_i",new ManaExperience(20,8000,100)));
        SkillInit.TICK_SKILLS.add(new TickAction("botania","botania:experience_ii",new ManaExperience(20,7500,100)));
        SkillInit.TICK_SKILLS.add(new TickAction("botania","botania:experience_iii",new ManaExperience(20,7000,100)));
        SkillInit.TICK_SKILLS.add(new TickAction("botania","botania:experience_iv",new ManaExperience(20,6000,100)));
        SkillInit.TICK_SKILLS.add(new TickAction("botania","botania:arcana_i",new ManaArcana(600,5,1,10)));
        SkillInit.TICK_SKILLS.add(new TickAction("botania","botania:arcana_ii",new ManaArcana(600,7,1,10)));
        SkillInit.TICK_SKILLS.add(new TickAction("botania","botania:arcana_iii",new ManaArcana(600,7,3,10)));
    }
}
