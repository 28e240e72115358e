/*
 * Declares a config list of "id=level" strings and keeps a parsed map from enchantment id to
 * level. onConfigLoad rebuilds the map from that list when this SPEC loads or reloads. getMaxLevel
 * answers from the map alone, so levels pass through unchanged until the first load.
 */
package com.calvafen.skill.libs.config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
* 用于管理附魔的等级上限
*/
@Mod.EventBusSubscriber(modid = "skill", bus = Mod.EventBusSubscriber.Bus.MOD)
public class EnchantmentConfig {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    // 存储定制数据
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> CUSTOM_LIMITS;

    // 缓存 Map：附魔 ID -> 最大等级
    private static final Map<ResourceLocation, Integer> LIMIT_CACHE = new HashMap<>();

    static {
        BUILDER.push("Enchantment Level Limits");
        BUILDER.comment("未单独指定时，所有附魔没有最大等级限制");

        // 定义一个字符串列表，包含默认示例
        CUSTOM_LIMITS = BUILDER.comment("独立定制特定附魔的最大等级",
                        "格式: \"modid:enchantment_id=最大等级\"",
                        "例如: \"minecraft:looting=255\"")
                .defineListAllowEmpty(List.of("customLimits"),
                        () -> List.of("minecraft:looting=255", "minecraft:fortune=255", "minecraft:lure=5", "minecraft:quick_charge=5"), // 默认示例
                        obj -> obj instanceof String s && s.contains("=")); // 验证格式

        BUILDER.pop();
        SPEC = BUILDER.build();
    }

    // 在配置文件被加载或重载时刷新缓存
    @SubscribeEvent
    public static void onConfigLoad(ModConfigEvent event) {
        if (event.getConfig().getSpec() == SPEC) {
            refreshCache();
        }
    }

    private static void refreshCache() {
        // Clearing first drops entries deleted from the file on reload; when an id repeats, the
        // last value wins.
        LIMIT_CACHE.clear();
        for (String entry : CUSTOM_LIMITS.get()) {
            String[] parts = entry.split("=");
            if (parts.length == 2) {
                ResourceLocation id = ResourceLocation.m_135820_(parts[0].trim());
                try {
                    // A non-numeric level makes parseInt throw, and that entry is dropped.
                    int level = Integer.parseInt(parts[1].trim());
                    if (id != null) LIMIT_CACHE.put(id, level);
                } catch (NumberFormatException ignored) {
                    // 格式不对直接跳过
                }
            }
        }
    }

    /**
     * 获取限制后的等级：直接读取缓存，没有文件解析开销
     */
    public static int getMaxLevel(Enchantment enchantment, int level) {
        // A listed enchantment gets its configured number in place of level, even when level is
        // lower; a null key or an unlisted id keeps level.
        ResourceLocation id = ForgeRegistries.ENCHANTMENTS.getKey(enchantment);
        if (id != null && LIMIT_CACHE.containsKey(id)) {
            return LIMIT_CACHE.get(id);
        }
        return level;
    }
}
