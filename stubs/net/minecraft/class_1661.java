// Minecraft stand-in: PlayerInventory (main slots only).
package net.minecraft;

import java.util.*;

public class class_1661 {
    public final class_1657 field_7546;
    public final List<class_1799> field_7547 = new ArrayList<>();
    public class_1661(class_1657 player) { this.field_7546 = player; }
    public int method_18861(class_1792 item) {
        return field_7547.stream().filter(s -> s.method_7909() == item).mapToInt(class_1799::method_7947).sum();
    }
    /**
     * Merges into the first matching stack, ignoring the game's stack-size cap.
     */
    public void method_7398(class_1799 stack) {
        field_7547.stream().filter(s -> s.method_7909() == stack.method_7909()).findFirst()
                .ifPresentOrElse(s -> s.method_7933(stack.method_7947()), () -> field_7547.add(stack));
    }
}
