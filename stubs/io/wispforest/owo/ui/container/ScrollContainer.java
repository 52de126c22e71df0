// owo-lib stand-in: a box around one child (without scrolling).
package io.wispforest.owo.ui.container;

import io.wispforest.owo.ui.core.*;

public class ScrollContainer<C extends Component> extends FlowLayout {
    public interface Scrollbar {
        static Scrollbar vanillaFlat() { return new Scrollbar() {}; }
    }
    protected final C child;
    protected ScrollContainer(Sizing horizontalSizing, Sizing verticalSizing, C child) {
        super(horizontalSizing, verticalSizing, Algorithm.VERTICAL);
        this.child = child;
        child(child);
    }
    public C child() { return child; }
    /**
     * Ignores the scrollbar; owo-lib draws it and scrolls the child.
     */
    public ScrollContainer<C> scrollbar(Scrollbar scrollbar) { return this; }
}
