/*
 * Client-to-server request to throw the held weapon as a flying sword. The client supplies an item
 * id, damage, range and speed. The server checks that the held item matches the id, that the
 * attack cooldown is full, and that each value lies within its cap. It then removes one item from
 * the held stack, spawns a flying sword that carries a one-item copy, and plays a sound. Any
 * failed check drops the packet without a reply.
 */
package com.calvafen.skill.api.network.click;

import com.calvafen.skill.common.entities.flyingsword.FlyingSwordEntity;
import com.calvafen.skill.common.init.EntityInit;

import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class C2SShootSwordPacket {
    private final String itemId; // 武器ID（验证一致性）
    private final float damage;  // 武器伤害
    private final float range;   // 武器范围
    private final float speed;   // 射击速度
    // 技能发出的数值即上限（金剑伤害 4、射程 400、速度 2），超出的包视为篡改
    private static final float MAX_DAMAGE = 4F, MAX_RANGE = 400F, MAX_SPEED = 2F;

    // 客户端构造
    public C2SShootSwordPacket(String itemId, float damage, float range, float speed) {
        this.itemId = itemId;
        this.damage = damage;
        this.range = range;
        this.speed = speed;
    }

    // 解码构造
    public C2SShootSwordPacket(PacketBuffer buf) {
        // The wire order is string, damage, range, speed, matching encode.
        this.itemId = buf.func_218666_n();
        this.damage = buf.readFloat();
        this.range = buf.readFloat();
        this.speed = buf.readFloat();
    }

    // 编码（写入Buf）
    public void encode(PacketBuffer buf) {
        buf.func_180714_a(itemId);
        buf.writeFloat(damage);
        buf.writeFloat(range);
        buf.writeFloat(speed);
    }

    // 服务端处理方法
    public void handle(Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayerEntity player = ctx.getSender();
            if (player == null || !player.func_70089_S()) return;
            ServerWorld world = player.func_71121_q();

            // 1. 验证玩家手中物品与客户端一致（防止客户端篡改），且攻击冷却已满，数值不超过上限
            ItemStack handItem = player.func_184614_ca();
            // The client's string is turned into a registry item so it can be compared with the
            // type of the held stack.
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(itemId));
            // Cooldown is read with zero partial ticks. Any value below 1.0, such as 0.6 shortly
            // after a swing, rejects the throw.
            if (!player.func_184614_ca().func_77973_b().equals(item) || player.func_184825_o(0.0F) < 1.0F) return;
            // Each value must lie in [0, cap] inclusive, and the negated form also rejects NaN.
            // For example, damage 5 against a cap of 4 drops the packet.
            if (!(damage >= 0 && damage <= MAX_DAMAGE && range >= 0 && range <= MAX_RANGE && speed >= 0 && speed <= MAX_SPEED)) return;

            // 2. 消耗一把武器
            ItemStack swordToThrow = handItem.func_77946_l(); // 复制物品用于飞剑实体
            // The copy is cut to one item. A held stack of 3 thus yields a sword entity carrying
            // 1, with 2 left in hand after the shrink below.
            swordToThrow.func_190920_e(1);
            handItem.func_190918_g(1); // 消耗原版手中物品

            // The reset comes after all checks pass, so the next throw must again wait for the
            // full cooldown that the check above demands.
            player.func_184821_cY();// 重置玩家攻击冷却

            // 3. 创建飞剑实体
            FlyingSwordEntity sword = new FlyingSwordEntity(
                    EntityInit.FLYING_SWORD_ENTITY.get(), world);
            sword.setWeaponItem(swordToThrow);
            // The sword is shot before damage and range are set, but it joins the world only after
            // all three steps, so it enters fully configured.
            sword.shoot(player, speed); // 初始方向与玩家一致

            // 4. 设置飞剑属性（伤害、范围）
            sword.setDamage(damage);
            sword.setRange(range);


            // 5. 生成实体到世界
            world.func_217376_c(sword);
            // 6. 发射音效
            world.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(),
                    SoundEvents.field_203274_ip, SoundCategory.PLAYERS, 1.0F, 1.0F);
        });
        ctx.setPacketHandled(true);
    }
}
