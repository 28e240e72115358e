/*
 * Maps entity types to functions that build a head item stack for a killed entity, so a caller
 * gets the drop by passing the victim to getHeadForEntity. The static block fills the shared map
 * once, when the class loads. Four types get a fixed vanilla item, and one type gets an item
 * tagged with the victim's name. Ten types look up a mod item by id through getHead each time they
 * are asked. Types with no entry, and ids the registry does not resolve to an item, give the empty
 * stack.
 */
package com.calvafen.skill.common.skills.skills.data;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * 实体头颅注册表
 */
public class Heads {

    // 使用 Map 映射实体类型到对应的获取函数
    private static final Map<EntityType<?>, Function<LivingEntity, ItemStack>> HEAD_REGISTRY = new HashMap<>();

    static {
        // 原版头颅 - 使用具体的 Item 实例
        HEAD_REGISTRY.put(EntityType.field_200741_ag, victim -> new ItemStack(Items.field_196182_dv));
        HEAD_REGISTRY.put(EntityType.field_200797_k, victim -> new ItemStack(Items.field_196186_dz));
        HEAD_REGISTRY.put(EntityType.field_200722_aA, victim -> new ItemStack(Items.field_196183_dw));
        HEAD_REGISTRY.put(EntityType.field_200725_aD, victim -> new ItemStack(Items.field_196185_dy));

        // 玩家头颅
        HEAD_REGISTRY.put(EntityType.field_200729_aH, victim -> {
            // A fresh stack is built on every call, so the name tag written next belongs to this
            // drop alone.
            ItemStack stack = new ItemStack(Items.field_196184_dx); // 玩家头
            // The victim's name, as plain text from getString, is stored under the SkullOwner key
            // of the stack's tag.
            stack.func_196082_o().func_74778_a("SkullOwner", victim.func_200200_C_().getString());
            return stack;
        });

        // 其他模组头颅 - 根据实体类型和对应的 Item 注册
        HEAD_REGISTRY.put(EntityType.field_200803_q, victim -> getHead("tconstruct:enderman_head")); // tconstruct 末影人
        // These ten entries resolve their item by id each time a head is requested, not when the
        // map is filled, so the result follows the item registry at drop time.
        HEAD_REGISTRY.put(EntityType.field_242287_aj, victim -> getHead("tconstruct:piglin_brute_head")); // tconstruct 猪灵蛮兵
        HEAD_REGISTRY.put(EntityType.field_204724_o, victim -> getHead("tconstruct:drowned_head")); // tconstruct 溺尸
        HEAD_REGISTRY.put(EntityType.field_233591_ai_, victim -> getHead("tconstruct:piglin_head")); // tconstruct 猪灵
        HEAD_REGISTRY.put(EntityType.field_233592_ba_, victim -> getHead("tconstruct:zombified_piglin_head")); // tconstruct 僵尸猪灵
        HEAD_REGISTRY.put(EntityType.field_200792_f, victim -> getHead("tconstruct:blaze_head")); // tconstruct 烈焰人
        HEAD_REGISTRY.put(EntityType.field_200763_C, victim -> getHead("tconstruct:husk_head")); // tconstruct 尸壳
        HEAD_REGISTRY.put(EntityType.field_200794_h, victim -> getHead("tconstruct:cave_spider_head")); // tconstruct 洞穴蜘蛛
        HEAD_REGISTRY.put(EntityType.field_200750_ap, victim -> getHead("tconstruct:stray_head")); // tconstruct 流髑
        HEAD_REGISTRY.put(EntityType.field_200748_an, victim -> getHead("tconstruct:spider_head")); // tconstruct 蜘蛛
    }

    // 返回对应的 ItemStack 头颅
    public static ItemStack getHeadForEntity(LivingEntity victim) {
        // A type missing from the map yields a null provider here.
        Function<LivingEntity, ItemStack> provider = HEAD_REGISTRY.get(victim.func_200600_R());
        // Callers must handle the empty stack returned for unmapped types.
        return provider != null ? provider.apply(victim) : ItemStack.field_190927_a; // 默认返回空物品
    }

    // 从 Forge 注册表中获取头颅物品
    public static ItemStack getHead(String resource) {
        // The string is parsed as a namespace:path id; for example, tconstruct:spider_head has
        // namespace tconstruct and path spider_head.
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(resource));
        return item != null ? item.func_190903_i() : ItemStack.field_190927_a;
    }
}
