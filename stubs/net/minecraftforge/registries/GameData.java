// Stand-in for Forge's net.minecraftforge.registries.GameData: fires registration (the loader's step) (Forge is not to be had).
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.IEventBus;

public class GameData {
    /** Posts a RegisterEvent for each registry (blocks, items, then the rest) on the mod bus; DeferredRegisters fill their objects then. */
    public static void postRegisterEvents(IEventBus modBus) {
        for (IForgeRegistry<?> registry : ForgeRegistries.IN_ORDER) {
            modBus.post(new RegisterEvent(registry));
        }
    }
}
