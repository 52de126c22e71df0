// owo-lib stand-in: the common component state.
package io.wispforest.owo.ui.base;

import io.wispforest.owo.ui.core.*;
import java.util.List;
import net.minecraft.class_2561;

public abstract class BaseComponent implements Component {
    protected ParentComponent parent;
    protected boolean mounted;
    protected int x, y, width, height;
    protected List<class_2561> tooltip;
    protected final AnimatableProperty<Positioning> positioning = AnimatableProperty.of(Positioning.layout());
    protected final AnimatableProperty<Sizing> horizontalSizing = AnimatableProperty.of(Sizing.content());
    protected final AnimatableProperty<Sizing> verticalSizing = AnimatableProperty.of(Sizing.content());
    protected int contentWidth() { return 0; }
    protected int contentHeight() { return 0; }
    public void mount(ParentComponent parent, int x, int y) {
        this.parent = parent;
        this.mounted = true;
        this.x = x;
        this.y = y;
    }
    public void dismount(DismountReason reason) { this.mounted = false; }
    public void layout(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = horizontalSizing.get().resolve(width, contentWidth());
        this.height = verticalSizing.get().resolve(height, contentHeight());
    }
    public void drawTooltip(OwoUIDrawContext context, int mouseX, int mouseY, float partialTicks, float delta) {
        if (shouldDrawTooltip(mouseX, mouseY)) context.method_51434(tooltip, mouseX, mouseY);
    }
    public boolean onMouseDown(double mouseX, double mouseY, int button) { return false; }
    public boolean isInBoundingBox(double x, double y) {
        return x >= this.x && x < this.x + width() && y >= this.y && y < this.y + height();
    }
    public boolean shouldDrawTooltip(double mouseX, double mouseY) { return tooltip != null && isInBoundingBox(mouseX, mouseY); }
    public int x() { return x; }
    public int y() { return y; }
    public int width() { return width; }
    public int height() { return height; }
    public AnimatableProperty<Positioning> positioning() { return positioning; }
    public BaseComponent positioning(Positioning positioning) {
        this.positioning.set(positioning);
        return this;
    }
    public BaseComponent sizing(Sizing horizontalSizing, Sizing verticalSizing) {
        this.verticalSizing.set(verticalSizing);
        return horizontalSizing(horizontalSizing);
    }
    public BaseComponent horizontalSizing(Sizing horizontalSizing) {
        this.horizontalSizing.set(horizontalSizing);
        return this;
    }
    /**
     * Ignores the value here; owo-lib keeps a z-index for each component.
     */
    public BaseComponent zIndex(int zIndex) { return this; }
    /**
     * Ignores the style here; owo-lib shows this cursor while the mouse is over the component.
     */
    public BaseComponent cursorStyle(CursorStyle style) { return this; }
    public BaseComponent tooltip(class_2561 tooltip) { return tooltip(List.of(tooltip)); }
    public BaseComponent tooltip(List<class_2561> tooltip) {
        this.tooltip = tooltip;
        return this;
    }
}
