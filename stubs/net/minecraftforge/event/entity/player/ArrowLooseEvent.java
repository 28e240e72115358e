// Stand-in for Forge's net.minecraftforge.event.entity.player.ArrowLooseEvent: a player releases a drawn bow; the charge may be changed, cancel shoots nothing (Forge is not to be had).
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class ArrowLooseEvent extends PlayerEvent {
    private final Level world;
    private int charge;

    public ArrowLooseEvent(PlayerEntity player, ItemStack bow, World world, int charge, boolean hasAmmo) {
        super(player);
        this.world = (Level) world;
        this.charge = charge;
    }

    /** 1.16 name */
    public Level getWorld() {
        return world;
    }

    /** 1.20 name */
    public Level getLevel() {
        return world;
    }

    public int getCharge() {
        return charge;
    }

    public void setCharge(int charge) {
        this.charge = charge;
    }
}
