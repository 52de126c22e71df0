// Minecraft stand-in: HandledScreens: a screen per handler type.
package net.minecraft;

import java.util.*;

public class class_3929 {
    public interface class_3930<H extends class_1703, S extends class_437> {
        S create(H handler, class_1661 inventory, class_2561 title);
    }
    private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();
    public static <H extends class_1703, S extends class_437> void method_17542(class_3917<? extends H> type, class_3930<H, S> provider) {
        PROVIDERS.put(type, provider);
    }
    @SuppressWarnings("unchecked")
    static <H extends class_1703> class_437 open(H handler, class_1661 inventory, class_2561 title) {
        // A handler type with no registered provider throws a NullPointerException here, unlike
        // Minecraft, which logs a warning and opens no screen.
        return ((class_3930<H, ?>) PROVIDERS.get(handler.field_17493)).create(handler, inventory, title);
    }
}
