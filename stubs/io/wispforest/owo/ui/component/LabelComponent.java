// owo-lib stand-in: a line of text (6 pixels a character, 9 high).
package io.wispforest.owo.ui.component;

import io.wispforest.owo.ui.base.BaseComponent;
import io.wispforest.owo.ui.core.*;
import net.minecraft.class_2561;

public class LabelComponent extends BaseComponent {
    protected class_2561 text;
    protected HorizontalAlignment horizontalTextAlignment = HorizontalAlignment.LEFT;
    protected final AnimatableProperty<Color> color = AnimatableProperty.of(Color.WHITE);
    protected LabelComponent(class_2561 text) { this.text = text; }
    public LabelComponent text(class_2561 text) {
        this.text = text;
        return this;
    }
    /**
     * Ignores the flag; owo-lib draws a shadow when set.
     */
    public LabelComponent shadow(boolean shadow) { return this; }
    public LabelComponent color(Color color) {
        this.color.set(color);
        return this;
    }
    public AnimatableProperty<Color> color() { return color; }
    public LabelComponent horizontalTextAlignment(HorizontalAlignment alignment) {
        this.horizontalTextAlignment = alignment;
        return this;
    }
    /**
     * Six pixels a character; owo-lib measures with the font.
     */
    protected int contentWidth() { return text.getString().length() * 6; }
    protected int contentHeight() { return 9; }
    public void draw(OwoUIDrawContext context, int mouseX, int mouseY, float partialTicks, float delta) {
        int offset = horizontalTextAlignment == HorizontalAlignment.CENTER ? (width - contentWidth()) / 2 : 0;
        context.method_51439(text, x + offset, y, color.get().argb(), false);
    }
}
