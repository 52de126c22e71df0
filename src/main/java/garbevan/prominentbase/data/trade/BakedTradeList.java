package garbevan.prominentbase.data.trade;

import java.util.Comparator;
import java.util.List;
import java.util.Optional;

// timestamp: milliseconds left until the next change, -1 when none is scheduled, 0 only in EMPTY.
public record BakedTradeList(List<TradeData> trades, long timestamp, Optional<Long> nextScheduledChange, Optional<Long> previousChange) {

    public static final BakedTradeList EMPTY = new BakedTradeList(List.of(), 0, Optional.empty(), Optional.empty());

    public static BakedTradeList bake(List<TradeDataListEntryType> entries, long time) {
        var trades = entries.stream().flatMap(it -> it.trades(time).stream()).toList();
        var next = entries.stream().flatMap(it -> it.nextChange(time).stream()).min(Comparator.naturalOrder());
        var previous = entries.stream().flatMap(it -> it.previousChange(time).stream()).max(Comparator.naturalOrder());
        return new BakedTradeList(trades, next, previous, time);
    }

    // The same schedule with other trades, its time left counted from now.
    public BakedTradeList(List<TradeData> trades, Optional<Long> nextScheduledChange, Optional<Long> previousChange, long now) {
        this(trades, nextScheduledChange.map(it -> it - now).orElse(-1L), nextScheduledChange, previousChange);
    }
}
