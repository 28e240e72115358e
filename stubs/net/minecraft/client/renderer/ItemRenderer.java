// Stand-in for Minecraft's item renderer (1.16 net.minecraft.client.renderer.ItemRenderer, 1.20 renderStatic): records the item and writes one sprite quad to the buffer.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.RenderLog;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraftforge.registries.ForgeRegistries;

import org.joml.Vector4f;

public class ItemRenderer {
    private static final RenderType ITEM = RenderType.named("item_entity_translucent_cull", "minecraft:textures/atlas/blocks.png");
    public void func_229110_a_(ItemStack stack, ItemCameraTransforms.TransformType mode, int light, int overlay, MatrixStack ms, IRenderTypeBuffer buffers) { render(stack, mode.name(), light, overlay, ms, buffers); } // renderItem
    public void m_269128_(ItemStack stack, ItemDisplayContext mode, int light, int overlay, MatrixStack ms, IRenderTypeBuffer buffers, World level, int seed) { render(stack, String.valueOf(mode), light, overlay, ms, buffers); } // renderStatic

    private void render(ItemStack stack, String mode, int light, int overlay, MatrixStack ms, IRenderTypeBuffer buffers) {
        if (stack == null || stack.func_190926_b()) return;
        Vector4f p = Draw.at(ms, 0f, 0f, 0f);
        RenderLog.add("item '" + id(stack) + "' " + mode + " light=" + light,
                " at (" + RenderLog.num(p.x) + "," + RenderLog.num(p.y) + "," + RenderLog.num(p.z) + ")");
        Draw.quad(buffers.getBuffer(ITEM), ms, 255, 255, 255, 255, overlay, light);
    }

    /** Stand-in helper: an item icon drawn on the GUI at (x, y). */
    public void renderGui(ItemStack stack, MatrixStack ms, int x, int y) {
        if (stack == null || stack.func_190926_b()) return;
        Vector4f p = Draw.at(ms, x, y, 0f);
        RenderLog.add("item '" + id(stack) + "' GUI x=" + RenderLog.num(p.x) + " y=" + RenderLog.num(p.y));
    }

    static String id(ItemStack stack) {
        Object key = ForgeRegistries.ITEMS.getKey(stack.func_77973_b());
        return key != null ? key.toString() : stack.func_77973_b().getClass().getSimpleName();
    }
}
