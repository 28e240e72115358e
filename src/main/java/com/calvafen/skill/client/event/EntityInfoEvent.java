/*
 * Client-side combat HUD with two parts: a panel describing the living entity under the crosshair,
 * and floating red numbers showing health lost by nearby entities. Each client tick records the
 * health of nearby living entities, turns any drop into a DamageIndicator, ages indicators until
 * they expire, and reads the toggle and edit keys. The overlay handler casts a ray from the camera
 * to choose the panel's target, and the world-render handler draws the indicators built by the
 * tick. The two on/off switches are read lazily from the client config on first use and are
 * written back to it when their keys are pressed.
 */
package com.calvafen.skill.client.event;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;
import com.calvafen.skill.client.keys.KeyBindings;
import com.calvafen.skill.client.keys.Keys;
import com.calvafen.skill.client.screen.HudEditScreen;
import com.calvafen.skill.libs.config.ClientConfig;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.screen.inventory.InventoryScreen;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.merchant.villager.AbstractVillagerEntity;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.passive.WaterMobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ProjectileHelper;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.opengl.GL11;

@Mod.EventBusSubscriber(modid = "skill", value = Dist.CLIENT)
public class EntityInfoEvent {
    // ===========【伤害数字内部类】===========
    public static class DamageIndicator {
        public final LivingEntity target;
        public final String text;
        public int ticks;
        public final double offsetX;
        public final double offsetZ;

        public DamageIndicator(LivingEntity target, String text) {
            this.target = target;
            this.text = text;
            this.ticks = 0;
            // Random horizontal jitter in [-0.25, 0.25), so several hits on one target do not draw
            // on top of each other.
            this.offsetX = (Math.random() - 0.5) * 0.5;
            this.offsetZ = (Math.random() - 0.5) * 0.5;
        }
    }

    /**
     * Copy-on-write, so the tick handler can remove entries while iterating and the render loop
     * walks a stable snapshot.
     */
    private static final List<DamageIndicator> INDICATORS = new CopyOnWriteArrayList<>();
    /**
     * Last seen health per entity id, used to spot a drop between ticks. On an entity's first tick
     * here its health is only recorded and never creates an indicator.
     */
    private static final Map<Integer, Float> ENTITY_HEALTH_MAP = new ConcurrentHashMap<>();

    // === 开关状态 ===
    private static boolean SHOW_ENTITY_INFO;
    private static boolean SHOW_ENTITY_DAMAGE_INFO;
    /**
     * Set once both switches have been read from the config, so the config is read once instead of
     * on every frame.
     */
    private static boolean INITIALIZED = false;

    private static void initializeValues() {
        SHOW_ENTITY_INFO = ClientConfig.SHOW_ENTITY_INFO.get();
        SHOW_ENTITY_DAMAGE_INFO = ClientConfig.SHOW_ENTITY_DAMAGE_INFO.get();
        INITIALIZED = true;
    }

    /**
     * Returns false for any key other than the two switches.
     */
    private static boolean isEnabled(Keys key) {
        if (!INITIALIZED) {
            initializeValues();
        }
        switch(key){
            case ENTITY_INFO:
                return SHOW_ENTITY_INFO;
            case ENTITY_DAMAGE_INFO:
                return SHOW_ENTITY_DAMAGE_INFO;
        }
        return false;
    }

