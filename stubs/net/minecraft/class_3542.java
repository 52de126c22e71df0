// Minecraft stand-in: StringIdentifiable.
package net.minecraft;

import com.mojang.serialization.*;
import java.util.function.Supplier;

public interface class_3542 {
    String method_15434();
    static <E extends Enum<E> & class_3542> Codec<E> method_28140(Supplier<E[]> values) {
        // Matches only JSON primitives by name, unlike Minecraft's codec, which works with any
        // DynamicOps format.
        return in -> {
            for (var value : values.get()) {
                if (in.isJsonPrimitive() && value.method_15434().equals(in.getAsString())) return DataResult.success(value);
            }
            return DataResult.error(() -> "Unknown element name: " + in);
        };
    }
}
