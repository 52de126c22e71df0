// Minecraft stand-in: Entity, with Fabric API's data attachments.
package net.minecraft;

import java.util.*;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;

public class class_1297 {
    private static int nextId = 1;
    private final int id = nextId++;
    private final float height;
    protected class_1937 world;
    protected Map<AttachmentType<?>, Object> attachments = new HashMap<>();
    public class_1297(class_1937 world, float height) {
        this.world = world;
        this.height = height;
    }
    public int method_5628() { return id; }
    public float method_17682() { return height; }
    public class_1937 method_37908() { return world; }
    /**
     * Gives an empty position; the game gives the block the entity stands in.
     */
    public class_2338 method_24515() { return new class_2338(); }
    @SuppressWarnings("unchecked")
    public <A> A getAttachedOrElse(AttachmentType<A> type, A fallback) { return (A) attachments.getOrDefault(type, fallback); }
    @SuppressWarnings("unchecked")
    public <A> A setAttached(AttachmentType<A> type, A value) { return (A) attachments.put(type, value); }
}