    // ===========【3D 实体信息】===========
    @SubscribeEvent
    public static void onRenderOverlay(RenderGameOverlayEvent.Post event) {
        // Only the post event of the ALL element is used, so the panel is drawn once per frame,
        // after the rest of the HUD.
        if (event.getType() != RenderGameOverlayEvent.ElementType.ALL) return;
        Minecraft mc = Minecraft.func_71410_x();
        Entity viewer = mc.func_175606_aa();

        // 世界和摄像机实体的空检查
        if (mc.field_71441_e == null) return;
        if (viewer == null) return;

        if (isEnabled(Keys.ENTITY_INFO)) {
            double maxRange = 20.0;
            Vector3d eyePos = viewer.func_174824_e(event.getPartialTicks());
            Vector3d lookVec = viewer.func_70676_i(event.getPartialTicks());
            Vector3d endPos = eyePos.func_72441_c(lookVec.field_72450_a * maxRange, lookVec.field_72448_b * maxRange, lookVec.field_72449_c * maxRange);
            BlockRayTraceResult blockResult = mc.field_71441_e.func_217299_a(new RayTraceContext(eyePos, endPos, RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, viewer));
            // Caps the entity search at the first solid block hit, so entities behind a wall are
            // not picked; with no hit, the full 20 blocks is used.
            double actualRange = blockResult.func_216346_c() != RayTraceResult.Type.MISS ? blockResult.func_216347_e().func_72438_d(eyePos) : maxRange;
            // Searches along the same ray up to actualRange. Candidates come from the viewer's box
            // stretched along the look vector and grown by one block, and the squared range is
            // passed as the distance limit.
            EntityRayTraceResult entityResult = ProjectileHelper.func_221273_a(viewer, eyePos, eyePos.func_72441_c(lookVec.field_72450_a * actualRange, lookVec.field_72448_b * actualRange, lookVec.field_72449_c * actualRange), viewer.func_174813_aQ().func_216361_a(lookVec.func_186678_a(actualRange)).func_186662_g(1.0), e -> !e.func_175149_v() && e.func_70067_L(), actualRange * actualRange);

            if (entityResult != null && entityResult.func_216348_a() instanceof LivingEntity) {
                render3DPanel(event.getMatrixStack(), mc, (LivingEntity) entityResult.func_216348_a());
            }
        }
    }

