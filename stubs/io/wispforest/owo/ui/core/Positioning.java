// owo-lib stand-in: absolute or in the parent's flow.
package io.wispforest.owo.ui.core;

public record Positioning(int x, int y, boolean absolute) {
    public static Positioning absolute(int x, int y) { return new Positioning(x, y, true); }
    public static Positioning layout() { return new Positioning(0, 0, false); }
}
