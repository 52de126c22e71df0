// Minecraft stand-in: Formatting.
package net.minecraft;

public enum class_124 {
    field_1061("red"), field_1080("gray");
    public final String colorName;
    class_124(String colorName) { this.colorName = colorName; }
}
