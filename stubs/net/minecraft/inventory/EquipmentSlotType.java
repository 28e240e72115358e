// Stand-in for Minecraft 1.16's net.minecraft.inventory.EquipmentSlotType: hand and armour slots (the game is not to be had).
package net.minecraft.inventory;

public enum EquipmentSlotType {
    MAINHAND(Group.HAND, 0), OFFHAND(Group.HAND, 1), FEET(Group.ARMOR, 0), LEGS(Group.ARMOR, 1), CHEST(Group.ARMOR, 2), HEAD(Group.ARMOR, 3);

    public enum Group {
        HAND, ARMOR
    }

    private final Group group;
    private final int index;

    EquipmentSlotType(Group group, int index) {
        this.group = group;
        this.index = index;
    }

    public Group func_188453_a() { return group; } // getSlotType
    public int func_188454_b() { return index; } // getIndex (within its group)

    /** The same slot under its 1.16 name (stand-in helper; the two enums cannot be one type). */
    public static EquipmentSlotType of(net.minecraft.world.entity.EquipmentSlot slot) {
        return values()[slot.ordinal()];
    }
}
