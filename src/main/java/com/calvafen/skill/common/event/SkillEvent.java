/*
 * Routes Forge game events to the skill handlers listed in SkillInit. Most listeners read the
 * player's enabled skill IDs from SkillManager, then call the handler of each action in the
 * matching list whose skillId is in that set, in list order. Tick and enchantment handlers are
 * instead called for every action, with a flag that says whether the skill is enabled. The hurt
 * listener passes a running float through the attack and defend handlers and applies each total
 * once. Player ticks also advance dashes kept in the shared NetheriteScapegoat.ACTIVE_DASHES map.
 * XP pickup first merges nearby orbs through handleInstantAbsorb.
 */
package com.calvafen.skill.common.event;

import com.calvafen.skill.common.entities.playerclone.PlayerCloneEntity;
import com.calvafen.skill.common.init.EntityInit;
import com.calvafen.skill.common.init.SkillInit;
import com.calvafen.skill.common.skills.actions.AttackAction;
import com.calvafen.skill.common.skills.actions.BreakBlockAction;
import com.calvafen.skill.common.skills.actions.DeathAction;
import com.calvafen.skill.common.skills.actions.DefendAction;
import com.calvafen.skill.common.skills.actions.EnchantmentAction;
import com.calvafen.skill.common.skills.actions.EquipmentChangeAction;
import com.calvafen.skill.common.skills.actions.LivingDropAction;
import com.calvafen.skill.common.skills.actions.PotionAction;
import com.calvafen.skill.common.skills.actions.RightClickAction;
import com.calvafen.skill.common.skills.actions.RightClickBlockAction;
import com.calvafen.skill.common.skills.actions.ShieldBlockAction;
import com.calvafen.skill.common.skills.actions.TickAction;
import com.calvafen.skill.common.skills.actions.UseItemFinishAction;
import com.calvafen.skill.common.skills.actions.XpAction;
import com.calvafen.skill.common.skills.skills.botania.star.blackhole.BlackHoleManager;
import com.calvafen.skill.common.skills.skills.botania.thunder.lightningfield.LightningFieldManager;
import com.calvafen.skill.common.skills.skills.skill.netherite.NetheriteScapegoat;
import com.calvafen.skillcore.client.screen.skill.manager.SkillManager;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import net.minecraft.block.BlockState;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.PotionEvent;
import net.minecraftforge.event.entity.living.ShieldBlockEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.entity.player.PlayerXpEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "skill", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SkillEvent {
    @SubscribeEvent
    public static void onHurt(LivingHurtEvent event) {
        DamageSource source = event.getSource();
        // attacker is null when the source entity is not a LivingEntity, and that null is passed
        // on to the defend handlers.
        LivingEntity attacker = (source.func_76346_g() instanceof LivingEntity) ? (LivingEntity) source.func_76346_g() : null;
        LivingEntity victim = event.getEntityLiving();

        // --- 攻击逻辑 ---
        if (attacker instanceof ServerPlayerEntity) {
            // Each handler receives the running total and returns the new one, so the order of
            // ATTACK_SKILLS matters. For example, two skills adding 2 and 3 give 5, which is added
            // to the event amount in a single write.
            float totalDamageBonus = 0;
            ServerPlayerEntity player = (ServerPlayerEntity) attacker;
            Item weapon = attacker.func_184614_ca().func_77973_b();
            Set<String> activeSkills = SkillManager.getEnabledSkillIds(player);
            for (AttackAction action : SkillInit.ATTACK_SKILLS) {
                if (activeSkills.contains(action.skillId)) {
                    totalDamageBonus = action.handler.onAttack(event, player, victim, weapon, totalDamageBonus);
                }
            }
            // A zero total leaves the amount untouched.
            if (totalDamageBonus != 0) {
                event.setAmount(event.getAmount() + totalDamageBonus);
            }
        }

        // --- 防御逻辑 ---
        if (victim instanceof PlayerEntity) {
            // The total is added to the amount, so handlers lower damage by returning a more
            // negative total.
            float totalDamageReduction = 0;
            PlayerEntity player = (PlayerEntity) victim;
            Item shield = victim.func_184614_ca().func_77973_b();
            Set<String> activeSkills = SkillManager.getEnabledSkillIds(player);
            for (DefendAction action : SkillInit.DEFEND_SKILLS) {
                if (activeSkills.contains(action.skillId)) {
                    totalDamageReduction = action.handler.onDefend(event, player, attacker, shield, totalDamageReduction);
                }
            }
            // This is skipped if a handler cancelled the event. The result is clamped at zero, so
            // amount 6 with total -8 gives max(0, -2) = 0.
            if (totalDamageReduction != 0 && !event.isCanceled()) {
                event.setAmount(Math.max(0, event.getAmount() + totalDamageReduction));
            }
        }
    }

    @SubscribeEvent
    public static void onRightClick(PlayerInteractEvent.RightClickItem event) {
        // This guard runs before the unchecked ServerPlayerEntity cast below.
        if (event.getWorld().field_72995_K) return;

        ServerPlayerEntity player = (ServerPlayerEntity) event.getPlayer();
        ItemStack stack = event.getItemStack();

        Set<String> activeSkills = SkillManager.getEnabledSkillIds(player);
        for (RightClickAction action : SkillInit.RIGHT_CLICK_SKILLS) {
            if (activeSkills.contains(action.skillId)) {
                action.handler.onRightClick(event, player, stack);
            }
        }
    }

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (event.getWorld().field_72995_K) return;

        ServerPlayerEntity player = (ServerPlayerEntity) event.getPlayer();

        Set<String> activeSkills = SkillManager.getEnabledSkillIds(player);
        for (RightClickBlockAction action : SkillInit.RIGHT_CLICK_BLOCK_SKILLS) {
            if (activeSkills.contains(action.skillId)) {
                action.handler.onRightClickBlock(event, player);
            }
        }
    }

    @SubscribeEvent
    public static void onTick(TickEvent.PlayerTickEvent event) {
        // Runs only in the END phase, and only when field_72995_K of the player's world is false.
        if (event.phase != TickEvent.Phase.END || event.player.field_70170_p.field_72995_K) return;

        ServerPlayerEntity player = (ServerPlayerEntity) event.player;
        UUID playerUUID = player.func_110124_au();
        Set<String> activeSkills = SkillManager.getEnabledSkillIds(player);

        // Unlike the other listeners, every tick and enchantment action is called, with isActive,
        // so a handler also runs on ticks where its skill is disabled.
        for (TickAction action : SkillInit.TICK_SKILLS) {
            boolean isActive = activeSkills.contains(action.skillId);
            action.handler.onTick(action.category, action.skillId, player, isActive);
        }
        for (EnchantmentAction action : SkillInit.ENCHANTMENT_SKILLS) {
            boolean isActive = activeSkills.contains(action.skillId);
            action.handler.onTick(action.category, action.skillId, player, isActive);
        }

        // While a dash is active, the player moves by backDirection's x and z scaled by
        // speedPerTick each tick, and y is kept unless a step up is taken.
        if (NetheriteScapegoat.ACTIVE_DASHES.containsKey(playerUUID)) {
            NetheriteScapegoat.DashState state = NetheriteScapegoat.ACTIVE_DASHES.get(playerUUID);
            ServerWorld serverWorld = (ServerWorld) player.field_70170_p;
            double nextX = player.func_226277_ct_() + state.backDirection.field_72450_a * state.speedPerTick;
            double nextY = player.func_226278_cu_();
            double nextZ = player.func_226281_cx_() + state.backDirection.field_72449_c * state.speedPerTick;
            BlockPos nextPos = new BlockPos(nextX, nextY, nextZ);
            // The dash ends here if the state at nextPos.func_177984_a() passes func_76220_a. The
            // return also ends onTick, which has nothing after this block.
            if (serverWorld.func_180495_p(nextPos.func_177984_a()).func_185904_a().func_76220_a()) {
                NetheriteScapegoat.ACTIVE_DASHES.remove(playerUUID);
                return;
            }
            // If nextPos itself passes the check, the player is lifted one block, unless the
            // position from func_177981_b(2) also passes the check, which ends the dash.
            if (serverWorld.func_180495_p(nextPos).func_185904_a().func_76220_a()) {
                if (serverWorld.func_180495_p(nextPos.func_177981_b(2)).func_185904_a().func_76220_a()) {
                    NetheriteScapegoat.ACTIVE_DASHES.remove(playerUUID);
                    return;
                }
                nextY += 1.0;
            }
            player.func_70634_a(nextX, nextY, nextZ);
            // The afterimage clone is placed at the player's position after the move, with a
            // two-tick life, and owned by the dashing player.
            PlayerCloneEntity clone = new PlayerCloneEntity(EntityInit.PLAYER_CLONE_ENTITY.get(), serverWorld);
            clone.func_70012_b(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), player.field_70177_z, player.field_70125_A);
            clone.setOwnerUUID(playerUUID);
            clone.setMaxLifeTicks(2);
            clone.setLifeTicks(2);
            clone.setIsAfterimage(true);
            serverWorld.func_217376_c(clone);
            serverWorld.func_195598_a(ParticleTypes.field_197599_J, player.func_226277_ct_(), player.func_226278_cu_() + 0.8, player.func_226281_cx_(), 15, 0.2, 0.6, 0.2, 0.2);
            // One tick of dash is used per player tick. For example, ticksLeft 3 moves the player
            // on three ticks, then removes the entry.
            state.ticksLeft--;
            if (state.ticksLeft <= 0) {
                NetheriteScapegoat.ACTIVE_DASHES.remove(playerUUID);
            }
        }
    }

    @SubscribeEvent
    public static void onWorldTick(TickEvent.WorldTickEvent event) {
        // Server side, END phase only. Lightning fields are updated before black holes on each
        // world tick.
        if (event.side == LogicalSide.SERVER && event.phase == TickEvent.Phase.END) {
            ServerWorld world = (ServerWorld) event.world;
            LightningFieldManager.updateAll(world);
            BlackHoleManager.updateAll(world);
        }
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        // Returns when func_201670_d is true or the breaker is not a ServerPlayerEntity.
        if (event.getWorld().func_201670_d() || !(event.getPlayer() instanceof ServerPlayerEntity)) {
            return;
        }
        ServerPlayerEntity player = (ServerPlayerEntity) event.getPlayer();
        BlockState state = event.getState();
        BlockPos pos = event.getPos();

        Set<String> activeSkills = SkillManager.getEnabledSkillIds(player);
        for (BreakBlockAction action : SkillInit.BREAK_BLOCK_SKILLS) {
            if (activeSkills.contains(action.skillId)) {
                action.handler.onBreakBlock(event, player, state, pos);
            }
        }
    }

    @SubscribeEvent
    public static void onDeath(LivingDeathEvent event) {
        // Only deaths credited to a PlayerEntity reach the handlers. They receive the dying entity
        // and the player who caused the death, not the victim's skills.
        if (event.getEntityLiving().field_70170_p.field_72995_K) return;

        if (event.getSource().func_76346_g() instanceof PlayerEntity) {
            ServerPlayerEntity player = (ServerPlayerEntity) event.getSource().func_76346_g();
            Set<String> activeSkills = SkillManager.getEnabledSkillIds(player);
            for (DeathAction action : SkillInit.DEATH_SKILLS) {
                if (activeSkills.contains(action.skillId)) {
                    action.handler.onDeath(event, event.getEntityLiving(), player);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onLivingDrop(LivingDropsEvent event) {
        LivingEntity entity = event.getEntityLiving();
        DamageSource source = event.getSource();
        Entity attacker = source.func_76346_g();

        // Drop handlers use the killer's enabled skills. The dropping entity is passed along
        // unchanged.
        if (entity.field_70170_p.field_72995_K || !(attacker instanceof PlayerEntity)) return;

        ServerPlayerEntity player = (ServerPlayerEntity) attacker;
        Set<String> activeSkills = SkillManager.getEnabledSkillIds(player);
        for (LivingDropAction action : SkillInit.LIVING_DROP_SKILLS) {
            if (activeSkills.contains(action.skillId)) {
                action.handler.onLivingDrop(event, player, entity);
            }
        }
    }

    @SubscribeEvent
    public static void onXpPickUp(PlayerXpEvent.PickupXp event) {
        if (event.getPlayer().field_70170_p.field_72995_K || !(event.getPlayer() instanceof ServerPlayerEntity)) return;
        ServerPlayerEntity player = (ServerPlayerEntity) event.getPlayer();
        ExperienceOrbEntity orb = event.getOrb();
        // Absorption runs before the XP check and the skill handlers. The handlers only see the
        // event's own orb, and the merged orbs' value bypasses them.
        handleInstantAbsorb(event, player, 4.0);
        int xp = orb.func_70526_d();
        // A zero-value orb skips the handlers, but nearby orbs have already been absorbed by then.
        if (xp <= 0) return;
        Set<String> activeSkills = SkillManager.getEnabledSkillIds(player);
        for (XpAction action : SkillInit.XP_SKILLS) {
            if (activeSkills.contains(action.skillId)) {
                action.handler.onPickupXp(event, player, orb);
            }
        }
    }

    @SubscribeEvent
    public static void onPotionApplicable(PotionEvent.PotionApplicableEvent event) {
        if (event.getEntityLiving().field_70170_p.field_72995_K || !(event.getEntityLiving() instanceof ServerPlayerEntity)) return;
        ServerPlayerEntity player = (ServerPlayerEntity) event.getEntityLiving();
        Set<String> activeSkills = SkillManager.getEnabledSkillIds(player);
        for (PotionAction action : SkillInit.POTION_SKILLS) {
            if (activeSkills.contains(action.skillId)) {
                action.handler.onPotion(event, player);
            }
        }
    }

    @SubscribeEvent
    public static void onEquipmentChange(LivingEquipmentChangeEvent event) {
        if (event.getEntityLiving().field_70170_p.field_72995_K || !(event.getEntityLiving() instanceof ServerPlayerEntity)) return;
        ServerPlayerEntity player = (ServerPlayerEntity) event.getEntityLiving();
        // Both hand items are read from the player, not from the event.
        Item mainHand = player.func_184614_ca().func_77973_b();
        Item offHand = player.func_184592_cb().func_77973_b();
        Set<String> activeSkills = SkillManager.getEnabledSkillIds(player);
        for (EquipmentChangeAction action : SkillInit.EQUIPMENT_CHANGE_SKILLS) {
            if (activeSkills.contains(action.skillId)) {
                action.handler.onEquipmentChange(event, player, mainHand, offHand);
            }
        }
    }

    @SubscribeEvent
    public static void onUseItemFinish(LivingEntityUseItemEvent.Finish event) {
        if (event.getEntityLiving().field_70170_p.field_72995_K || !(event.getEntityLiving() instanceof ServerPlayer)) return;
        ServerPlayer player = (ServerPlayer) event.getEntityLiving();
        net.minecraft.world.item.ItemStack stack = event.getItem();
        Set<String> activeSkills = SkillManager.getEnabledSkillIds(player);
        for (UseItemFinishAction action : SkillInit.USE_ITEM_FINISH_SKILLS) {
            if (activeSkills.contains(action.skillId)) {
                // Handlers get the finished stack and its item separately.
                action.handler.onUseItemFinish(event, player, stack, stack.m_41720_());
            }
        }
    }

    @SubscribeEvent
    public static void onShieldBlock(ShieldBlockEvent event) {
        if (event.getEntity().field_70170_p.field_72995_K || !(event.getEntity() instanceof ServerPlayer)) return;
        ServerPlayer player = (ServerPlayer) event.getEntity();
        Set<String> activeSkills = SkillManager.getEnabledSkillIds(player);
        for (ShieldBlockAction action : SkillInit.SHIELD_BLOCK_SKILLS) {
            if (activeSkills.contains(action.skillId)) {
                action.handler.onShieldBlock(event, player);
            }
        }
    }

    /**
     * Gathers every ExperienceOrbEntity inside the player's box grown by radius (4.0 from
     * onXpPickUp). It passes func_70106_y on each other orb that passes func_70089_S and adds up
     * their values. The total is spent on repairs first, and the rest goes to the player through
     * func_195068_e.
     */
    private static void handleInstantAbsorb(PlayerXpEvent.PickupXp event, ServerPlayerEntity player, double radius) {
        AxisAlignedBB captureBox = player.func_174813_aQ().func_186662_g(radius);
        Random random = player.field_70170_p.field_73012_v;
        List<ExperienceOrbEntity> orbs = player.field_70170_p.func_217357_a(ExperienceOrbEntity.class, captureBox);
        // When the box holds at most one orb, there is nothing to merge.
        if (orbs.size() <= 1) return;
        int totalSelfXp = 0;
        for (ExperienceOrbEntity orb : orbs) {
            if (orb != event.getOrb() && orb.func_70089_S()) {
                totalSelfXp += orb.func_70526_d();
                orb.func_70106_y();
            }
        }
        if (totalSelfXp > 0) {
            // The sound plays once for the whole batch. Its pitch is (a - b) * 0.35 + 0.9 with a
            // and b in [0, 1), so it falls between 0.55 and 1.25.
            player.field_70170_p.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundEvents.field_187604_bf, SoundCategory.PLAYERS, 0.1F, (random.nextFloat() - random.nextFloat()) * 0.35F + 0.9F);
            int xpToConsume = totalSelfXp;
            while (xpToConsume > 0) {
                // Each pass picks one equipped stack that has Enchantments.field_185296_A and
                // passes func_77951_h. The loop stops when none is found.
                Map.Entry<EquipmentSlotType, ItemStack> entry = EnchantmentHelper.func_234844_a_(Enchantments.field_185296_A, player, ItemStack::func_77951_h);
                if (entry == null) break;
                ItemStack itemToMend = entry.getValue();
                // One XP point repairs two damage. For example, 5 XP on a stack with damage 7
                // gives repair min(10, 7) = 7 and costs 7 / 2 = 3 XP, so 2 XP remain and the
                // damage becomes 0.
                int repairAmount = Math.min(xpToConsume * 2, itemToMend.func_77952_i());
                xpToConsume -= repairAmount / 2;
                itemToMend.func_196085_b(itemToMend.func_77952_i() - repairAmount);
            }
            // XP left after all repairs is given to the player.
            if (xpToConsume > 0) {
                player.func_195068_e(xpToConsume);
            }
        }
    }
}
