// The mod's client entrypoint: the trade window is the screen of the cinder trader's handler.
package garbevan.prominentbase.client;

import garbevan.prominentbase.ProminentBase;
import garbevan.prominentbase.client.gui.CinderTradeScreen;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_3929;

public class ProminentBaseClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        class_3929.method_17542(ProminentBase.CINDER_TRADER, CinderTradeScreen::new);
    }
}
