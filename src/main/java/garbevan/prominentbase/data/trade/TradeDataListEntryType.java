package garbevan.prominentbase.data.trade;

import com.mojang.datafixers.util.Either;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Optional;

// One entry of a trade list. Times are milliseconds of game time (world ticks x 50); a period is read in ticks.
public sealed interface TradeDataListEntryType {

    // A Timed entry is tried first, since every field of a trade has a default.
    Codec<TradeDataListEntryType> CODEC = Codec.either(Timed.CODEC, TradeData.CODEC).xmap(
            it -> it.map(timed -> timed, Always::new),
            it -> it instanceof Timed timed ? Either.left(timed) : Either.right(((Always) it).trade()));

    // A trade list file: a JSON array of entries.
    Codec<List<TradeDataListEntryType>> LIST_CODEC = CODEC.listOf();

    List<TradeData> trades(long time);

    default Optional<Long> nextChange(long time) {
        return Optional.empty();
    }

    default Optional<Long> previousChange(long time) {
        return Optional.empty();
    }

    record Always(TradeData trade) implements TradeDataListEntryType {
        @Override
        public List<TradeData> trades(long time) {
            return List.of(trade);
        }
    }

    record Timed(long period, List<List<TradeData>> sets) implements TradeDataListEntryType {

        public static final Codec<Timed> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                Codec.LONG.xmap(ticks -> ticks * 50, millis -> millis / 50).fieldOf("period").forGetter(Timed::period),
                TradeData.CODEC.listOf().listOf().fieldOf("sets").forGetter(Timed::sets)
        ).apply(instance, Timed::new));

        @Override
        public List<TradeData> trades(long time) {
            return sets.isEmpty() ? List.of() : sets.get((int) ((time / period) % sets.size()));
        }

        @Override
        public Optional<Long> nextChange(long time) {
            return Optional.of((time / period + 1) * period);
        }

        @Override
        public Optional<Long> previousChange(long time) {
            return Optional.of(time / period * period);
        }

        // For example 3725000 gives "1h 02m 05s", 125000 "2m 05s" and 5000 "5s".
        public static String formatTimeHumanReadable(long millis) {
            var seconds = millis / 1000;
            if (seconds >= 3600) {
                return String.format("%dh %02dm %02ds", seconds / 3600, seconds % 3600 / 60, seconds % 60);
            }
            if (seconds >= 60) {
                return String.format("%dm %02ds", seconds / 60, seconds % 60);
            }
            return seconds + "s";
        }
    }
}
