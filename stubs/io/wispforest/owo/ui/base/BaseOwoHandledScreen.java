// owo-lib stand-in: a handled screen whose contents are a component tree.
package io.wispforest.owo.ui.base;

import io.wispforest.owo.ui.core.*;
import net.minecraft.*;

public abstract class BaseOwoHandledScreen<R extends ParentComponent, S extends class_1703> extends class_465<S> {
    protected OwoUIAdapter<R> uiAdapter;
    protected BaseOwoHandledScreen(S handler, class_1661 inventory, class_2561 title) { super(handler, inventory, title); }
    protected abstract OwoUIAdapter<R> createAdapter();
    protected abstract void build(R rootComponent);
    protected void method_25426() {
        this.uiAdapter = createAdapter();
        build(uiAdapter.rootComponent);
        uiAdapter.inflateAndMount();
    }
    /**
     * Draws only the component tree; the real screen also draws the slots and their items.
     */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) { uiAdapter.render(context, mouseX, mouseY, delta); }
    public boolean method_25402(double mouseX, double mouseY, int button) { return uiAdapter.mouseClicked(mouseX, mouseY, button); }
}
