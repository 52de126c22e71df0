// Minecraft stand-in: Screen.
package net.minecraft;

public class class_437 {
    static boolean controlDown;
    protected final class_2561 field_22785;
    public int field_22789, field_22790;
    protected class_437(class_2561 title) { this.field_22785 = title; }
    /**
     * Reads a settable static flag instead of polling the keyboard as Minecraft does.
     */
    public static boolean method_25441() { return controlDown; }
    public void method_25423(class_310 client, int width, int height) {
        this.field_22789 = width;
        this.field_22790 = height;
        method_25426();
    }
    protected void method_25426() {}
    public void method_25393() {}
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {}
    public boolean method_25402(double mouseX, double mouseY, int button) { return false; }
    public void method_25419() { class_310.method_1551().method_1507(null); }
}
