// Minecraft stand-in: DrawContext: prints each draw call.
package net.minecraft;

import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

/**
 * Each draw call only prints a line to out instead of rendering as Minecraft does; text drops the
 * shadow flag and the color's alpha.
 */
public class class_332 {
    public final Consumer<String> out;
    public class_332(Consumer<String> out) { this.out = out; }
    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        out.accept("texture " + texture + " at " + x + "," + y + " uv " + (int) u + "," + (int) v + " size " + width + "x" + height);
    }
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        out.accept(String.format("fill %d,%d to %d,%d color #%08X", x1, y1, x2, y2, color));
    }
    public void method_51439(class_2561 text, int x, int y, int color, boolean shadow) {
        out.accept(String.format("text \"%s\" at %d,%d color #%06X", text.getString(), x, y, color & 0xFFFFFF));
    }
    public void method_51427(class_1799 stack, int x, int y) { out.accept("item " + stack + " at " + x + "," + y); }
    public void method_51434(List<class_2561> lines, int x, int y) {
        out.accept("tooltip: " + lines.stream().map(Object::toString).collect(Collectors.joining(" | ")));
    }
}
