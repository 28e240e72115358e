/*
 * Runs the server side of the dowsing skill. It goes on only if skill:dowsing is enabled, the held
 * item has the ItemTags.f_271360_ tag and the 600L cooldown is not running. It then scans a box
 * around the player for ore, groups touching blocks of the same type into veins by breadth-first
 * flood fill, and keeps the vein with the highest total value. That vein's positions go to the
 * client in an S2CProspectResultPacket, and the cooldown is stored in the skill capability and
 * synced. If no ore is found, a different sound plays and no cooldown starts.
 */
package com.calvafen.skill.common.skills.skills.skill.excavation.dowsing;

import com.calvafen.skill.api.network.PacketHandler;
import com.calvafen.skill.api.network.skill.stc.S2CProspectResultPacket;
import com.calvafen.skillcore.api.capability.skill.ISkillData;
import com.calvafen.skillcore.api.capability.skill.SkillProvider;
import com.calvafen.skillcore.api.network.skill.stc.S2CSyncCooldownGameTimePacket;
import com.calvafen.skillcore.api.network.skill.stc.S2CSyncCooldownPacket;
import com.calvafen.skillcore.client.screen.skill.manager.SkillManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.Tags;
import net.minecraftforge.registries.ForgeRegistries;

public class Dowsing {
    public void execute(ServerPlayer player) {
        if (!SkillManager.getEnabledSkillIds(player).contains("skill:dowsing")) {
            return;
        }

        ItemStack item = player.m_21205_();
        if (!item.m_204117_(ItemTags.f_271360_)) {
            return;
        }

        // The cooldown is checked against the current game time; while it runs, the other
        // SkillManager's cooldownDisplay is called and the scan is skipped.
        if (SkillManager.isCooldownSkill(player, "excavation", "skill:dowsing", player.m_9236_().m_46467_(), 600L)) {
            com.calvafen.skill.common.skills.skills.manager.SkillManager.cooldownDisplay(player, "excavation", "skill:dowsing");
            return;
        }

        Level level = player.m_9236_();
        BlockPos playerPos = player.m_20183_();

        // 扫描范围
        int searchRadiusX = 8;
        // The box spans 17 × 101 × 17 positions (±8 on each horizontal axis and ±50 vertically),
        // about 29,000 block lookups before any flood fill.
        int searchRadiusZ = 8;
        int searchDepthY = 50;

        BlockPos corner1 = playerPos.m_7918_(-searchRadiusX, -searchDepthY, -searchRadiusZ);
        BlockPos corner2 = playerPos.m_7918_(searchRadiusX, searchDepthY, searchRadiusZ);

        // visited is shared by all start positions, so each ore block joins at most one vein and
        // no vein is flood-filled twice.
        Set<BlockPos> visited = new HashSet<>();
        List<BlockPos> bestVein = new ArrayList<>();
        // Starting at -1 lets the first vein found always win at first, since every ore block is
        // worth at least 5.
        int highestValue = -1;

        for (int x = corner1.m_123341_(); x <= corner2.m_123341_(); x++) {
            for (int y = corner1.m_123342_(); y <= corner2.m_123342_(); y++) {
                for (int z = corner1.m_123343_(); z <= corner2.m_123343_(); z++) {
                    BlockPos startPos = new BlockPos(x, y, z);
                    if (visited.contains(startPos)) continue;
                    BlockState state = level.m_8055_(startPos);
                    int value = getOreValue(state);
                    if (value > 0) {
                        List<BlockPos> currentVein = new ArrayList<>();
                        int currentVeinTotalValue = 0;
                        Queue<BlockPos> queue = new LinkedList<>();
                        queue.add(startPos);
                        visited.add(startPos);
                        // Only blocks identical to the starting block join the vein, so adjacent
                        // iron and gold ore form separate veins.
                        Block targetBlock = state.m_60734_();
                        while (!queue.isEmpty()) {
                            BlockPos currentPos = queue.poll();
                            currentVein.add(currentPos);
                            // Each block in the vein adds the start block's value; a 4-block gold
                            // vein totals 200.
                            currentVeinTotalValue += value;
                            // Only the six face neighbours are followed; diagonal contact does not
                            // join blocks into one vein.
                            for (BlockPos neighbor : Arrays.asList(
                                    currentPos.m_7494_(), currentPos.m_7495_(),
                                    currentPos.m_122012_(), currentPos.m_122019_(),
                                    currentPos.m_122029_(), currentPos.m_122024_())) {
                                if (visited.contains(neighbor)) continue;
                                // Neighbours below the level's m_141937_ height are skipped. The
                                // flood fill is not clipped to the search box otherwise, so a vein
                                // can extend past it.
                                if (neighbor.m_123342_() < level.m_141937_()) continue;

                                if (level.m_8055_(neighbor).m_60734_() == targetBlock) {
                                    visited.add(neighbor);
                                    queue.add(neighbor);
                                }
                            }
                        }
                        // The strict comparison keeps the earlier-found vein when two veins tie.
                        if (currentVeinTotalValue > highestValue) {
                            highestValue = currentVeinTotalValue;
                            bestVein = currentVein;
                        }
                    }
                }
            }
        }
        if (!bestVein.isEmpty()) {
            PacketHandler.sendToClient(player, new S2CProspectResultPacket(bestVein));
            ISkillData cap = player.getCapability(SkillProvider.SKILL_CAP).orElse(null); // skillcore取
            // Both the cooldown length and the current game time are stored, and each full map is
            // then sent to the client.
            cap.setSkillCooldown("excavation", new ResourceLocation("skill", "dowsing"), 600L);
            cap.setSkillCooldownGameTime("excavation", new ResourceLocation("skill", "dowsing"),  player.m_9236_().m_46467_());
            com.calvafen.skillcore.api.network.PacketHandler.sendToClient(player, new S2CSyncCooldownPacket(cap.getSkillCooldown()));
            com.calvafen.skillcore.api.network.PacketHandler.sendToClient(player, new S2CSyncCooldownGameTimePacket(cap.getSkillCooldownGameTime()));

            player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12275_, SoundSource.PLAYERS, 0.5f, 0.5f);
        } else {
            player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11797_, SoundSource.PLAYERS, 1.0f, 1.0f);
        }
    }

    /**
     * Scores a block by substrings of its registry path. A block counts as ore if it has
     * Tags.Blocks.ORES or its path contains "ore", and the first matching tier wins: diamond,
     * emerald or ancient_debris 100, gold 50, iron, redstone or lapis 20, copper or coal 5, any
     * other ore 20. For example, deepslate_gold_ore scores 50.
     */
    private int getOreValue(BlockState state) {
        ResourceLocation key = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
        String registryName = key.m_135815_();

        if (!state.m_204336_(Tags.Blocks.ORES) && !registryName.contains("ore")) {
            return 0;
        }
        if (registryName.contains("diamond") || registryName.contains("emerald") || registryName.contains("ancient_debris")) {
            return 100;
        }
        if (registryName.contains("gold")) {
            return 50;
        }
        if (registryName.contains("iron") || registryName.contains("redstone") || registryName.contains("lapis")) {
            return 20;
        }
        if (registryName.contains("copper") || registryName.contains("coal")) {
            return 5;
        }
        return 20;
    }
}
