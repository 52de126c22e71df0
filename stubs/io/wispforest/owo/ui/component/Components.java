// owo-lib stand-in: component factories.
package io.wispforest.owo.ui.component;

import net.minecraft.*;

public final class Components {
    public static LabelComponent label(class_2561 text) { return new LabelComponent(text); }
    public static ItemComponent item(class_1799 stack) { return new ItemComponent(stack); }
    public static TextureComponent texture(class_2960 texture, int u, int v, int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        return new TextureComponent(texture, u, v, regionWidth, regionHeight, textureWidth, textureHeight);
    }
}
