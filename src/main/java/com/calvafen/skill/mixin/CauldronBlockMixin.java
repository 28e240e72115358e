/*
 * Turns the cauldron into a brewing vessel backed by a CauldronPotionTileEntity that stores the
 * current potion. The block's level property and that stored potion are the shared state. Clicking
 * with a bottle draws the stored potion and lowers the level. At level 3 over a heat source, a
 * held ingredient or an item entity landing in the cauldron brews the stored potion through the
 * brewing recipe registry. isHeated backs the boiling animation, player brewing and item brewing.
 * The use hook runs before vanilla and cancels it only when it handles the click; otherwise the
 * vanilla cauldron logic runs.
 */
package com.calvafen.skill.mixin;

import com.calvafen.skill.common.init.TileEntityInit;
import com.calvafen.skill.common.tileentity.CauldronPotionTileEntity;

import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.CampfireBlock;
import net.minecraft.block.CauldronBlock;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionUtils;
import net.minecraft.potion.Potions;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Extends Block so that the block methods below can be overridden on CauldronBlock itself.
 */
@Mixin(CauldronBlock.class)
public abstract class CauldronBlockMixin extends Block {

    // 继承 Block 所需的构造函数
    public CauldronBlockMixin(AbstractBlock.Properties properties) {
        super(properties);
    }

    /**
     * 标记该方块拥有物理上的 TileEntity
     */
    @Override
    public boolean hasTileEntity(BlockState state) {
        // Returns true for every state, including an empty cauldron, so each cauldron carries a
        // potion tile entity.
        return true;
    }

