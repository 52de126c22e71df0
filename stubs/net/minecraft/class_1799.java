// Minecraft stand-in: ItemStack, decoded from JSON by id and Count.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.*;

public class class_1799 {
    public static final Codec<class_1799> field_24671 = RecordCodecBuilder.create(i -> i.group(
            Codec.STRING.xmap(id -> class_7923.field_41178.method_10223(new class_2960(id)), Object::toString).fieldOf("id").forGetter(class_1799::method_7909),
            Codec.INT.fieldOf("Count").orElse(1).forGetter(class_1799::method_7947)
    ).apply(i, class_1799::new));
    private final class_1792 item;
    private int count;
    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }
    public class_1792 method_7909() { return item; }
    public int method_7947() { return count; }
    public void method_7933(int amount) { count += amount; }
    public void method_7934(int amount) { count -= amount; }
    public class_1799 method_7972() { return new class_1799(item, count); }
    public List<class_2561> method_7950(class_1657 player, class_1836 context) {
        // Uses the id path as the name line; the game uses the item's translated name.
        var lines = new ArrayList<class_2561>(List.of(class_2561.method_43470(class_7923.field_41178.method_10221(item).path())));
        if (context == class_1836.field_41071) lines.add(class_2561.method_43470(item.toString()).method_27692(class_124.field_1080));
        return lines;
    }
    public String toString() { return item + " x" + count; }
}
