/*
 * An immutable record of one trade, decoded through CODEC: cinder and item price, cinder and item
 * reward, a group, a stock count, and string fields for a description key, an advancement, a quest
 * and a special price. Every field has a default, so an empty object decodes to zero cinders,
 * empty item lists, group TRADE and stock -1. Changing the stock never mutates the record;
 * withReducedStock returns a new copy instead.
 */
package garbevan.prominentbase.data.trade;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import garbevan.prominentbase.ProminentBase;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_3542;

public record TradeData(
        int priceCinders,
        List<class_1799> priceItems,
        int rewardCinders,
        List<class_1799> rewardItems,
        TradeData.TradeGroup group,
        int stock,
        String traderDescriptionKey,
        String advancement,
        String quest,
        String specialPrice,
        boolean confirmationRequired
) {
    /**
     * fieldOf(...).orElse(...) substitutes the given default when a key is missing or fails to
     * decode, so partial entries still decode.
     */
    public static final Codec<TradeData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.fieldOf("price_cinders").orElse(0).forGetter(TradeData::priceCinders),
            class_1799.field_24671.listOf().fieldOf("price_items").orElse(List.of()).forGetter(TradeData::priceItems),
            Codec.INT.fieldOf("reward_cinders").orElse(0).forGetter(TradeData::rewardCinders),
            class_1799.field_24671.listOf().fieldOf("reward_items").orElse(List.of()).forGetter(TradeData::rewardItems),
            TradeGroup.CODEC.fieldOf("group").orElse(TradeGroup.TRADE).forGetter(TradeData::group),
            Codec.INT.fieldOf("stock").orElse(-1).forGetter(TradeData::stock),
            Codec.STRING.fieldOf("trader_description_key").orElse("...").forGetter(TradeData::traderDescriptionKey),
            Codec.STRING.fieldOf("advancement").orElse("").forGetter(TradeData::advancement),
            Codec.STRING.fieldOf("quest").orElse("").forGetter(TradeData::quest),
            Codec.STRING.fieldOf("special_price").orElse("").forGetter(TradeData::specialPrice),
            Codec.BOOL.fieldOf("confirmation_required").orElse(false).forGetter(TradeData::confirmationRequired)
    ).apply(instance, TradeData::new));

    public TradeData withReducedStock(int count) {
        // Asking for more than the current stock only logs a warning; the copy is still returned.
        if (count > this.stock) {
            ProminentBase.LOGGER.warn("Tried to reduce stock by {} when {} is available", count, this.stock);
        }

        // Every field is copied except stock, which is clamped at zero: a stock of 3 reduced by 5
        // logs a warning and gives 0.
        return new TradeData(
                this.priceCinders,
                this.priceItems,
                this.rewardCinders,
                this.rewardItems,
                this.group,
                Math.max(0, this.stock - count),
                this.traderDescriptionKey,
                this.advancement,
                this.quest,
                this.specialPrice,
                this.confirmationRequired
        );
    }

    public enum TradeGroup implements class_3542 {
        SELL("sell"),
        BUY("buy"),
        TRADE("trade");

        private final String id;

        /**
         * Decodes and encodes each group by the id string that method_15434 returns, for example
         * "sell".
         */
        public static final Codec<TradeData.TradeGroup> CODEC = class_3542.method_28140(TradeGroup::values);

        TradeGroup(String id) {
            this.id = id;
        }

        @Override
        public String method_15434() {
            return this.id;
        }
    }
}
