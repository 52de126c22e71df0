// Minecraft stand-in: ScreenHandlerType.
package net.minecraft;

public class class_3917<T extends class_1703> {
    public interface class_3918<T extends class_1703> {
        T create(int syncId, class_1661 inventory);
    }
    public final class_3918<T> factory;
    public class_3917(class_3918<T> factory) { this.factory = factory; }
}
