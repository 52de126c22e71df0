/*
 * Checks that trade lists decode and bake on schedule, then plays whole sessions: a server handler
 * on a spawned trader is opened in the game, which is ticked, clicked and drawn. Each frame comes
 * back as text, one line per drawn element, so assertions search it for items, texts, texture
 * coordinates and colours, and the player's cinders and inventory are checked after trades.
 */
package garbevan.prominentbase;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import garbevan.prominentbase.client.gui.CinderTraderScreenHandler;
import garbevan.prominentbase.data.cinders.CindersHelper;
import garbevan.prominentbase.data.trade.*;
import java.util.*;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class CinderTradeTest {
    /**
     * A buy-group trade rewarding 3 bread, spliced into other trades' JSON.
     */
    static final String BREAD = "\"group\": \"buy\", \"reward_items\": [{\"id\": \"bread\", \"Count\": 3}]";
    final List<String> log = new ArrayList<>();
    class_310 game;
    CinderTraderScreenHandler handler;

    static List<TradeDataListEntryType> list(String json) {
        return TradeDataListEntryType.LIST_CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString(json)).getOrThrow(false, e -> {});
    }

    static class_1799 stack(String id, int count) { return new class_1799(class_7923.field_41178.method_10223(new class_2960(id)), count); }

    /**
     * Gives the player cinders and emeralds, spawns the trader in both worlds, opens the handler
     * on the server player's inventory and ticks once so the baked list reaches the client.
     */
    void open(String json, int cinders, int emeralds) {
        game = class_310.start();
        class_310.log = log::add;
        CindersHelper.addCinders(game.serverPlayer, cinders);
        game.serverPlayer.method_31548().method_7398(stack("emerald", emeralds));
        var trader = new class_1309(game.server, 2);
        game.server.method_8649(trader);
        game.field_1687.method_8649(trader);
        game.open(handler = new CinderTraderScreenHandler(1, game.serverPlayer.method_31548(), list(json), trader), class_2561.method_43470("T"));
        tick(1);
    }

    void tick(int n) { for (int i = 0; i < n; i++) game.tick(); }

    String draw(int x, int y) {
        var out = new StringBuilder();
        game.render(x, y, line -> out.append(line).append('\n'));
        return out.toString();
    }

    /**
     * Cinders, then the main inventory.
     */
    String player() { return CindersHelper.getCinders(game.serverPlayer) + " " + game.serverPlayer.method_31548().field_7547; }

    @Test
    void decodesAndBakesTradeLists() {
        // The first entry has no period, so it decodes as a single trade; its stock "x" is not a
        // number, yet it gets the default -1. The period of 20 ticks is read as 1000 ms.
        var entries = list("[{\"group\": \"sell\", \"stock\": \"x\"}, {\"period\": 20, \"sets\": [[{\"price_cinders\": 1}], [{\"price_cinders\": 2}]]}]");
        // At 400 ms the set is 400 / 1000 % 2 = 0, the next change 1000, the previous 0, and 600
        // ms are left.
        var before = BakedTradeList.bake(entries, 400);
        var first = before.trades().get(0);
        assertEquals(List.of(0, -1, "", false, "sell", "trade"), List.of(first.priceCinders(), first.stock(), first.specialPrice(),
                first.confirmationRequired(), first.group().method_15434(), before.trades().get(1).group().method_15434()));
        assertEquals(List.of(1, 600L, Optional.of(1000L), Optional.of(0L)), List.of(before.trades().get(1).priceCinders(),
                before.timestamp(), before.nextScheduledChange(), before.previousChange()));
        // At 1500 ms the second set is live and 500 ms remain until 2000.
        var after = BakedTradeList.bake(entries, 1500);
        assertEquals(List.of(2, 500L), List.of(after.trades().get(1).priceCinders(), after.timestamp()));
        // No timed entry means no schedule: -1.
        assertEquals(-1, BakedTradeList.bake(entries.subList(0, 1), 0).timestamp());
        // 5999 ms truncates to 5s.
        assertEquals(List.of("1h 02m 05s", "2m 05s", "5s"), List.of(3725000L, 125000L, 5999L).stream().map(TradeDataListEntryType.Timed::formatTimeHumanReadable).toList());
    }

    @Test
    void tradesAndRefusals() {
        // Price 10 cinders and 4 emeralds, reward 1 cinder and 3 bread, stock 2; the player starts
        // with 15 cinders and 8 emeralds.
        open("[{\"price_cinders\": 10, \"price_items\": [{\"id\": \"emerald\", \"Count\": 4}], \"reward_cinders\": 1, " + BREAD + ", \"stock\": 2}]", 15, 8);
        draw(0, 0);
        game.field_1755.method_25402(130, 80, 0); // the row was not hovered in the last frame
        game.click(130, 80, false);
        game.click(130, 80, false); // the client still has the old list: stale checksum
        // One sale: 15 - 10 + 1 = 6 cinders, and 8 - 4 emeralds.
        assertEquals("6 [minecraft:emerald x4, minecraft:bread x3]", player());
        tick(1);
        assertTrue(draw(0, 0).contains("text \"6\""));
        // 6 cinders are below the price of 10.
        game.click(130, 80, false); // can't pay
        CindersHelper.addCinders(game.serverPlayer, 20);
        // With 26 cinders the second sale leaves 17 and no emeralds, and the stock falls to 0.
        game.click(130, 80, false);
        game.serverPlayer.method_31548().method_7398(stack("emerald", 4));
        tick(1);
        game.click(130, 80, false); // sold out
        assertEquals("17 [minecraft:emerald x4, minecraft:bread x6]", player());
    }

    @Test
    void specialPriceWithConfirmation() {
        // paid[0] is what canPay answers; paid[1] records that takePayment ran.
        var paid = new boolean[2];
        SpecialPrices.register("soul", new SpecialPrice() {
            public List<class_1799> displayStacks() { return List.of(stack("nether_star", 1)); }
            public class_2561 confirmationWarning(class_1657 player) { return class_2561.method_43470("Soul bound"); }
            public boolean canPay(class_1657 player) { return paid[0]; }
            public boolean takePayment(class_3222 player) { return paid[1] = true; }
            public class_1799 processReward(class_3222 player, class_1799 reward) { reward.method_7933(1); return reward; }
        });
        open("[{\"special_price\": \"soul\", " + BREAD + ", \"confirmation_required\": true}]", 0, 0);
        // Hovering the row shows the display stack and the warning.
        var frame = draw(130, 80);
        assertTrue(frame.contains("item minecraft:nether_star x1") && frame.contains("(red) Soul bound | (gray) Hold C"), frame);
        // A ctrl click, refused while canPay is still false.
        game.click(130, 80, true);
        paid[0] = true;
        // Without ctrl nothing is bought, though canPay now holds, so takePayment has not run.
        game.click(130, 80, false);
        assertFalse(paid[1]);
        game.click(130, 80, true);
        // processReward added one bread to the 3.
        assertEquals("0 [minecraft:emerald x0, minecraft:bread x4]", player());
    }

    @Test
    void screenGroupsTabsAndColours() {
        // A confirmed buy at 10 cinders and a sell of 5 cinders, in separate groups.
        open("[{\"price_cinders\": 10, " + BREAD + ", \"confirmation_required\": true}, {\"reward_cinders\": 5, \"group\": \"sell\"}]", 0, 0);
        var frame = draw(130, 80);
        // Hovered, the row is drawn from uv 0,249 and only the buy group shows; unhovered it is
        // 0,274.
        assertTrue(frame.contains("at 117,69 uv 0,249") && frame.contains("bread") && !frame.contains("\"5\""), frame);
        assertTrue(frame.contains("at 229,39 uv 368,96") && frame.contains("cannot be undone | (gray) Hold C"), frame);
        assertTrue(draw(0, 0).contains("at 117,69 uv 0,274"));
        tick(10);
        assertTrue(draw(0, 0).contains("text \"10\" at 134,83 color #D09681"));
        game.click(180, 50, false);
        game.click(240, 50, false);
        // After these clicks the old group still shows until the next tick.
        assertTrue(draw(0, 0).contains("bread"));
        tick(1);
        frame = draw(0, 0);
        assertTrue(frame.contains("\"5\"") && !frame.contains("bread"), frame);
    }

    @Test
    void timedTradesRebakeAndClose() {
        var set = "[{\"group\": \"%s\", \"reward_items\": [{\"id\": \"%s\"}]}]";
        // Period 20 ticks with three sets: apple to buy, cookie to sell, then none.
        open("[{\"period\": 20, \"sets\": [" + set.formatted("buy", "apple") + ", " + set.formatted("sell", "cookie") + ", []]}]", 0, 0);
        var frame = draw(0, 0);
        assertTrue(frame.contains("apple") && frame.contains("Update in"), frame);
        for (int i = 0; i < 21; i++) game.field_1755.method_25393(); // no new list yet: the countdown ends
        CindersHelper.addCinders(game.serverPlayer, 7);
        // One more screen tick shows the cinders added since.
        game.field_1755.method_25393();
        assertTrue(draw(0, 0).contains("text \"7\""));
        tick(19);
        assertTrue(draw(0, 0).contains("cookie")); // sell (before buy) has trades
        // The third, empty set comes up and the window closes.
        tick(20);
        assertEquals("screen closed", log.get(log.size() - 1));
    }
}
