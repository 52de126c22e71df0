// owo-lib stand-in: lays out, draws and clicks a screen's component tree.
package io.wispforest.owo.ui.core;

import java.util.function.BiFunction;
import net.minecraft.*;

public class OwoUIAdapter<R extends ParentComponent> {
    public final R rootComponent;
    private final class_437 screen;
    private OwoUIAdapter(class_437 screen, R rootComponent) {
        this.screen = screen;
        this.rootComponent = rootComponent;
    }
    public static <R extends ParentComponent> OwoUIAdapter<R> create(class_437 screen, BiFunction<Sizing, Sizing, R> rootFactory) {
        return new OwoUIAdapter<>(screen, rootFactory.apply(Sizing.fill(100), Sizing.fill(100)));
    }
    /**
     * Mounts at the origin without laying out; owo-lib also inflates the root to the screen size.
     */
    public void inflateAndMount() { rootComponent.mount(null, 0, 0); }
    public void render(class_332 context, int mouseX, int mouseY, float delta) {
        var owoContext = OwoUIDrawContext.of(context);
        rootComponent.layout(0, 0, screen.field_22789, screen.field_22790);
        rootComponent.draw(owoContext, mouseX, mouseY, delta, delta);
        rootComponent.drawTooltip(owoContext, mouseX, mouseY, delta, delta);
    }
    public boolean mouseClicked(double mouseX, double mouseY, int button) { return rootComponent.onMouseDown(mouseX, mouseY, button); }
}
