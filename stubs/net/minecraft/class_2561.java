// Minecraft stand-in: Text, translated from the mod's en_us.json.
package net.minecraft;

import java.util.*;

public interface class_2561 {
    Map<String, String> LANGUAGE = new HashMap<>();
    String getString();
    class_5250 method_27661();
    static class_5250 method_43473() { return method_43470(""); }
    static class_5250 method_43470(String text) { return new class_5250(() -> text); }
    static class_5250 method_43471(String key) { return method_43469(key); }
    static class_5250 method_43469(String key, Object... args) {
        return new class_5250(() -> {
            var values = new Object[args.length];
            for (int i = 0; i < args.length; i++) values[i] = args[i] instanceof class_2561 t ? t.getString() : args[i];
            return String.format(LANGUAGE.getOrDefault(key, key), values);
        });
    }
}
