// owo-lib stand-in: fixed, fill or content sizing.
package io.wispforest.owo.ui.core;

public class Sizing {
    public final int method, value;
    private Sizing(int method, int value) {
        this.method = method;
        this.value = value;
    }
    public static Sizing fixed(int pixels) { return new Sizing(0, pixels); }
    public static Sizing fill(int percent) { return new Sizing(1, percent); }
    public static Sizing content() { return new Sizing(2, 0); }
    public int resolve(int available, int content) { return method == 0 ? value : method == 1 ? available * value / 100 : content; }
}
