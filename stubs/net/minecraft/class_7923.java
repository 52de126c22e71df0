// Minecraft stand-in: Registries.
package net.minecraft;

public class class_7923 {
    public static final class_2378<class_1792> field_41178 = new class_2378<>(id -> new class_1792());
    public static final class_2378<class_3917<?>> field_41187 = new class_2378<>(null);
}
