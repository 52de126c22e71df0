// owo-lib stand-in: a colour.
package io.wispforest.owo.ui.core;

public record Color(int argb) {
    public static final Color BLACK = ofRgb(0);
    public static final Color WHITE = ofRgb(0xFFFFFF);
    public static Color ofArgb(int argb) { return new Color(argb); }
    public static Color ofRgb(int rgb) { return new Color(0xFF000000 | rgb); }
}
