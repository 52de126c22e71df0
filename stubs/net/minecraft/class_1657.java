// Minecraft stand-in: PlayerEntity.
package net.minecraft;

public class class_1657 extends class_1309 {
    protected class_1661 inventory = new class_1661(this);
    public class_1657(class_1937 world) { super(world, 1.8f); }
    public class_1661 method_31548() { return inventory; }
}
