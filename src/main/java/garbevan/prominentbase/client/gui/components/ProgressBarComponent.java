// A bar: the background colour, and its first progress (0..1) part in the foreground colour.
package garbevan.prominentbase.client.gui.components;

import io.wispforest.owo.ui.base.BaseComponent;
import io.wispforest.owo.ui.core.Color;
import io.wispforest.owo.ui.core.OwoUIDrawContext;

import java.util.function.Supplier;

public class ProgressBarComponent extends BaseComponent {

    private final Color background, foreground;
    /**
     * Read on every draw, so the bar follows a live value without updates.
     */
    private final Supplier<Float> progress;

    protected ProgressBarComponent(Color background, Color foreground, Supplier<Float> progress) {
        this.background = background;
        this.foreground = foreground;
        this.progress = progress;
    }

    public static ProgressBarComponent create(Color background, Color foreground, Supplier<Float> progress) {
        return new ProgressBarComponent(background, foreground, progress);
    }

    @Override
    public void draw(OwoUIDrawContext context, int mouseX, int mouseY, float partialTicks, float delta) {
        // Clamped to 0..1, then truncated: width 80 at 0.25 fills 20, at 1.7 all 80, at a negative
        // value or NaN none.
        var filled = (int) (this.width * Math.max(0f, Math.min(1f, this.progress.get())));
        context.method_25294(this.x, this.y, this.x + this.width, this.y + this.height, this.background.argb());
        // Drawn after the background, so the filled part lies on top.
        context.method_25294(this.x, this.y, this.x + filled, this.y + this.height, this.foreground.argb());
    }
}
