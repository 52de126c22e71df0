// Minecraft stand-in: MutableText.
package net.minecraft;

import java.util.function.Supplier;

public class class_5250 implements class_2561 {
    private final Supplier<String> content;
    private class_124 formatting;
    class_5250(Supplier<String> content) { this.content = content; }
    public String getString() { return content.get(); }
    public class_5250 method_27661() {
        var copy = new class_5250(content);
        copy.formatting = formatting;
        return copy;
    }
    /**
     * Keeps only the last formatting given, unlike Minecraft, which adds each one to the text's
     * style.
     */
    public class_5250 method_27692(class_124 formatting) {
        this.formatting = formatting;
        return this;
    }
    public String toString() { return (formatting == null ? "" : "(" + formatting.colorName + ") ") + getString(); }
}
