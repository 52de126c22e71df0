// owo-lib stand-in: container factories.
package io.wispforest.owo.ui.container;

import io.wispforest.owo.ui.core.*;

public final class Containers {
    public static FlowLayout verticalFlow(Sizing horizontalSizing, Sizing verticalSizing) {
        return new FlowLayout(horizontalSizing, verticalSizing, FlowLayout.Algorithm.VERTICAL);
    }
    public static <C extends Component> ScrollContainer<C> verticalScroll(Sizing horizontalSizing, Sizing verticalSizing, C child) {
        return new ScrollContainer<>(horizontalSizing, verticalSizing, child);
    }
}
