/*
 * Keeps each player's set of blocks chosen for vein mining, cached in memory by player UUID on the
 * server and mirrored into the player's persistent NBT. isVeinMiningBlock loads the saved list the
 * first time a player is checked. addBlock, removeBlock and reset each change the cached set, push
 * the full list to the client as registry-id strings, then write it back to NBT. loadFromNBT and
 * saveToNBT convert between the set and a string list stored under VeinBlocks inside the NBT_KEY
 * compound.
 */
package com.calvafen.skill.common.skills.skills.manager;

import com.calvafen.skill.api.network.PacketHandler;
import com.calvafen.skill.api.network.skill.stc.PacketSyncOreConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * 矿脉采集配置管理器
 * <p>
 * 管理玩家专属的矿脉采集配置缓存，负责配置的持久化与同步。
 * </p>
 */
public class OreMiningConfigManager {

    /** 客户端缓存 */
    public static final Set<Block> CLIENT_BLOCK_CACHE = new HashSet<>();
    
    /** 服务端缓存 (按玩家 UUID 存储) */
    private static final Map<UUID, Set<Block>> SERVER_PLAYER_CONFIGS = new ConcurrentHashMap<>();
    
    /**
     * Names the compound in the player's persistent data; if it changes, saved lists are no longer
     * found and players start with an empty set.
     */
    public static final String NBT_KEY = "Ore_Mining_Config";

    /**
     * 检查方块是否为矿脉采集方块
     */
    public static boolean isVeinMiningBlock(ServerPlayer player, Block block) {
        // A player with no cached entry has the saved list read back first.
        if (!SERVER_PLAYER_CONFIGS.containsKey(player.m_20148_())) loadFromNBT(player);
        // loadFromNBT always puts an entry, empty when nothing was saved, so get here does not
        // return null.
        return SERVER_PLAYER_CONFIGS.get(player.m_20148_()).contains(block);
    }

    /**
     * 添加方块到配置
     */
    public static void addBlock(ServerPlayer player, Block block) {
        // computeIfAbsent starts an empty set for a player with no cached entry, without reading
        // the saved NBT first.
        SERVER_PLAYER_CONFIGS.computeIfAbsent(player.m_20148_(), k -> new HashSet<>()).add(block);
        syncToPlayer(player);
        saveToNBT(player);
    }

    /**
     * 从配置中移除方块
     */
    public static void removeBlock(ServerPlayer player, Block block) {
        Set<Block> blocks = SERVER_PLAYER_CONFIGS.get(player.m_20148_());
        // With no cached entry the call does nothing: no sync and no save.
        if (blocks != null) {
            blocks.remove(block);
            syncToPlayer(player);
            saveToNBT(player);
        }
    }

    /**
     * 重置玩家配置
     */
    public static void reset(ServerPlayer player) {
        SERVER_PLAYER_CONFIGS.put(player.m_20148_(), new HashSet<>());
        syncToPlayer(player);
        saveToNBT(player);
    }

    /**
     * 向客户端发送当前玩家的配置列表
     */
    public static void syncToPlayer(ServerPlayer player) {
        // A player with no entry is sent an empty list rather than nothing.
        Set<Block> blocks = SERVER_PLAYER_CONFIGS.getOrDefault(player.m_20148_(), new HashSet<>());
        List<String> blockIds = new ArrayList<>();
        for (Block b : blocks) {
            blockIds.add(ForgeRegistries.BLOCKS.getKey(b).toString());
        }
        PacketHandler.sendToClient(player, new PacketSyncOreConfig(blockIds));
    }

    /**
     * 保存到 NBT 数据
     */
    public static void saveToNBT(ServerPlayer player) {
        Set<Block> blocks = SERVER_PLAYER_CONFIGS.getOrDefault(player.m_20148_(), new HashSet<>());
        
        // 1. 构建配置 ListTag
        ListTag listTag = new ListTag();
        for (Block block : blocks) {
            ResourceLocation key = ForgeRegistries.BLOCKS.getKey(block);
            if (key != null) {
                listTag.add(StringTag.m_129297_(key.toString()));
            }
        }

        // 2. 拼装到玩家的 Persistent Data 下
        CompoundTag persistentData = player.getPersistentData();
        CompoundTag configData = new CompoundTag();
        configData.m_128365_("VeinBlocks", listTag);
        
        persistentData.m_128365_(NBT_KEY, configData);
    }

    /**
     * 从 NBT 数据中加载
     */
    public static void loadFromNBT(ServerPlayer player) {
        CompoundTag persistentData = player.getPersistentData();

        // 判断是否存在我们的配置Tag
        if (persistentData.m_128441_(NBT_KEY)) {
            CompoundTag configData = persistentData.m_128469_(NBT_KEY);
            // Type 8 asks for a list of string tags; a missing or differently typed list comes
            // back empty, so the player gets an empty set.
            ListTag listTag = configData.m_128437_("VeinBlocks", 8);

            Set<Block> blocks = new HashSet<>();
            for (int i = 0; i < listTag.size(); i++) {
                ResourceLocation res = new ResourceLocation(listTag.m_128778_(i));
                Block block = ForgeRegistries.BLOCKS.getValue(res);
                // Ids that resolve to null or to Blocks.f_50016_ are left out, and because
                // saveToNBT rewrites from the set, they are gone from NBT after the next save.
                if (block != null && block != Blocks.f_50016_) {
                    blocks.add(block);
                }
            }
            SERVER_PLAYER_CONFIGS.put(player.m_20148_(), blocks);
        } else {
            // 没有老记录（如新玩家），初始化为空集合
            SERVER_PLAYER_CONFIGS.put(player.m_20148_(), new HashSet<>());
        }
    }

}
