// owo-lib stand-in: a parent's background.
package io.wispforest.owo.ui.core;

public interface Surface {
    void draw(OwoUIDrawContext context, ParentComponent component);
    Surface BLANK = (context, component) -> {};
    Surface VANILLA_TRANSLUCENT = (context, component) -> context.method_25294(component.x(), component.y(),
            component.x() + component.width(), component.y() + component.height(), 0xC0101010);
}
