/*
 * Declares every entity type of the mod in one deferred register under the "skill" namespace,
 * exposing each as a public RegistryObject. Each register call stores only a supplier. The builder
 * lambdas run later, when Forge fires the entity registry event for ENTITIES after that register
 * has been attached to the mod event bus. Until then the RegistryObject fields hold no value.
 */
package com.calvafen.skill.common.init;

import com.calvafen.skill.common.entities.arrowplayerclone.ArrowPlayerCloneEntity;
import com.calvafen.skill.common.entities.dragon.DragonStrikeEntity;
import com.calvafen.skill.common.entities.dragon.PhantomDragonEntity;
import com.calvafen.skill.common.entities.flyingsword.FlyingSwordEntity;
import com.calvafen.skill.common.entities.playerclone.PlayerCloneEntity;
import com.calvafen.skill.common.entities.roundsword.SurroundSwordEntity;
import com.calvafen.skill.common.entities.smokebomb.SmokeBombEntity;
import com.calvafen.skill.common.entities.swordcircle.SwordCircleEntity;
import com.calvafen.skill.common.entities.swordshield.SwordShieldEntity;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityInit {
    /**
     * The registry and the "skill" namespace are fixed here. Each id passed to register becomes
     * "skill:<id>", so renaming an id changes the registry name of that entity type.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITIES, "skill");

    /**
     * Each entry passes a constructor reference as the factory together with a classification. It
     * then repeats the same "skill:<id>" string as its register call. The two strings are
     * identical in every entry, so an entry copied to add a new type needs both changed.
     */
    public static final RegistryObject<EntityType<SwordCircleEntity>> SWORD_CIRCLE_ENTITY = ENTITIES.register("sword_circle_entity",
            () -> EntityType.Builder.<SwordCircleEntity>func_220322_a(SwordCircleEntity::new, EntityClassification.MISC).
                    func_206830_a(new ResourceLocation("skill","sword_circle_entity").toString()));

    public static final RegistryObject<EntityType<FlyingSwordEntity>> FLYING_SWORD_ENTITY = ENTITIES.register("flying_sword_entity",
            () -> EntityType.Builder.<FlyingSwordEntity>func_220322_a(FlyingSwordEntity::new, EntityClassification.MISC).
                    func_206830_a(new ResourceLocation("skill","flying_sword_entity").toString()));

    public static final RegistryObject<EntityType<SwordShieldEntity>> SWORD_SHIELD_ENTITY = ENTITIES.register("sword_shield_entity",
            () -> EntityType.Builder.<SwordShieldEntity>func_220322_a(SwordShieldEntity::new, EntityClassification.MISC).
                    func_206830_a(new ResourceLocation("skill","sword_shield_entity").toString()));

    /**
     * The two clone types are the only entries classed CREATURE; every other entry here uses MISC.
     */
    public static final RegistryObject<EntityType<PlayerCloneEntity>> PLAYER_CLONE_ENTITY = ENTITIES.register("player_clone_entity",
            () -> EntityType.Builder.<PlayerCloneEntity>func_220322_a(PlayerCloneEntity::new, EntityClassification.CREATURE).
                    func_206830_a(new ResourceLocation("skill","player_clone_entity").toString()));

    public static final RegistryObject<EntityType<SurroundSwordEntity>> SURROUND_SWORD_ENTITY = ENTITIES.register("surround_sword_entity",
            () -> EntityType.Builder.<SurroundSwordEntity>func_220322_a(SurroundSwordEntity::new, EntityClassification.MISC).
                    func_206830_a(new ResourceLocation("skill","surround_sword_entity").toString()));

    /**
     * The field name, id and class name order their words differently. The string
     * "arrow_clone_player_entity" is the one that becomes the registry name.
     */
    public static final RegistryObject<EntityType<ArrowPlayerCloneEntity>> ARROW_CLONE_PLAYER_ENTITY = ENTITIES.register("arrow_clone_player_entity",
            () -> EntityType.Builder.<ArrowPlayerCloneEntity>func_220322_a(ArrowPlayerCloneEntity::new, EntityClassification.CREATURE).
                    func_206830_a(new ResourceLocation("skill","arrow_clone_player_entity").toString()));

    public static final RegistryObject<EntityType<DragonStrikeEntity>> DRAGON_STRIKE_ENTITY = ENTITIES.register("dragon_strike_entity",
            () -> EntityType.Builder.<DragonStrikeEntity>func_220322_a(DragonStrikeEntity::new, EntityClassification.MISC).
                    func_206830_a(new ResourceLocation("skill","dragon_strike_entity").toString()));

    public static final RegistryObject<EntityType<PhantomDragonEntity>> PHANTOM_DRAGON_ENTITY = ENTITIES.register("phantom_dragon_entity",
            () -> EntityType.Builder.<PhantomDragonEntity>func_220322_a(PhantomDragonEntity::new, EntityClassification.MISC).
                    func_206830_a(new ResourceLocation("skill","phantom_dragon_entity").toString()));

    public static final RegistryObject<EntityType<SmokeBombEntity>> SMOKE_BOMB_ENTITY = ENTITIES.register("smoke_bomb_entity",
            () -> EntityType.Builder.<SmokeBombEntity>func_220322_a(SmokeBombEntity::new, EntityClassification.MISC).
                    func_206830_a(new ResourceLocation("skill","smoke_bomb_entity").toString()));
}
