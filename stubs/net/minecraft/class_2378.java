// Minecraft stand-in: Registry.
package net.minecraft;

import java.util.*;
import java.util.function.Function;

public class class_2378<T> {
    private final Map<class_2960, T> values = new HashMap<>();
    private final Map<T, class_2960> ids = new HashMap<>();
    private final Function<class_2960, T> factory;
    public class_2378(Function<class_2960, T> factory) { this.factory = factory; }
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        registry.values.put(id, value);
        registry.ids.put(value, id);
        return value;
    }
    public T method_10223(class_2960 id) {
        var value = values.get(id);
        // Creates unknown ids; the game's registry returns null or its default.
        return value != null || factory == null ? value : method_10230(this, id, factory.apply(id));
    }
    public class_2960 method_10221(T value) { return ids.get(value); }
}
