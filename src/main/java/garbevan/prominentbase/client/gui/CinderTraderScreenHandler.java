/*
 * Runs a trader's window on both sides: the server builds the handler from a trader and trade
 * entries, bakes them for the current game time and publishes the result and the trader's entity
 * id as synced properties, the only state the client's handler gets. The client sends Trade
 * messages; the server checks each against its own current list, moves cinders and items, and sets
 * the updated list to sync it.
 */
package garbevan.prominentbase.client.gui;

import garbevan.prominentbase.ProminentBase;
import garbevan.prominentbase.data.cinders.CindersHelper;
import garbevan.prominentbase.data.trade.BakedTradeList;
import garbevan.prominentbase.data.trade.SpecialPrices;
import garbevan.prominentbase.data.trade.TradeData;
import garbevan.prominentbase.data.trade.TradeDataListEntryType;

import io.wispforest.owo.client.screens.SyncedProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

public class CinderTraderScreenHandler extends class_1703 {

    public final SyncedProperty<BakedTradeList> trades = this.createProperty(BakedTradeList.class, BakedTradeList.EMPTY);
    /**
     * -1 until the server sets the trader's entity id.
     */
    public final SyncedProperty<Integer> serkonidId = this.createProperty(Integer.class, -1);

    /**
     * The unbaked entries, kept so that scheduled changes can be rebaked; empty on the client.
     */
    private final List<TradeDataListEntryType> tradeList;

    /**
     * A buy request: the row's index in the synced list and its checksum as the client saw it.
     */
    public record Trade(int index, int checksum) {}

    // Client side, made by the handler type's factory.
    public CinderTraderScreenHandler(int syncId, class_1661 inventory) {
        this(syncId, inventory, List.of(), null);
    }

    public CinderTraderScreenHandler(int syncId, class_1661 inventory, List<TradeDataListEntryType> tradeList, class_1297 trader) {
        super(ProminentBase.CINDER_TRADER, syncId);
        this.tradeList = tradeList;
        if (trader != null) {
            this.serkonidId.set(trader.method_5628());
            this.trades.set(BakedTradeList.bake(tradeList, now(inventory.field_7546)));
        }
        this.addServerboundMessage(Trade.class, this::trade);
    }

    // Game time in milliseconds.
    private static long now(class_1657 player) {
        // 20 ticks a second: tick 400 gives 20000 ms.
        return player.method_37908().method_8510() * 50;
    }

    // Computed from the trade's content, so that the client and the server agree.
    public static int getChecksum(TradeData trade) {
        // Stock is part of the hash, so a sale that lowers it changes the row's checksum and a
        // click made on the old list is refused.
        return Objects.hash(trade.priceCinders(), describe(trade.priceItems()), trade.rewardCinders(), describe(trade.rewardItems()),
                trade.group().method_15434(), trade.stock(), trade.specialPrice(), trade.confirmationRequired());
    }

    private static List<String> describe(List<class_1799> stacks) {
        return stacks.stream().map(it -> class_7923.field_41178.method_10221(it.method_7909()) + "*" + it.method_7947()).toList();
    }

    private void trade(Trade message) {
        var player = (class_3222) this.player();
        var current = this.trades.get();
        if (message.index() < 0 || message.index() >= current.trades().size()) return;

        var trade = current.trades().get(message.index());
        var specialPrice = SpecialPrices.get(trade);
        var inventory = player.method_31548();
        // Stock 0 means sold out; a negative stock never blocks. The special price comes last, so
        // takePayment runs only after every other check passed and canPay held.
        if (getChecksum(trade) != message.checksum() || trade.stock() == 0
                || CindersHelper.getCinders(player) < trade.priceCinders()
                || trade.priceItems().stream().anyMatch(it -> inventory.method_18861(it.method_7909()) < it.method_7947())
                || specialPrice != null && !(specialPrice.canPay(player) && specialPrice.takePayment(player))) {
            return;
        }

        // One net change: price 10 and reward 1 take 9, so 15 becomes 6.
        CindersHelper.addCinders(player, trade.rewardCinders() - trade.priceCinders());
        for (var price : trade.priceItems()) {
            var left = price.method_7947();
            // Takes from matching slots in order, matching by item alone: a price of 4 over stacks
            // of 3 and 5 takes 3, then 1.
            for (var stack : inventory.field_7547) {
                var taken = stack.method_7909() == price.method_7909() ? Math.min(left, stack.method_7947()) : 0;
                stack.method_7934(taken);
                left -= taken;
            }
        }
        for (var reward : trade.rewardItems()) {
            // Each reward is a copy, so the trade's own stack is neither handed out nor changed by
            // processReward.
            inventory.method_7398(specialPrice != null ? specialPrice.processReward(player, reward.method_7972()) : reward.method_7972());
        }

        // A copy that can be set, as bake builds its list with toList.
        var list = new ArrayList<>(current.trades());
        if (trade.stock() > 0) {
            list.set(message.index(), trade.withReducedStock(1));
        }
        // Setting a new list syncs it; the schedule is kept and its time left recounted from now.
        this.trades.set(new BakedTradeList(list, current.nextScheduledChange(), current.previousChange(), now(player)));
    }

    // Every server tick: the list is baked anew once its next scheduled change is due.
    @Override
    public void method_7623() {
        super.method_7623();
        var next = this.trades.get().nextScheduledChange();
        if (next.isPresent() && now(this.player()) >= next.get()) {
            this.trades.set(BakedTradeList.bake(this.tradeList, now(this.player())));
        }
    }
}
