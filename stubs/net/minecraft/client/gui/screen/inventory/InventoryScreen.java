// Stand-in for Minecraft 1.16's net.minecraft.client.gui.screen.inventory.InventoryScreen: the GUI entity model, recorded in the render log.
package net.minecraft.client.gui.screen.inventory;

import net.minecraft.client.RenderLog;
import net.minecraft.entity.LivingEntity;

public class InventoryScreen {
    public static void func_228187_a_(int x, int y, int scale, float mouseX, float mouseY, LivingEntity entity) { RenderLog.add("entity-model '" + entity.func_145748_c_().getString() + "' x=" + x + " y=" + y + " scale=" + scale); } // drawEntityOnScreen
}
