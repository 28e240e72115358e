// Stand-in for Minecraft 1.16's net.minecraft.client.settings.PointOfView: first or third person.
package net.minecraft.client.settings;

public enum PointOfView {
    FIRST_PERSON, THIRD_PERSON_BACK;
    public boolean func_243192_a() { return this == FIRST_PERSON; } // isFirstPerson
}
