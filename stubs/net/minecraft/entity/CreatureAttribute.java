// Stand-in for Minecraft 1.16's net.minecraft.entity.CreatureAttribute: undead, arthropod, ... (what Smite and Bane of Arthropods look at; the game is not to be had).
package net.minecraft.entity;

public class CreatureAttribute {
    public static final CreatureAttribute field_223222_a_ = new CreatureAttribute("undefined");
    public static final CreatureAttribute field_223223_b_ = new CreatureAttribute("undead");
    public static final CreatureAttribute field_223224_c_ = new CreatureAttribute("arthropod");
    private final String name;

    private CreatureAttribute(String name) { this.name = name; }
    @Override public String toString() { return name; }
}
