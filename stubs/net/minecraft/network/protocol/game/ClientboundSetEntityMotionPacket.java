// Stand-in for Minecraft 1.20's net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket: an entity's id and motion, sent to clients (the game is not to be had).
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public class ClientboundSetEntityMotionPacket implements Packet<ClientGamePacketListener> {
    private final int id;
    private final double xa;
    private final double ya;
    private final double za;

    public ClientboundSetEntityMotionPacket(net.minecraft.entity.Entity entity) {
        this.id = entity.func_145782_y();
        net.minecraft.util.math.vector.Vector3d motion = entity.func_213322_ci();
        this.xa = motion.field_72450_a;
        this.ya = motion.field_72448_b;
        this.za = motion.field_72449_c;
    }

    @Override
    public String toString() {
        return "SetEntityMotion[id=" + id + ", motion=(" + xa + ", " + ya + ", " + za + ")]";
    }
}
