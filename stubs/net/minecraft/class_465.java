// Minecraft stand-in: HandledScreen.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    protected final T field_2797;
    protected int field_25269;
    protected class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
    }
    /**
     * Always calls method_37432, skipping Minecraft's check that the player is still alive.
     */
    public void method_25393() { method_37432(); }
    protected void method_37432() {}
}
