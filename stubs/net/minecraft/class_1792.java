// Minecraft stand-in: Item; any id names an item.
package net.minecraft;

public class class_1792 {
    public String toString() { return class_7923.field_41178.method_10221(this).toString(); }
}
