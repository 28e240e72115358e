/*
 * Adds extra loot for a player who has the luck effect, in two server-side cases: mobs the player
 * kills and ore blocks the player breaks. For kills, each existing drop entity may be copied, with
 * chance and size set by luckLevel. For ores, a fresh loot roll with an unenchanted copy of the
 * held tool gives base drops. Those drops may be swapped for their smelting result when the
 * "excavation" skill's auto_smelt entry is active. Each base drop is then multiplied by a random
 * factor and spawned at the block. The break event itself is never cancelled, so the normal drops
 * still happen.
 */
package com.calvafen.skill.common.event;

import com.calvafen.skillcore.api.capability.skill.ISkillData;
import com.calvafen.skillcore.api.capability.skill.SkillProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.Tags;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "skill")
public class LuckLootEventHandler {

    /**
     * 生物死亡掉落：每个掉落物有 25%*等级 的概率额外增加掉落，数量为 50%*等级
     * (逻辑：遍历已有掉落物，尝试根据原物品生成额外的副本)
     */
    @SubscribeEvent
    public static void onLivingDrops(LivingDropsEvent event) {
        DamageSource source = event.getSource();
        // Only deaths whose source entity from m_7639_ is a Player get bonus drops; other sources
        // and a null source leave the drops as they were.
        if (source != null && source.m_7639_() instanceof Player) {
            Player player = (Player) source.m_7639_();
            // This return runs before the ServerLevel cast below, so the cast only happens when
            // the f_46443_ flag is false.
            if (player.m_9236_().f_46443_) return;

            MobEffectInstance luckEffect = player.m_21124_(MobEffects.f_19621_);
            if (luckEffect != null) {
                // The amplifier is offset by one so the first effect level counts as 1; an
                // amplifier of 1 gives luckLevel 2.
                int luckLevel = luckEffect.m_19564_() + 1;
                ServerLevel serverWorld = (ServerLevel) player.m_9236_();

                // 避免 ConcurrentModificationException：创建新的列表来存放需要添加的额外物品实体
                List<ItemEntity> extraDrops = new ArrayList<>();

                // Extra entities go into a separate list because adding to event.getDrops() inside
                // this loop would change the collection being iterated.
                for (ItemEntity itemEntity : event.getDrops()) {
                    ItemStack dropStack = itemEntity.m_32055_();

                    // Each non-empty drop rolls on its own against 0.25 * luckLevel, so luckLevel
                    // 2 is checked against 0.5 and luckLevel 4 or more always passes.
                    if (!dropStack.m_41619_()) {
                        // 独立判定掉落率，模拟“每个掉落物都有概率多掉”
                        if (serverWorld.f_46441_.m_188501_() < 0.25f * luckLevel) {

                            // 计算增益数量
                            int extraCount = Math.max(1, (int) (dropStack.m_41613_() * 0.5f * luckLevel));

                            // 复制物品并生成额外的掉落实体，放入新列表
                            ItemStack extraDrop = dropStack.m_41777_();
                            // The extra count is 0.5 * luckLevel times the original count,
                            // truncated, but never below 1. A stack of 3 at luckLevel 1 gives 1.5,
                            // truncated to 1; a single item gives 0, raised to 1.
                            extraDrop.m_41764_(extraCount);
                            // The new entity takes the original drop's coordinates and is not
                            // added to the level here; adding it to the event's list lets the game
                            // spawn it with the other drops.
                            ItemEntity extraItemEntity = new ItemEntity(serverWorld, itemEntity.m_20185_(), itemEntity.m_20186_(), itemEntity.m_20189_(), extraDrop);
                            extraDrops.add(extraItemEntity);
                        }
                    }
                }

                // 将新生成的额外掉落物一次性添加到事件的掉落列表中
                event.getDrops().addAll(extraDrops);
            }
        }
    }

    /**
     * 方块破坏：破坏矿石时，生成额外的掉落物
     */
    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        if (player == null || player.m_9236_().f_46443_) return;

