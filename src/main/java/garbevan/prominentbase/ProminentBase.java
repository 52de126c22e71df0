// The mod's main entrypoint: its id, logger and the cinder trader's screen handler type.
package garbevan.prominentbase;

import garbevan.prominentbase.client.gui.CinderTraderScreenHandler;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProminentBase implements ModInitializer {

    public static final String MOD_ID = "prominent";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * The one-argument constructor reference is the client's factory: a handler made this way has
     * no trader and an empty list until the server syncs one.
     */
    public static final class_3917<CinderTraderScreenHandler> CINDER_TRADER = new class_3917<>(CinderTraderScreenHandler::new);

    public static class_2960 id(String path) {
        return new class_2960(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        // Registers the type as prominent:cinder_trader; the client binds its screen to this same
        // instance.
        class_2378.method_10230(class_7923.field_41187, id("cinder_trader"), CINDER_TRADER);
    }
}
