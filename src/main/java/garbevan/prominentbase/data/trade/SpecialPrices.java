/*
 * Special prices by id: code that uses this mod registers them, and a trade names one in its
 * special_price field.
 */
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
