/*
 * Static helpers that act as the test player. hold and look write the same state to the server
 * player and to the client's own player so both sides agree, and rightClick and press inject
 * input. zombie spawns a target at an offset, and hurt, count and all read results back from the
 * server level.
 */
package com.calvafen.skill.entities;

import static com.calvafen.skill.TestGame.*;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

/** What a player does in these tests, on both the server player and the client's own player. */
final class Play {
    private Play() {
    }

    static void hold(Item item, int count) {
        player().func_184611_a(Hand.MAIN_HAND, new ItemStack(item, count));
        client().field_71439_g.func_184611_a(Hand.MAIN_HAND, new ItemStack(item, count));
    }

    static void look(float yaw, float pitch) {
        // The chained assignment sets the client player's value, then copies the same value to the
        // server player.
        player().field_70177_z = client().field_71439_g.field_70177_z = yaw;
        player().field_70125_A = client().field_71439_g.field_70125_A = pitch;
    }

    static int count(Item item) {
        int n = 0;
        // Sums stack sizes over every inventory slot, so split stacks are counted together.
        for (int i = 0; i < player().field_71071_by.func_70302_i_(); i++) {
            ItemStack s = player().field_71071_by.func_70301_a(i);
            if (s.func_77973_b() == item) n += s.func_190916_E();
        }
        return n;
    }

    static void rightClick() {
        // Posts the Forge event straight to the bus, so only the handlers subscribed to it react.
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player(), Hand.MAIN_HAND));
    }

    static void press(int key) {
        client().pressKey(key);
        client().releaseKey(key);
    }

    static MobEntity zombie(double dx, double dz) {
        // This zombie is not tracked anywhere; callers keep the returned entity.
        MobEntity zombie = (MobEntity) EntityType.field_200725_aD.func_200721_a(level());
        zombie.func_70107_b(player().func_226277_ct_() + dx, player().func_226278_cu_(), player().func_226281_cx_() + dz);
        level().func_217376_c(zombie);
        return zombie;
    }

    static boolean hurt(net.minecraft.entity.LivingEntity e) {
        // Any func_110143_aJ below func_110138_aP counts, so even a tiny loss returns true.
        return e.func_110143_aJ() < e.func_110138_aP();
    }

    static <T extends Entity> List<T> all(Class<T> type) {
        // Reads the server level, so entities that exist only in the client world are not
        // included.
        return level().getAllEntities().stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }
}
