/*
 * A FlowLayout container that draws itself as a textured button and runs a callback when pressed.
 * Each draw call first works out whether the cursor is over the container, and also over its
 * parent if it has one. It then draws a texture region whose vertical offset comes from
 * textureSelector times the container's height, and draws the children last. A press fires onClick
 * only when the hover flag from the last draw is set, so clicks rely on draw having run first.
 */
package garbevan.prominentbase.client.gui.components;

import io.wispforest.owo.ui.container.FlowLayout;
import io.wispforest.owo.ui.core.OwoUIDrawContext;
import io.wispforest.owo.ui.core.Sizing;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.class_1109;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class HoverableButtonContainer extends FlowLayout {

    private final class_2960 texture;
    private final int startU, startV, textureWidth, textureHeight;
    private Function<HoverableButtonContainer, Integer> textureSelector = button -> 0; // selects the texture row, offset by multiples of the height
    /**
     * Starts as a no-op, so a press with no callback set does nothing beyond the shared press
     * handling.
     */
    private Consumer<HoverableButtonContainer> onClick = button -> {};

    /**
     * Only draw writes this flag, so it reflects the cursor at the last frame rather than the
     * coordinates passed to onMouseDown.
     */
    private boolean hovered = false;

    protected HoverableButtonContainer(Sizing horizontalSizing, Sizing verticalSizing, Algorithm algorithm, class_2960 texture, int startU, int startV, int textureWidth, int textureHeight) {
        super(horizontalSizing, verticalSizing, algorithm);
        this.texture = texture;
        this.startU = startU;
        this.startV = startV;
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
    }

    public boolean isHovered() {
        return this.hovered;
    }

    /**
     * Replaces any earlier callback instead of adding to it, and returns this so setup calls can
     * be chained.
     */
    public HoverableButtonContainer onClick(Consumer<HoverableButtonContainer> onClick) {
        this.onClick = onClick;
        return this;
    }

    public HoverableButtonContainer textureSelector(Function<HoverableButtonContainer, Integer> textureSelector) {
        this.textureSelector = textureSelector;
        return this;
    }

    @Override
    public boolean onMouseDown(double mouseX, double mouseY, int button) {
        if (this.isHovered()) {
            this.onClick.accept(this);
        }

        // Runs on every mouse-down that reaches this container, whether hovered or not.
        class_310.method_1551().method_1483().method_4873(new class_1109(
                class_3417.field_15015.comp_349(), class_3419.field_15250,
                0.3f, 1f,
                class_310.method_1551().field_1687.field_9229, class_310.method_1551().field_1724.method_24515()
        ));

        // Passing the press on to FlowLayout lets the children handle it too, and its return value
        // becomes the result.
        return super.onMouseDown(mouseX, mouseY, button);
    }

    @Override
    public void draw(OwoUIDrawContext context, int mouseX, int mouseY, float partialTicks, float delta) {
        this.hovered = this.isInBoundingBox(mouseX, mouseY);
        if (this.parent != null) {
            // A part of the container lying outside its parent's box does not count as hovered.
            this.hovered &= this.parent.isInBoundingBox(mouseX, mouseY);
        }

        // For example, with startV 0 and a height of 20, a selector returning 2 reads the region
        // starting at v = 40.
        context.method_25290(this.texture, this.x(), this.y(), this.startU, this.startV + this.textureSelector.apply(this) * this.height(), this.width(), this.height(), this.textureWidth, this.textureHeight);
        // Children are drawn after the background, so they appear over it.
        this.drawChildren(context, mouseX, mouseY, partialTicks, delta, this.children);
    }

    public static HoverableButtonContainer createVertical(Sizing horizontalSizing, Sizing verticalSizing, class_2960 texture, int startU, int startV, int textureWidth, int textureHeight) {
        return new HoverableButtonContainer(horizontalSizing, verticalSizing, Algorithm.VERTICAL, texture, startU, startV, textureWidth, textureHeight);
    }

    public static HoverableButtonContainer createHorizontal(Sizing horizontalSizing, Sizing verticalSizing, class_2960 texture, int startU, int startV, int textureWidth, int textureHeight) {
        return new HoverableButtonContainer(horizontalSizing, verticalSizing, Algorithm.HORIZONTAL, texture, startU, startV, textureWidth, textureHeight);
    }

    public int width() {
        // Returns the raw value of the Sizing, not a measured size; draw uses it both for the
        // drawn region and for the row step.
        return this.horizontalSizing.get().value;
    }

    public int height() {
        return this.verticalSizing.get().value;
    }

    @Override
    public boolean isInBoundingBox(double x, double y) {
        return super.isInBoundingBox(x, y);
    }

    @Override
    public boolean shouldDrawTooltip(double mouseX, double mouseY) {
        if (!super.shouldDrawTooltip(mouseX, mouseY)) {
            return false;
        }

        // The container shows its own tooltip only if no child wants to show one at that point;
        // with no children, noneMatch gives true.
        return this.children.stream().noneMatch(child -> child.shouldDrawTooltip(mouseX, mouseY));
    }

}