        MobEffectInstance luckEffect = player.m_21124_(MobEffects.f_19621_);
        if (luckEffect != null) {
            BlockState state = event.getState();

            // 检查是否为矿石，且这次破坏本身有掉落（非创造模式、工具能采集）
            if (state.m_204336_(Tags.Blocks.ORES) && !player.m_7500_() && player.m_36298_(state)) {
                // Creative mode and blocks the held item can't harvest were excluded just above,
                // so only breaks that produce normal drops reach this point.
                int luckLevel = luckEffect.m_19564_() + 1;

                // 使用独立的随机数控制额外数量的概率（有机会不触发额外掉落，或者倍数较低）
                int extraMultiplier = player.m_217043_().m_188503_(luckLevel + 2) - 1; // 可能是 -1, 0, 1, 2...
                // Only a multiplier of 1 or more continues, so some breaks give no bonus at all.
                // The bound passed in grows with luckLevel, so higher luck allows higher
                // multipliers.
                if (extraMultiplier <= 0) {
                    return; // 倍数不大于 0 时不产生额外掉落
                }

                ServerLevel serverWorld = (ServerLevel) player.m_9236_();

                // Stage 1: 使用临时的无附魔工具计算基础掉落
                ItemStack unenchantedTool = player.m_21205_().m_41777_();
                // The tag is removed from a copy, so the player's real tool keeps its
                // enchantments; the base roll below ignores them.
                unenchantedTool.m_41749_("Enchantments");

                // The loot context gets the block's centre position, the stripped tool, the player
                // and the broken state before the state's drops are rolled.
                LootParams.Builder builder = new LootParams.Builder(serverWorld)
                        .m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(event.getPos()))
                        .m_287286_(LootContextParams.f_81463_, unenchantedTool)
                        .m_287289_(LootContextParams.f_81455_, player)
                        .m_287286_(LootContextParams.f_81461_, state);

                // This is a separate roll from the game's own, so its items can differ from what
                // the block actually drops this time.
                List<ItemStack> baseDrops = state.m_287290_(builder);

                // Stage 2: 检查玩家是否激活了炼矿技能
                ISkillData cap = player.getCapability(SkillProvider.SKILL_CAP).orElse(null);
                // A missing capability counts as the skill being off.
                boolean isSmeltingSkillActive = cap != null && cap.isActive("excavation", new ResourceLocation("skill", "auto_smelt"));

                for (ItemStack drop : baseDrops) {
                    ItemStack finalDrop = drop.m_41777_();
                    // A drop whose item equals the broken block's own item from m_5456_ counts as
                    // the block dropping itself, which the later branches treat as ineligible for
                    // bonus.
                    boolean ignoresFortune = (drop.m_41720_() == state.m_60734_().m_5456_());

                    // 逻辑分叉：如果激活了炼矿技能，返回矿物的熔炉产物
                    if (isSmeltingSkillActive) {
                        // The drop is wrapped in a one-slot container so the smelting recipe
                        // lookup can match against it.
                        SimpleContainer container = new SimpleContainer(drop);
                        // 获取熔炉配方
                        Optional<SmeltingRecipe> recipe = serverWorld.m_7465_()
                                .m_44015_(RecipeType.f_44108_, container, serverWorld);

                        if (recipe.isPresent()) {
                            // The recipe result is copied before its count is changed, so the
                            // recipe's own stack is left untouched.
                            ItemStack smeltedResult = recipe.get().m_8043_(RegistryAccess.f_243945_).m_41777_();
                            // The smelted item takes the base drop's count, so 2 raw items become
                            // 2 smelted ones before the multiplier is applied.
                            smeltedResult.m_41764_(drop.m_41613_()); // 保持原方块产出的数量
                            finalDrop = smeltedResult;
                        } else {
                            // 如果开启了自动熔炼，但这个基础物品无法被熔炼（如藤蔓、泥土块），且该方块原本吃不到时运，则不予生成额外掉落
                            if (ignoresFortune) continue;
                        }
                    } else {
                        // 没有炼矿技能时，严格遵守“掉本体不吃时运”的规则
                        if (ignoresFortune) continue;
                    }

                    // Stage 3: 计算额外的掉落物（在原版掉落物基础上 * 额外倍率）
                    ItemStack extraDrop = finalDrop.m_41777_();
                    // The bonus is the base drop's count times the multiplier; a base of 2 with
                    // multiplier 3 spawns 6 extra items.
                    extraDrop.m_41764_(drop.m_41613_() * extraMultiplier);

                    // Stage 4: 在矿石方块的位置生成掉落实体
                    Block.m_49840_(serverWorld, event.getPos(), extraDrop);
                }
            }
        }
    }
}