    // ===========【逻辑 Tick：数据监听与同步】===========
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71441_e != null && mc.field_71439_g != null) {
            // Only entities inside the player's box grown by 32 blocks are tracked.
            AxisAlignedBB scanBox = mc.field_71439_g.func_174813_aQ().func_186662_g(32.0);
            for (Entity entity : mc.field_71441_e.func_72839_b(mc.field_71439_g, scanBox)) {
                if (entity instanceof LivingEntity) {
                    LivingEntity living = (LivingEntity) entity;
                    int id = living.func_145782_y();
                    float currentHealth = living.func_110143_aJ();
                    if (ENTITY_HEALTH_MAP.containsKey(id)) {
                        float lastHealth = ENTITY_HEALTH_MAP.get(id);
                        // A gain or unchanged health adds nothing; for example, 20.0 followed by
                        // 14.5 gives the text -5.5.
                        if (currentHealth < lastHealth) {
                            float damage = lastHealth - currentHealth;
                            INDICATORS.add(new DamageIndicator(living, String.format("-%.1f", damage)));
                        }
                    }
                    ENTITY_HEALTH_MAP.put(id, currentHealth);
                }
            }
            // Drops ids whose entity is missing, fails the check on it, or is over 32 blocks away
            // (a squared distance above 1024). This keeps the map bounded, and an entity that
            // returns starts fresh.
            ENTITY_HEALTH_MAP.keySet().removeIf(id -> {
                Entity e = mc.field_71441_e.func_73045_a(id);
                return e == null || !e.func_70089_S() || e.func_70068_e(mc.field_71439_g) > 1024.0;
            });
        }
        // Aging runs even when there is no world or player, so leftover indicators still expire.
        for (DamageIndicator data : INDICATORS) {
            data.ticks++;
            // An indicator is removed on the tick its count reaches 26. Removing it inside the
            // loop works because the iterator walks a snapshot.
            if (data.ticks > 25) {
                INDICATORS.remove(data);
            }
        }

        // ===========【监听按键】===========
        if (KeyBindings.ENTITY_INFO.func_151468_f()) {
            // The flag is flipped in memory and saved to the config file at once, so the choice
            // persists.
            SHOW_ENTITY_INFO = !SHOW_ENTITY_INFO;
            ClientConfig.SHOW_ENTITY_INFO.set(SHOW_ENTITY_INFO);
            ClientConfig.SHOW_ENTITY_INFO.save();

            if (mc.field_71439_g != null) {
                String status = SHOW_ENTITY_INFO ? "§a开启" : "§c关闭";
                mc.field_71439_g.func_146105_b(new StringTextComponent("实体信息栏已 " + status), true);
            }
        }
        if (KeyBindings.ENTITY_DAMAGE_INFO.func_151468_f()) {
            SHOW_ENTITY_DAMAGE_INFO = !SHOW_ENTITY_DAMAGE_INFO;
            ClientConfig.SHOW_ENTITY_DAMAGE_INFO.set(SHOW_ENTITY_DAMAGE_INFO);
            ClientConfig.SHOW_ENTITY_DAMAGE_INFO.save();

            if (mc.field_71439_g != null) {
                String status = SHOW_ENTITY_DAMAGE_INFO ? "§a开启" : "§c关闭";
                mc.field_71439_g.func_146105_b(new StringTextComponent("战斗伤害数字已 " + status), true);
            }
        }
        if (KeyBindings.EDIT_SCREEN.func_151468_f()) {
            // The edit screen is opened inside a task handed to the client rather than directly in
            // the tick code.
            mc.func_212871_a_(() -> {
                mc.func_147108_a(new HudEditScreen());
            });
        }
    }

    // ===========【渲染伤害数字】===========
    @SubscribeEvent
    public static void onRenderWorldLast(RenderWorldLastEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        // Returning early when there is nothing to draw also skips the camera lookup.
        if (INDICATORS.isEmpty()) return;
        MatrixStack matrixStack = event.getMatrixStack();
        // Camera position, subtracted from each world position below to place the text relative to
        // the camera.
        Vector3d cameraView = mc.field_71460_t.func_215316_n().func_216785_c();

        // === 渲染 3D 伤害数字 ===
        if (isEnabled(Keys.ENTITY_DAMAGE_INFO)) {
            for (DamageIndicator data : INDICATORS) {
                if (data.target == null) continue;
                matrixStack.func_227860_a_();
                double renderX = data.target.func_226277_ct_() + data.offsetX;
                // Starts 0.2 above the top of the target and rises 0.03 per tick, for example 0.75
                // higher at tick 25.
                double renderY = data.target.func_226278_cu_() + data.target.func_213302_cg() + 0.2 + (data.ticks * 0.03);
                double renderZ = data.target.func_226281_cx_() + data.offsetZ;

                matrixStack.func_227861_a_(renderX - cameraView.field_72450_a, renderY - cameraView.field_72448_b, renderZ - cameraView.field_72449_c);
                matrixStack.func_227863_a_(mc.func_175598_ae().func_229098_b_());
                // Shrinks font pixels to world size; the negative X and Y scales mirror those axes
                // so the text, which is laid out with Y pointing down, ends up upright.
                matrixStack.func_227862_a_(-0.025F, -0.025F, 0.025F);
                float alpha = 1.0F - (data.ticks / 25.0F);
                // Fades from opaque to clear over 25 ticks: at tick 10 alpha is 0.6, which is 153
                // as a byte, giving 0x99FF5555.
                int color = 0x00FF5555 | ((int)(alpha * 255) << 24);
                IRenderTypeBuffer.Impl buffer = mc.func_228019_au_().func_228487_b_();
                mc.field_71466_p.func_228079_a_(data.text, -mc.field_71466_p.func_78256_a(data.text) / 2.0F, 0, color, false, matrixStack.func_227866_c_().func_227870_a_(), buffer, true, 0, 15728880);
                // Each number is flushed at once, so it draws with the current matrix before the
                // stack is popped.
                buffer.func_228461_a_();
                matrixStack.func_227865_b_();
            }
        }
    }

    // ===========【工具方法：绘制面板与亮色模型】===========
    private static void render3DPanel(MatrixStack matrixStack, Minecraft mc, LivingEntity living) {
        int screenWidth = mc.func_228018_at_().func_198107_o();
        int screenHeight = mc.func_228018_at_().func_198087_p();
        int x = ClientConfig.PANEL_X.get();
        int y = ClientConfig.PANEL_Y.get();
        int width = 95;
        int height = 40;

        // Keeps the configured panel on screen with a 5-pixel margin; for example, screen width
        // 320 with PANEL_X 300 overflows, so x becomes 220. The lower bounds are applied last, so
        // they win on screens too small for the panel.
        if (x + width > screenWidth) x = screenWidth - width - 5;
        if (y + height > screenHeight) y = screenHeight - height - 5;
        if (x < 5) x = 5;
        if (y < 5) y = 5;

        AbstractGui.func_238467_a_(matrixStack, x, y, x + width, y + height, 0xCC1E1E1E);
        // Light top and left edges with dark bottom and right edges give the panel a raised look.
        AbstractGui.func_238467_a_(matrixStack, x, y, x + width, y + 1, 0xFFDDDDDD);
        AbstractGui.func_238467_a_(matrixStack, x, y, x + 1, y + height, 0xFFDDDDDD);
        AbstractGui.func_238467_a_(matrixStack, x + width, y, x + width + 1, y + height + 1, 0xFF111111);
        AbstractGui.func_238467_a_(matrixStack, x, y + height, x + width, y + height + 1, 0xFF111111);

        renderBrightEntity(x + 17, y + 33, 12, living);

        matrixStack.func_227860_a_();
        int infoX = x + 33;
        float textScale = 0.75F;
        matrixStack.func_227861_a_(infoX, y + 5, 0.0);
        // All text and bar coordinates below are in this 0.75-scaled space, measured from infoX
        // and y + 5.
        matrixStack.func_227862_a_(textScale, textScale, textScale);
        String name = living.func_145748_c_().getString();
        mc.field_71466_p.func_238421_b_(matrixStack, name, 5.0F, 0.0F, 0xFFFFFF);
        String typeStr = getEntityType(living);
        mc.field_71466_p.func_238421_b_(matrixStack, typeStr, 5.0F, 13.0F, 0xFFFFFF);
        // The health fraction is clamped to [0, 1], so overhealed or negative values keep the bar
        // inside its frame.
        float hpPct = Math.max(0.0F, Math.min(living.func_110143_aJ() / living.func_110138_aP(), 1.0F));
        int barW = 75;
        int barH = 5;
        AbstractGui.func_238467_a_(matrixStack, 5, 26, barW, 26 + barH, 0xFF000000);
        int color = hpPct < 0.25F ? 0xFFFF5555 : (hpPct < 0.6F ? 0xFFFFFF55 : 0xFF55FF55);
        // The fill runs from 6 to 6 + 68 × fraction; for example, half health fills 6 to 40. The
        // color is red below 25%, yellow below 60% and green otherwise.
        AbstractGui.func_238467_a_(matrixStack, 6, 27, 6 + (int)((barW - 7) * hpPct), 26 + barH - 1, color);
        String hpText = String.format("%.1f / %.1f", living.func_110143_aJ(), living.func_110138_aP());
        mc.field_71466_p.func_238421_b_(matrixStack, hpText, 5.0F, 35.0F, 0xDDDDDD);
        matrixStack.func_227865_b_();
    }

    private static void renderBrightEntity(int x, int y, int scale, LivingEntity entity) {
        RenderSystem.pushMatrix();
        RenderSystem.enableLighting();
        RenderSystem.enableColorMaterial();
        GL11.glColorMaterial(1032, 5634);
        float[] brightLight = { 1.0F, 1.0F, 1.0F, 1.0F };
        GL11.glLightfv(16384, 4608, brightLight);
        GL11.glLightfv(16385, 4608, brightLight);
        float height = entity.func_213302_cg();
        // Tall entities are shrunk to fit the panel: height 3 with scale 12 gives 12 / 3 * 1.8 =
        // 7.2, truncated to 7. Heights up to 2 keep the given scale.
        int finalScale = height > 2.0F ? (int)(scale / height * 1.8F) : scale;
        InventoryScreen.func_228187_a_(x, y, finalScale, -60.0F, 0.0F, entity);
        RenderSystem.disableColorMaterial();
        // The state changes made above are undone here and the matrix is popped, so they do not
        // carry into later drawing.
        RenderHelper.func_74518_a();
        RenderSystem.popMatrix();
    }

    private static String getEntityType(LivingEntity entity) {
        // The checks run in order and the first match wins, so an entity matching several types
        // gets the earliest label.
        if (entity instanceof IMob) return "§c敌对生物";
        if (entity instanceof AnimalEntity || entity instanceof WaterMobEntity) return "§a被动生物";
        if (entity instanceof AbstractVillagerEntity) return "§e中立NPC";
        if (entity instanceof PlayerEntity) return "§b玩家";
        return "§7未知类型";
    }
}
