// Stand-in for the Botania mod (mod id "botania", main class vazkii.botania.common.Botania; the mod cannot be had here): registers, under Botania's ids, the items and the one block this mod names or matches, and nothing more.
package vazkii.botania.common;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.material.Material;
import net.minecraft.item.ItemTier;
import net.minecraft.item.SwordItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Plain: the swords are swords, on the vanilla tier of Botania's attack damage (iron for manasteel and elementium,
 * diamond for the terrasteel ones); the ingots, the mana tablet and the rings are plain items, their mana an NBT int
 * "mana" on the stack as this mod reads and writes it; rosa_arcana is a plain plant block.
 */
@Mod("botania")
public class Botania {
    public Botania() {
        DeferredRegister<Block> blocks = DeferredRegister.create(ForgeRegistries.BLOCKS, "botania");
        blocks.register("rosa_arcana", () -> new Block(AbstractBlock.Properties.of(Material.PLANT)));
        DeferredRegister<Item> items = DeferredRegister.create(ForgeRegistries.ITEMS, "botania");
        for (String sword : new String[] {"manasteel_sword", "elementium_sword"}) {
            items.register(sword, () -> new SwordItem(ItemTier.IRON, 3, -2.4F, new Item.Properties()));
        }
        for (String sword : new String[] {"terra_sword", "star_sword", "thunder_sword"}) {
            items.register(sword, () -> new SwordItem(ItemTier.DIAMOND, 3, -2.4F, new Item.Properties()));
        }
        for (String item : new String[] {"manasteel_ingot", "terrasteel_ingot", "mana_tablet", "mana_ring", "mana_ring_greater"}) {
            items.register(item, () -> new Item(new Item.Properties()));
        }
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        blocks.register(modBus);
        items.register(modBus);
    }
}
