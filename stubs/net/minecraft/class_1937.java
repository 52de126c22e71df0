// Minecraft stand-in: World: entities by id and a tick counter.
package net.minecraft;

import java.util.*;

public class class_1937 {
    public final class_5819 field_9229 = new class_5819();
    private final Map<Integer, class_1297> entities = new HashMap<>();
    private long time;
    public class_1297 method_8469(int id) { return entities.get(id); }
    public boolean method_8649(class_1297 entity) { return entities.put(entity.method_5628(), entity) == null; }
    public long method_8510() { return time; }
    public void tick() { time++; }
}
