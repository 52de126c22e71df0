// owo-lib stand-in: a vertical or horizontal flow of children.
package io.wispforest.owo.ui.container;

import io.wispforest.owo.ui.base.BaseComponent;
import io.wispforest.owo.ui.core.*;
import java.util.*;

public class FlowLayout extends BaseComponent implements ParentComponent {
    public enum Algorithm { VERTICAL, HORIZONTAL }
    protected final List<Component> children = new ArrayList<>();
    private final Algorithm algorithm;
    private HorizontalAlignment horizontalAlignment = HorizontalAlignment.LEFT;
    private Surface surface = Surface.BLANK;
    protected FlowLayout(Sizing horizontalSizing, Sizing verticalSizing, Algorithm algorithm) {
        this.horizontalSizing.set(horizontalSizing);
        this.verticalSizing.set(verticalSizing);
        this.algorithm = algorithm;
    }
    public FlowLayout child(Component child) {
        children.add(child);
        if (mounted) child.mount(this, x, y);
        return this;
    }
    public FlowLayout clearChildren() {
        children.forEach(child -> child.dismount(DismountReason.REMOVED));
        children.clear();
        return this;
    }
    /**
     * Stores only the horizontal alignment and ignores the vertical one, while owo-lib applies
     * both.
     */
    public FlowLayout alignment(HorizontalAlignment horizontal, VerticalAlignment vertical) {
        this.horizontalAlignment = horizontal;
        return this;
    }
    public FlowLayout surface(Surface surface) {
        this.surface = surface;
        return this;
    }
    public void mount(ParentComponent parent, int x, int y) {
        super.mount(parent, x, y);
        children.forEach(child -> child.mount(this, x, y));
    }
    public void dismount(DismountReason reason) {
        super.dismount(reason);
        children.forEach(child -> child.dismount(reason));
    }
    public void layout(int x, int y, int width, int height) {
        super.layout(x, y, width, height);
        int cx = x, cy = y, right = 0, bottom = 0;
        var flow = new ArrayList<Component>();
        for (var child : children) {
            var p = child.positioning().get();
            if (p.absolute()) {
                child.layout(x + p.x(), y + p.y(), this.width, this.height);
                continue;
            }
            child.layout(cx, cy, this.width, this.height);
            if (algorithm == Algorithm.VERTICAL) cy += child.height();
            else cx += child.width();
            right = Math.max(right, child.x() + child.width() - x);
            bottom = Math.max(bottom, child.y() + child.height() - y);
            flow.add(child);
        }
        this.width = horizontalSizing.get().resolve(width, right);
        this.height = verticalSizing.get().resolve(height, bottom);
        // Centers children only in a vertical flow; owo-lib also aligns the children of a
        // horizontal flow.
        if (horizontalAlignment == HorizontalAlignment.CENTER && algorithm == Algorithm.VERTICAL) {
            flow.forEach(child -> child.layout(x + (this.width - child.width()) / 2, child.y(), this.width, this.height));
        }
    }
    public void draw(OwoUIDrawContext context, int mouseX, int mouseY, float partialTicks, float delta) {
        surface.draw(context, this);
        drawChildren(context, mouseX, mouseY, partialTicks, delta, children);
    }
    protected void drawChildren(OwoUIDrawContext context, int mouseX, int mouseY, float partialTicks, float delta, List<? extends Component> children) {
        children.forEach(child -> child.draw(context, mouseX, mouseY, partialTicks, delta));
    }
    public void drawTooltip(OwoUIDrawContext context, int mouseX, int mouseY, float partialTicks, float delta) {
        super.drawTooltip(context, mouseX, mouseY, partialTicks, delta);
        children.forEach(child -> child.drawTooltip(context, mouseX, mouseY, partialTicks, delta));
    }
    public boolean onMouseDown(double mouseX, double mouseY, int button) {
        for (int i = children.size() - 1; i >= 0; i--) {
            var child = children.get(i);
            if (child.isInBoundingBox(mouseX, mouseY) && child.onMouseDown(mouseX, mouseY, button)) return true;
        }
        return false;
    }
}
