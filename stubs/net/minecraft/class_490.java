// Minecraft stand-in: InventoryScreen's entity drawing, as a printed line.
package net.minecraft;

public class class_490 {
    public static void method_2486(class_332 context, int x, int y, int size, float mouseX, float mouseY, class_1309 entity) {
        context.out.accept("entity #" + entity.method_5628() + " (height " + entity.method_17682() + ") feet at " + x + "," + y + " size " + size);
    }
}
