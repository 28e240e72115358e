/*
 * Declares the mod's mob-effect register under namespace "skill" with one entry, "stun", built by
 * StunEffect's constructor during Forge registration; EFFECTS must be attached to the mod event
 * bus for it to exist.
 */
package com.calvafen.skill.common.init;

import com.calvafen.skill.common.effects.StunEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EffectInit {

    public final static DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "skill");

    public static final RegistryObject<MobEffect> STUN = EFFECTS.register("stun", StunEffect::new);
}
