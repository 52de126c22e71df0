// Minecraft stand-in: MinecraftClient, also playing the server side.
package net.minecraft;

import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.Consumer;
import net.fabricmc.api.*;

public class class_310 {
    public static final boolean field_1703 = System.getProperty("os.name").toLowerCase().contains("mac");
    public static Consumer<String> log = System.out::println;
    private static class_310 instance;
    public final class_3218 server = new class_3218();
    public final class_3222 serverPlayer = new class_3222(server);
    public final class_638 field_1687 = new class_638();
    public final class_746 field_1724 = new class_746(field_1687, serverPlayer);
    public final class_315 field_1690 = new class_315();
    public class_437 field_1755;
    private final class_1144 soundManager = new class_1144();
    private class_1703 serverHandler, clientHandler;
    public static class_310 method_1551() { return instance; }
    public static class_310 start() {
        instance = new class_310();
        // Reads fabric.mod.json and runs the entrypoints itself, a job Fabric Loader does in the
        // game.
        try (var in = class_310.class.getResourceAsStream("/fabric.mod.json")) {
            var mod = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            var lang = class_310.class.getResourceAsStream("/assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
            if (lang != null) {
                JsonParser.parseReader(new InputStreamReader(lang, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()
                        .forEach(e -> class_2561.LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
            }
            for (var side : List.of("main", "client")) {
                for (var entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray(side)) {
                    var init = Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance();
                    if (init instanceof ModInitializer main) main.onInitialize();
                    else ((ClientModInitializer) init).onInitializeClient();
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("The mod did not load", e);
        }
        instance.server.method_8649(instance.serverPlayer);
        instance.field_1687.method_8649(instance.field_1724);
        return instance;
    }
    public void open(class_1703 handler, class_2561 title) {
        handler.player = serverPlayer;
        // Builds the client handler in-process; the game sends an open-screen packet to the client
        // instead.
        clientHandler = handler.field_17493.factory.create(handler.field_7763, field_1724.method_31548());
        clientHandler.player = field_1724;
        clientHandler.server = handler;
        serverHandler = handler;
        method_1507(class_3929.open(clientHandler, field_1724.method_31548(), title));
    }
    public void method_1507(class_437 screen) {
        if (screen == null && field_1755 != null) {
            log.accept("screen closed");
            serverHandler = clientHandler = null;
        }
        field_1755 = screen;
        // Initializes with a fixed 400 by 300 size; the game passes the scaled window size.
        if (screen != null) screen.method_25423(this, 400, 300);
    }
    public class_1144 method_1483() { return soundManager; }
    public void tick() {
        server.tick();
        var s = serverHandler;
        var c = clientHandler;
        if (s != null) {
            s.method_7623();
            for (int i = 0; i < s.properties.size(); i++) s.properties.get(i).syncTo(c.properties.get(i));
        }
        field_1687.tick();
        if (field_1755 != null) field_1755.method_25393();
    }
    public void render(int mouseX, int mouseY, Consumer<String> out) {
        if (field_1755 != null) field_1755.method_25394(new class_332(out), mouseX, mouseY, 0);
    }
    public void click(int x, int y, boolean control) {
        render(x, y, line -> {});
        class_437.controlDown = control;
        if (field_1755 != null) field_1755.method_25402(x, y, 0);
        class_437.controlDown = false;
    }
}
