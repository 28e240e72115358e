// Stand-in for Minecraft 1.16's net.minecraft.client.world.ClientWorld: the client's world, a view on the server world (same blocks and entities, isRemote true) that holds the local player in place of its server twin.
package net.minecraft.client.world;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

public class ClientWorld extends net.minecraft.world.level.Level {
    public ClientWorld(World serverWorld) {
        super(serverWorld);
    }

    private ClientPlayerEntity localPlayer() {
        Minecraft mc = Minecraft.getInstance();
        return mc.field_71441_e == this ? mc.field_71439_g : null;
    }

    private static boolean isTwin(Entity e, ClientPlayerEntity me) {
        return e != me && e.func_110124_au().equals(me.func_110124_au());
    }

    @Override
    public List<Entity> getAllEntities() {
        ClientPlayerEntity me = localPlayer();
        if (me == null) return super.getAllEntities();
        List<Entity> out = new ArrayList<>();
        // The server copy of the local player is swapped for the client one; the game's client
        // world holds only its own entities and has no such step.
        for (Entity e : super.getAllEntities()) out.add(isTwin(e, me) ? me : e);
        return out;
    }

    @Override
    public <T extends Entity> List<T> func_175647_a(Class<? extends T> clazz, AxisAlignedBB box, Predicate<? super T> filter) {
        List<T> out = super.func_175647_a(clazz, box, filter);
        ClientPlayerEntity me = localPlayer();
        if (me == null) return out;
        out.removeIf(e -> isTwin(e, me));
        if (clazz.isInstance(me) && !me.field_70128_L && me.func_174813_aQ().func_72326_a(box) && !out.contains(me)) {
            T t = clazz.cast(me);
            if (filter == null || filter.test(t)) out.add(t);
        }
        return out;
    }

    @Override
    public net.minecraft.world.entity.player.Player func_217371_b(UUID uuid) {
        ClientPlayerEntity me = localPlayer();
        return me != null && me.func_110124_au().equals(uuid) ? me : super.func_217371_b(uuid);
    }
}
