// The example: does the host game's part (not the mod's). It starts the stand-in game with the mod's
// entrypoints, gives the player cinders and items, puts a trader in the world, opens the cinder
// trader handler on a trade list file (argument; default examples/trades.json) and reads commands from standard input, one a line:
// tick N, draw X Y, click X Y [ctrl], player.
package example;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import garbevan.prominentbase.client.gui.CinderTraderScreenHandler;
import garbevan.prominentbase.data.cinders.CindersHelper;
import garbevan.prominentbase.data.trade.TradeDataListEntryType;
import java.io.*;
import java.nio.file.*;
import net.minecraft.*;

public class TraderExample {
    public static void main(String[] args) throws Exception {
        var game = class_310.start();
        var player = game.serverPlayer;
        String file = "examples/trades.json";
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--cinders" -> CindersHelper.addCinders(player, Integer.parseInt(args[++i]));
                case "--give" -> player.method_31548().method_7398(new class_1799(
                        class_7923.field_41178.method_10223(new class_2960(args[++i])), Integer.parseInt(args[++i])));
                default -> file = args[i];
            }
        }
        var trades = TradeDataListEntryType.LIST_CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString(Files.readString(Path.of(file))))
                .getOrThrow(false, error -> System.err.println("bad trade list: " + error));
        var trader = new class_1309(game.server, 2.15f);
        game.server.method_8649(trader);
        game.field_1687.method_8649(trader);
        game.open(new CinderTraderScreenHandler(1, player.method_31548(), trades, trader), class_2561.method_43470("Trader"));
        game.tick();
        var in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            var words = line.trim().split("\\s+");
            switch (words[0]) {
                case "tick" -> {
                    for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) game.tick();
                }
                case "draw" -> game.render(Integer.parseInt(words[1]), Integer.parseInt(words[2]), class_310.log);
                case "click" -> game.click(Integer.parseInt(words[1]), Integer.parseInt(words[2]), words.length > 3 && words[3].equals("ctrl"));
                case "player" -> System.out.println("cinders " + CindersHelper.getCinders(player) + ", inventory " + player.method_31548().field_7547);
                case "" -> { }
                default -> System.out.println("unknown command: " + line);
            }
        }
    }
}
