// owo-lib stand-in: the draw context that components get.
package io.wispforest.owo.ui.core;

import java.util.function.Consumer;
import net.minecraft.class_332;

public class OwoUIDrawContext extends class_332 {
    private OwoUIDrawContext(Consumer<String> out) { super(out); }
    public static OwoUIDrawContext of(class_332 context) { return new OwoUIDrawContext(context.out); }
}
