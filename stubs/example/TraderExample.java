// The example: plays the game's part: a trader's window on a trade file, commands from stdin.
package example;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import garbevan.prominentbase.client.gui.CinderTraderScreenHandler;
import garbevan.prominentbase.data.cinders.CindersHelper;
import garbevan.prominentbase.data.trade.*;
import java.io.*;
import java.nio.file.*;
import java.util.List;
import net.minecraft.*;

public class TraderExample {
    static final String USAGE = "usage: tick N | draw X Y | click X Y [ctrl] | player";
    public static void main(String[] args) throws Exception {
        var game = class_310.start();
        var player = game.serverPlayer;
        String file = "examples/trades.json";
        var height = 2.15f;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--cinders" -> CindersHelper.addCinders(player, Integer.parseInt(args[++i]));
                case "--give" -> player.method_31548().method_7398(new class_1799(item(args[++i]), Integer.parseInt(args[++i])));
                case "--trader-height" -> height = Float.parseFloat(args[++i]);
                default -> file = args[i];
            }
        }
        // A demo special price: all of the player's cinders.
        SpecialPrices.register("all_cinders", new SpecialPrice() {
            public List<class_1799> displayStacks() { return List.of(new class_1799(item("minecraft:blaze_powder"), 1)); }
            public boolean canPay(class_1657 player) { return CindersHelper.getCinders(player) > 0; }
            public boolean takePayment(class_3222 player) {
                CindersHelper.addCinders(player, -CindersHelper.getCinders(player));
                return true;
            }
        });
        var trades = TradeDataListEntryType.LIST_CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString(Files.readString(Path.of(file))))
                .getOrThrow(false, error -> System.err.println("bad trade list: " + error));
        var trader = new class_1309(game.server, height);
        game.server.method_8649(trader);
        game.field_1687.method_8649(trader);
        game.open(new CinderTraderScreenHandler(1, player.method_31548(), trades, trader), class_2561.method_43470("Trader"));
        game.tick();
        var in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            var words = line.trim().split("\\s+");
            try {
                switch (words[0]) {
                    case "tick" -> {
                        for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) game.tick();
                    }
                    case "draw" -> game.render(Integer.parseInt(words[1]), Integer.parseInt(words[2]), class_310.log);
                    case "click" -> game.click(Integer.parseInt(words[1]), Integer.parseInt(words[2]), words.length > 3 && words[3].equals("ctrl"));
                    case "player" -> System.out.println("cinders " + CindersHelper.getCinders(player) + ", inventory " + player.method_31548().field_7547);
                    default -> System.out.println(USAGE);
                }
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) { // a bad or missing number
                System.out.println(USAGE);
            }
        }
    }

    static class_1792 item(String id) { return class_7923.field_41178.method_10223(new class_2960(id)); }
}