    /**
     * 返回创建方法
     */
    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        // Takes the instance from the registered CAULDRON_TE type; the handlers below find it with
        // an instanceof check.
        return TileEntityInit.CAULDRON_TE.get().func_200968_a();
    }

    /**
     * 核心辅助方法：检查方块下方是否有热源
     * 支持：岩浆块、岩浆、营火(点燃)、灵魂营火(点燃)、火、灵魂火
     */
    private boolean isHeated(World world, BlockPos pos) {
        // Reads the state of the block directly beneath the cauldron; nothing above or beside it
        // counts as heat.
        BlockState downState = world.func_180495_p(pos.func_177977_b());
        Block block = downState.func_177230_c();
        // The four plain blocks always count as heat. The two campfire kinds count only while
        // their CampfireBlock.field_220101_b property is true, so an unlit campfire gives no heat.
        return block == Blocks.field_150480_ab ||
                block == Blocks.field_235335_bO_ ||
                block == Blocks.field_150353_l ||
                block == Blocks.field_196814_hQ ||
                (block == Blocks.field_222433_lV && downState.func_177229_b(CampfireBlock.field_220101_b)) ||
                (block == Blocks.field_235367_mf_ && downState.func_177229_b(CampfireBlock.field_220101_b));
    }

    /**
     * 动画逻辑
     * 锅中有液体且下方有热源时产生沸腾效果
     */
    @Override
    public void func_180655_c(BlockState state, World world, BlockPos pos, Random rand) {
        // The parent's animation still runs, and the boiling effects below are added on top of it.
        super.func_180655_c(state, world, pos, rand);

        // 只有在：1. 有水 2. 下方有热源 时才产生动画
        if (state.func_177229_b(CauldronBlock.field_176591_a) > 0 && isHeated(world, pos)) {
            // 每次产生 2-4 个汽泡粒子
            int bubbleCount = 2 + rand.nextInt(3);
            // nextInt(3) gives 0 to 2, so each animation tick makes 2 to 4 bubbles.
            for (int i = 0; i < bubbleCount; i++) {
                // X and Z fall within 0.15 to 0.85 of the block, which keeps particles inside the
                // rim; Y falls within 0.3 to 0.8.
                double x = pos.func_177958_n() + 0.15D + rand.nextDouble() * 0.7D;
                double y = pos.func_177956_o() + 0.3D + rand.nextDouble() * 0.5D;
                double z = pos.func_177952_p() + 0.15D + rand.nextDouble() * 0.7D;

                // 发射飞溅粒子
                world.func_195594_a(ParticleTypes.field_203220_f, x, y, z, 0.0D, 0.05D, 0.0D);
                // 偶尔向上喷出魂焰粒子
                if (rand.nextBoolean()) {
                    // Half of the bubbles also launch a particle from height 0.85, drifting up by
                    // 0.1 to 0.2 with horizontal drift of at most 0.05 either way.
                    world.func_195594_a(ParticleTypes.field_218422_X, x, pos.func_177956_o() + 0.85D, z, (rand.nextDouble() - 0.5D) * 0.1D, 0.1D + rand.nextDouble() * 0.1D, (rand.nextDouble() - 0.5D) * 0.1D);
                }
            }

            // 冒泡破裂的效果 (大气泡层)
            if (rand.nextInt(2) == 0) {
                // On half of the ticks, one pop particle appears at height 0.95, near the surface.
                double popX = pos.func_177958_n() + 0.15D + rand.nextDouble() * 0.7D;
                double popY = pos.func_177956_o() + 0.95D;
                double popZ = pos.func_177952_p() + 0.15D + rand.nextDouble() * 0.7D;
                world.func_195594_a(ParticleTypes.field_203217_T, popX, popY, popZ, 0.0D, 0.0D, 0.0D);
            }

            // 听感
            if (rand.nextInt(8) == 0) {
                // Plays on about one tick in eight, at volume 0.3 to 0.5 and pitch 0.9 to 1.1, so
                // the sound stays sparse and varied.
                world.func_184134_a(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.85D, pos.func_177952_p() + 0.5D,
                        SoundEvents.field_203251_S, SoundCategory.BLOCKS, 0.3F + rand.nextFloat() * 0.2F, 0.9F + rand.nextFloat() * 0.2F, false);
            }
        }
    }

    /**
     * 核心使用逻辑：在原版处理之前拦截取药与酿造操作
     */
    @Inject(method = "use", at = @At("HEAD"), cancellable = true)
    private void onUseCauldron(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit, CallbackInfoReturnable<ActionResultType> cir) {
        ItemStack stack = player.func_184586_b(hand);
        // Level 0 means an empty cauldron, and level 3 is full.
        int level = state.func_177229_b(CauldronBlock.field_176591_a);

        // 空锅交给原版处理
        if (level == 0) return;

        // If the tile entity is missing or of another type, nothing is intercepted and the vanilla
        // logic handles the click.
        TileEntity te = world.func_175625_s(pos);
        if (te instanceof CauldronPotionTileEntity) {
            CauldronPotionTileEntity cauldron = (CauldronPotionTileEntity) te;
            Potion currentPotion = cauldron.getPotion();

            // 取药水逻辑：允许等级 1, 2, 3 取药
            // 只有当药水不是水时才允许取出
            if (stack.func_77973_b() == Items.field_151069_bo && currentPotion != Potions.field_185230_b) {
                // World changes happen only when world.field_72995_K is false. The return value
                // below is set either way, so vanilla logic is skipped on both sides.
                if (!world.field_72995_K) {
                    ItemStack potionStack = PotionUtils.func_185188_a(new ItemStack(Items.field_151068_bn), currentPotion);
                    world.func_184133_a(null, pos, SoundEvents.field_187615_H, SoundCategory.BLOCKS, 1.0f, 1.0f);
                    // The held bottle is kept unless player.field_71075_bZ.field_75098_d is set.
                    if (!player.field_71075_bZ.field_75098_d) {
                        stack.func_190918_g(1);
                    }
                    // When the last bottle is used, the potion takes its place in the hand.
                    // Otherwise it goes into the inventory, and if that fails it is dropped at the
                    // player.
                    if (stack.func_190926_b()) {
                        player.func_184611_a(hand, potionStack);
                    } else if (!player.field_71071_by.func_70441_a(potionStack)) {
                        player.func_71019_a(potionStack, false);
                    }
                    // Each bottle takes one level, and an emptied cauldron holds water again.
                    world.func_175656_a(pos, state.func_206870_a(CauldronBlock.field_176591_a, level - 1));
                    // Example: a full cauldron gives three bottles, 3 to 2 to 1 to 0, and the
                    // stored potion resets only on the last draw.
                    if (level == 1) cauldron.setPotion(Potions.field_185230_b);
                }
                cir.setReturnValue(ActionResultType.func_233537_a_(world.field_72995_K));
                // Returning here keeps a bottle click from also being treated as a brewing
                // ingredient.
                return;
            }

            // 酿造逻辑：仅限等级 3 且下方有热源
            if (level == 3 && isHeated(world, pos)) {
                // 构造药水物品以供查询配方
                ItemStack currentPotionStack = PotionUtils.func_185188_a(new ItemStack(Items.field_151068_bn), currentPotion);

                // 先检查配方，只有存在配方时才拦截操作
                if (BrewingRecipeRegistry.hasOutput(currentPotionStack, stack)) {
                    // Brewing changes only the stored potion: the level stays the same and one
                    // ingredient is used up per click.
                    if (!world.field_72995_K) {
                        ItemStack outputStack = BrewingRecipeRegistry.getOutput(currentPotionStack, stack);
                        // The next potion is read from the recipe output, which is built on a
                        // potion item carrying the current potion.
                        Potion nextPotion = PotionUtils.func_185191_c(outputStack);
                        cauldron.setPotion(nextPotion);
                        if (!player.field_71075_bZ.field_75098_d) {
                            stack.func_190918_g(1);
                        }
                        world.func_184133_a(null, pos, SoundEvents.field_187621_J, SoundCategory.BLOCKS, 1.0f, 1.0f);
                    }
                    // Set only when a recipe exists. A held item with no recipe falls through to
                    // vanilla without cancelling.
                    cir.setReturnValue(ActionResultType.func_233537_a_(world.field_72995_K));
                }
            }
        }
    }

    /**
     * 物品实体落入锅中时自动投料酿造（需要热源）
     */
    @Inject(method = "entityInside", at = @At("HEAD"))
    private void onEntityInsideCauldron(BlockState state, World world, BlockPos pos, Entity entity, CallbackInfo ci) {
        // Runs on the server only, and only for item entities.
        if (!world.field_72995_K && entity instanceof ItemEntity) {
            // 只有等级 3 且有热源才支持自动投料
            if (state.func_177229_b(CauldronBlock.field_176591_a) == 3 && isHeated(world, pos)) {
                ItemEntity itemEntity = (ItemEntity) entity;
                ItemStack stack = itemEntity.func_92059_d();
                TileEntity te = world.func_175625_s(pos);

                if (te instanceof CauldronPotionTileEntity) {
                    CauldronPotionTileEntity cauldron = (CauldronPotionTileEntity) te;
                    ItemStack currentPotionStack = PotionUtils.func_185188_a(new ItemStack(Items.field_151068_bn), cauldron.getPotion());

                    if (BrewingRecipeRegistry.hasOutput(currentPotionStack, stack)) {
                        ItemStack outputStack = BrewingRecipeRegistry.getOutput(currentPotionStack, stack);
                        Potion nextPotion = PotionUtils.func_185191_c(outputStack);
                        cauldron.setPotion(nextPotion);
                        // No player is involved here, so one item is always removed from the
                        // entity's stack.
                        stack.func_190918_g(1);
                        // itemEntity.func_70106_y is called only after the stack's last item is
                        // used.
                        if (stack.func_190926_b()) {
                            itemEntity.func_70106_y();
                        }
                        world.func_184133_a(null, pos, SoundEvents.field_187621_J, SoundCategory.BLOCKS, 1.0f, 1.0f);
                    }
                }
            }
        }
    }
}
