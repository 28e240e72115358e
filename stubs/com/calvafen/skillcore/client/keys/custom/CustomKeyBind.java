// Stand-in for the skillcore mod's CustomKeyBind (the mod cannot be had here): a key bind of skillcore's own key screen, with queued clicks.
package com.calvafen.skillcore.client.keys.custom;

public class CustomKeyBind {
    private final String id;
    private final String description;
    private int key;
    private int clicks;

    /** defaultKey is a GLFW key code; -1 means unbound. */
    public CustomKeyBind(String id, String description, int defaultKey) {
        this.id = id;
        this.description = description;
        this.key = defaultKey;
        CustomKeybindRegistry.track(this);
    }

    public String getDescription() {
        return description;
    }

    public int getKey() {
        return key;
    }

    /** Host/test entry: binds the key to a GLFW key code, as a player would in skillcore's key screen (-1 unbinds). */
    public void setKey(int key) {
        this.key = key;
    }

    /** Queues one press (skillcore does this when the bound key goes down). */
    void click() {
        clicks++;
    }

    /** Takes one queued press, if any. */
    public boolean consumeClick() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }
}
