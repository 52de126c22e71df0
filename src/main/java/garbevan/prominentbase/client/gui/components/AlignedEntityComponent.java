// An entity's portrait: standing on the bottom edge, centred, size x scale pixels a block.
package garbevan.prominentbase.client.gui.components;

import io.wispforest.owo.ui.base.BaseComponent;
import io.wispforest.owo.ui.core.OwoUIDrawContext;
import io.wispforest.owo.ui.core.Sizing;

import net.minecraft.class_1309;
import net.minecraft.class_490;

import org.jetbrains.annotations.Nullable;

public class AlignedEntityComponent<E extends class_1309> extends BaseComponent {

    private final float size;
    /**
     * Multiplies size at draw time, so it can be changed after creation.
     */
    private float scale = 1f;
    private @Nullable E entity;

    protected AlignedEntityComponent(Sizing sizing, @Nullable E entity, float size) {
        // One sizing for both width and height.
        this.sizing(sizing, sizing);
        this.entity = entity;
        this.size = size;
    }

    public static <E extends class_1309> AlignedEntityComponent<E> create(Sizing sizing, @Nullable E entity, float size) {
        return new AlignedEntityComponent<>(sizing, entity, size);
    }

    /**
     * Returns this, so calls chain after create.
     */
    public AlignedEntityComponent<E> entity(E entity) {
        this.entity = entity;
        return this;
    }

    public AlignedEntityComponent<E> scale(float scale) {
        this.scale = scale;
        return this;
    }

    @Override
    public void draw(OwoUIDrawContext context, int mouseX, int mouseY, float partialTicks, float delta) {
        // Draws nothing until an entity is given; create accepts null.
        if (this.entity == null) return;
        // The anchor is the middle of the bottom edge, so x 10 with width 40 gives x 30; size 30
        // at scale 1.5 passes 45, truncated to an int.
        class_490.method_2486(context, this.x + this.width / 2, this.y + this.height, (int) (this.size * this.scale), mouseX, mouseY, this.entity);
    }
}
