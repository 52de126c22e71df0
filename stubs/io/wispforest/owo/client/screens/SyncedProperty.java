// owo-lib stand-in: a handler property the server sets and the client observes.
package io.wispforest.owo.client.screens;

import java.util.*;
import java.util.function.Consumer;

public class SyncedProperty<T> {
    private T value;
    private boolean dirty;
    private final List<Consumer<T>> observers = new ArrayList<>();
    public SyncedProperty(T initial) { this.value = initial; }
    public T get() { return value; }
    public void set(T value) {
        this.value = value;
        this.dirty = true;
        observers.forEach(observer -> observer.accept(value));
    }
    public void observe(Consumer<T> observer) { observers.add(observer); }
    @SuppressWarnings("unchecked")
    public void syncTo(SyncedProperty<?> client) {
        // Sets the client property directly; owo-lib sends the value in a packet instead.
        if (!dirty) return;
        dirty = false;
        ((SyncedProperty<T>) client).set(value);
    }
}
