/*
 * Throws one sword from the player's main hand as a flying sword entity. The client names the item
 * and sends damage, range and speed. The server acts only if the held item is the named one,
 * m_36403_(0.0F) is at least 1.0, and each number lies between 0 and its cap. It then splits one
 * item off the held stack, calls m_36334_, spawns the entity with that item, speed, damage and
 * range, and plays a sound.
 */
package com.calvafen.skill.api.network.skill.cts;

import com.calvafen.skill.common.entities.flyingsword.FlyingSwordEntity;
import com.calvafen.skill.common.init.EntityInit;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class C2SShootSwordPacket {

    /**
     * Registry id of the item the client expects in the main hand; the server compares it with
     * what is actually held.
     */
    private final String itemId;
    private final float damage;
    private final float range;
    private final float speed;
    // 技能发出的数值即上限（金剑伤害 4、射程 400、速度 2），超出的包视为篡改
    private static final float MAX_DAMAGE = 4F, MAX_RANGE = 400F, MAX_SPEED = 2F;

    public C2SShootSwordPacket(String itemId, float damage, float range, float speed) {
        this.itemId = itemId;
        this.damage = damage;
        this.range = range;
        this.speed = speed;
    }

    public C2SShootSwordPacket(FriendlyByteBuf buf) {
        // Fields are read in the order encode writes them: id, damage, range, speed.
        this.itemId = buf.m_130277_();
        this.damage = buf.readFloat();
        this.range = buf.readFloat();
        this.speed = buf.readFloat();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130070_(this.itemId);
        buf.writeFloat(this.damage);
        buf.writeFloat(this.range);
        buf.writeFloat(this.speed);
    }

    public void handle(Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            if (player != null && player.m_6084_()) {
                ServerLevel world = player.m_284548_().m_6018_();

                ItemStack handItem = player.m_21205_();
                // The lookup uses the client's id; a mismatch with the held item ends the handler
                // with no effect.
                Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(itemId));

                // Example: a damage of 5 exceeds MAX_DAMAGE 4 and drops the packet; NaN fails both
                // comparisons and is dropped as well.
                if (player.m_21205_().m_41720_().equals(item) && player.m_36403_(0.0F) >= 1.0F
                        && damage >= 0 && damage <= MAX_DAMAGE && range >= 0 && range <= MAX_RANGE && speed >= 0 && speed <= MAX_SPEED) {

                    // The copy is taken before the hand is shrunk, so the thrown stack keeps the
                    // held item's data.
                    ItemStack swordToThrow = handItem.m_41777_();
                    // Cut to one item: a held stack of 3 leaves 2 in hand and throws 1.
                    swordToThrow.m_41764_(1);

                    handItem.m_41774_(1);
                    player.m_36334_();

                    FlyingSwordEntity swordEntity = new FlyingSwordEntity(EntityInit.FLYING_SWORD_ENTITY.get(), world);
                    swordEntity.setWeaponItem(swordToThrow);

                    // shoot gets the player and the speed; damage and range are set after it, and
                    // the entity joins the world only once all are set.
                    swordEntity.shoot(player, this.speed);

                    swordEntity.setDamage(this.damage);
                    swordEntity.setRange(this.range);

                    world.m_7967_(swordEntity);

                    world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12520_, SoundSource.PLAYERS, 1.0F, 1.0F);
                }
            }
        });
        ctx.setPacketHandled(true);
    }
}
