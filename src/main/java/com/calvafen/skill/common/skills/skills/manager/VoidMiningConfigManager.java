/*
 * Stores each player's set of blocks to hide as a list of registry-id strings directly under
 * NBT_TAG_KEY in persistent data, with no in-memory copy on the server. getPlayerBlacklist builds
 * a fresh set from NBT on every call and first writes the ten default ids if the key is missing,
 * so even a read can change saved data. modifyPlayerBlacklist reads that set, changes it and
 * rewrites the whole list. resetToDefault overwrites the list with the defaults.
 */
package com.calvafen.skill.common.skills.skills.manager;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * 虚空采矿配置管理器
 * <p>
 * 管理各玩家私有的方块隐藏黑名单。
 * <p>
 * 提供持久化存储（NBT）与客户端缓存。
 */
public class VoidMiningConfigManager {

    /** 玩家自定义隐藏方块列表的 NBT 键名 */
    public static final String NBT_TAG_KEY = "Skill_VoidMining_Blacklist";

    /**
     * 客户端本地黑名单的缓存
     */
    public static final Set<Block> CLIENT_BLACKLIST_CACHE = new HashSet<>();

    /**
     * 获取指定玩家的黑名单
     *
     * @param player 目标玩家实例
     * @return 包含隐藏方块的 Set
     */
    public static Set<Block> getPlayerBlacklist(Player player) {
        Set<Block> blacklist = new HashSet<>();
        CompoundTag persistentData = player.getPersistentData();

        // 1. 检查存档中是否已存在记录
        if (!persistentData.m_128441_(NBT_TAG_KEY)) {
            // 如果记录不存在，则初始化并存入默认黑名单
            initDefaultBlacklist(player);
        }

        // 2. 读取字符串列表 (类型 8)
        ListTag listNBT = persistentData.m_128437_(NBT_TAG_KEY, 8);

        // The read above asks for type 8, string tags; if the key holds another tag type, it reads
        // back as an empty list and yields an empty set.
        for (int i = 0; i < listNBT.size(); i++) {
            String idString = listNBT.m_128778_(i);
            ResourceLocation rl = new ResourceLocation(idString);
            Block block = ForgeRegistries.BLOCKS.getValue(rl);

            // 只添加有效的方块
            if (block != null && block != Blocks.f_50016_) {
                // Ids that resolve to null or to Blocks.f_50016_ are skipped, so they are absent
                // from the returned set.
                blacklist.add(block);
            }
        }
        return blacklist;
    }

    /**
     * 内部初始化默认黑名单
     * <p>
     * 仅在 Key 不存在时执行一次，后续除非主动重置，否则不再变动。
     * </p>
     */
    private static void initDefaultBlacklist(Player player) {
        ListTag defaultList = new ListTag();

        // 默认隐藏的常见方块
        String[] defaults = {
                "minecraft:grass_block", "minecraft:dirt", "minecraft:stone", "minecraft:cobblestone",
                "minecraft:netherrack", "minecraft:blackstone", "minecraft:basalt", "minecraft:granite",
                "minecraft:diorite", "minecraft:andesite"
        };

        for (String id : defaults) {
            defaultList.add(StringTag.m_129297_(id));
        }

        // Written only when the key is absent, so a player who empties the list keeps an empty
        // list rather than getting the defaults back.
        player.getPersistentData().m_128365_(NBT_TAG_KEY, defaultList);
    }

    /**
     * 修改玩家的黑名单内容
     * <p>
     * 虚空采矿并不限制加入方块的数量。
     * </p>
     *
     * @param player 玩家实例
     * @param block 要操作的方块
     * @param isAdd true 表示加入黑名单，false 表示移出
     */
    public static void modifyPlayerBlacklist(Player player, Block block, boolean isAdd) {
        Set<Block> current = getPlayerBlacklist(player);

        if (isAdd) {
            // Because this is a Set, adding a block already present or removing one that is absent
            // leaves the contents unchanged.
            current.add(block);
        } else {
            current.remove(block);
        }

        ListTag newList = new ListTag();
        // The list is rebuilt from the set, so ids skipped while reading are dropped from NBT on
        // the first change, and the written order follows set iteration.
        for (Block b : current) {
            newList.add(StringTag.m_129297_(net.minecraftforge.registries.ForgeRegistries.BLOCKS.getKey(b).toString()));
        }
        player.getPersistentData().m_128365_(NBT_TAG_KEY, newList);
    }

    /**
     * 手动重置玩家的黑名单到默认状态
     * <p>
     * 覆盖现有 NBT 记录，恢复为默认隐藏的方块。
     * </p>
     *
     * @param player 目标玩家实例
     */
    public static void resetToDefault(Player player) {
        CompoundTag persistentData = player.getPersistentData();

        ListTag defaultList = new ListTag();
        // A separate copy of the defaults in initDefaultBlacklist, so changing the default blocks
        // means editing both arrays.
        String[] defaults = {
                "minecraft:grass_block", "minecraft:dirt", "minecraft:stone", "minecraft:cobblestone",
                "minecraft:netherrack", "minecraft:blackstone", "minecraft:basalt", "minecraft:granite",
                "minecraft:diorite", "minecraft:andesite"
        };

        for (String id : defaults) {
            defaultList.add(StringTag.m_129297_(id));
        }

        persistentData.m_128365_(NBT_TAG_KEY, defaultList);
    }
}
