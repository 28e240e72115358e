/*
 * On right-click with Items.field_234754_kI_, leaves a clone entity at the player's current
 * position and rotation, set with the configured life ticks and explosion flag. Nearby mobs are
 * turned toward the clone, and a backward dash is recorded for the player. The dash is only stored
 * in the static ACTIVE_DASHES map keyed by player UUID; nothing in this class moves the player or
 * reads the entry back. The item then goes on cooldown.
 */
package com.calvafen.skill.common.skills.skills.skill.netherite;

import com.calvafen.skill.common.entities.playerclone.PlayerCloneEntity;
import com.calvafen.skill.common.init.EntityInit;
import com.calvafen.skill.common.skills.interfaces.IRightClickSkill;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class NetheriteScapegoat implements IRightClickSkill {

    private final int lifeTick;
    private final boolean explosion;
    private final int cooldown;

    /**
     * Per-player dash record: a horizontal direction, a mutable tick counter and a fixed distance
     * per tick.
     */
    public static class DashState {
        public final Vector3d backDirection;
        public int ticksLeft;
        public final double speedPerTick;

        DashState(Vector3d direction, int ticksLeft, double speedPerTick) {
            this.backDirection = direction;
            this.ticksLeft = ticksLeft;
            this.speedPerTick = speedPerTick;
        }
    }

    /**
     * A plain static HashMap shared by every instance; a second use for the same player overwrites
     * that player's earlier entry.
     */
    public static final Map<UUID, DashState> ACTIVE_DASHES = new HashMap<>();

    public NetheriteScapegoat(int lifeTick, int cooldown, boolean explosion) {
        this.lifeTick = lifeTick;
        this.cooldown = cooldown;
        this.explosion = explosion;
    }

    @Override
    public void onRightClick(PlayerInteractEvent.RightClickItem event, ServerPlayerEntity player, ItemStack stack) {
        if (stack.func_77973_b() != Items.field_234754_kI_) return;

        Vector3d originPos = player.func_213303_ch();

        PlayerCloneEntity clone = new PlayerCloneEntity(EntityInit.PLAYER_CLONE_ENTITY.get(), player.field_70170_p);
        clone.setOwnerUUID(player.func_110124_au());
        clone.setLifeTicks(lifeTick);
        clone.func_70012_b(originPos.field_72450_a, originPos.field_72448_b, originPos.field_72449_c, player.field_70177_z, player.field_70125_A);
        clone.setShouldExplode(explosion);
        player.field_70170_p.func_217376_c(clone);

        // Nearby mobs switch their target to the clone
        AxisAlignedBB tauntArea = new AxisAlignedBB(
                originPos.field_72450_a - 12, originPos.field_72448_b - 5, originPos.field_72449_c - 12,
                originPos.field_72450_a + 12, originPos.field_72448_b + 5, originPos.field_72449_c + 12
        );
        // The box spans 24 blocks on x and z and 10 on y around where the player stood. Each mob
        // found gets the clone as its target and a path toward it at speed 1.25.
        List<MobEntity> nearbyMobs = player.field_70170_p.func_217357_a(MobEntity.class, tauntArea);
        for (MobEntity mob : nearbyMobs) {
            mob.func_70624_b(clone);
            mob.func_70661_as().func_75497_a(clone, 1.25);
        }

        // Horizontal direction opposite to where the player looks, used for the backward dash
        Vector3d lookVec = player.func_70040_Z();
        Vector3d backVec = new Vector3d(-lookVec.field_72450_a, 0, -lookVec.field_72449_c).func_72432_b();

        // Each entry starts with 8 ticks at 1.0 per tick, so it describes 8 units of movement in
        // total.
        ACTIVE_DASHES.put(player.func_110124_au(), new DashState(backVec, 8, 1.0));

        // The cooldown uses the clicked stack's item, which the first check has already fixed as
        // Items.field_234754_kI_.
        player.func_184811_cZ().func_185145_a(stack.func_77973_b(), cooldown);
    }
}
