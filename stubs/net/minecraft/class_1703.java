// Minecraft stand-in: ScreenHandler, with owo-lib's additions.
package net.minecraft;

import io.wispforest.owo.client.screens.SyncedProperty;
import java.util.*;
import java.util.function.Consumer;

public class class_1703 {
    public final class_3917<?> field_17493;
    public final int field_7763;
    class_1657 player;
    class_1703 server;
    final List<SyncedProperty<?>> properties = new ArrayList<>();
    private final Map<Class<?>, Consumer<Object>> serverbound = new HashMap<>();
    protected class_1703(class_3917<?> type, int syncId) {
        this.field_17493 = type;
        this.field_7763 = syncId;
    }
    /**
     * Does nothing here; the game syncs slots and properties to the client.
     */
    public void method_7623() {}
    public class_1657 player() { return player; }
    public <T> SyncedProperty<T> createProperty(Class<T> type, T initial) {
        var property = new SyncedProperty<>(initial);
        properties.add(property);
        return property;
    }
    public <R extends Record> void addServerboundMessage(Class<R> type, Consumer<R> handler) {
        serverbound.put(type, message -> handler.accept(type.cast(message)));
    }
    public <R extends Record> void sendMessage(R message) {
        if (server != null) server.serverbound.get(message.getClass()).accept(message);
    }
}
