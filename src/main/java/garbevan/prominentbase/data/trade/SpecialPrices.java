// Special prices by id, registered by code that uses this mod; a trade's special_price names one.
package garbevan.prominentbase.data.trade;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public final class SpecialPrices {

    private static final Map<String, SpecialPrice> PRICES = new HashMap<>();

    private SpecialPrices() {
    }

    public static void register(String id, SpecialPrice price) {
        PRICES.put(id, price);
    }

    // Null when the trade names no special price or an unknown one.
    @Nullable
    public static SpecialPrice get(TradeData trade) {
        return PRICES.get(trade.specialPrice());
    }
}
