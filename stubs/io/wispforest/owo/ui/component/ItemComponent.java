// owo-lib stand-in: an item stack and its tooltip.
package io.wispforest.owo.ui.component;

import io.wispforest.owo.ui.base.BaseComponent;
import io.wispforest.owo.ui.core.OwoUIDrawContext;
import net.minecraft.*;

public class ItemComponent extends BaseComponent {
    protected class_1799 stack;
    protected boolean setTooltipFromStack;
    protected ItemComponent(class_1799 stack) { this.stack = stack; }
    public class_1799 stack() { return stack; }
    public ItemComponent stack(class_1799 stack) {
        this.stack = stack;
        return setTooltipFromStack(setTooltipFromStack);
    }
    public ItemComponent setTooltipFromStack(boolean setTooltipFromStack) {
        this.setTooltipFromStack = setTooltipFromStack;
        // Always asks for the basic tooltip; owo-lib picks advanced when the client option for it
        // is on.
        if (setTooltipFromStack) tooltip(stack.method_7950(class_310.method_1551().field_1724, class_1836.field_41070));
        return this;
    }
    protected int contentWidth() { return 16; }
    protected int contentHeight() { return 16; }
    public void draw(OwoUIDrawContext context, int mouseX, int mouseY, float partialTicks, float delta) {
        context.method_51427(stack, x, y);
    }
}
