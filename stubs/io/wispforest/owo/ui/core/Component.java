// owo-lib stand-in: a UI component.
package io.wispforest.owo.ui.core;


public interface Component {
    enum DismountReason { REMOVED }
    void mount(ParentComponent parent, int x, int y);
    void dismount(DismountReason reason);
    void layout(int x, int y, int width, int height);
    void draw(OwoUIDrawContext context, int mouseX, int mouseY, float partialTicks, float delta);
    void drawTooltip(OwoUIDrawContext context, int mouseX, int mouseY, float partialTicks, float delta);
    boolean onMouseDown(double mouseX, double mouseY, int button);
    boolean isInBoundingBox(double x, double y);
    boolean shouldDrawTooltip(double mouseX, double mouseY);
    int x();
    int y();
    int width();
    int height();
    AnimatableProperty<Positioning> positioning();
}
