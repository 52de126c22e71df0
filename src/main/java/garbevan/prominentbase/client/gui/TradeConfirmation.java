/*
 * Decides whether a trade click may go through and builds the warning tooltip lines for trades
 * that need confirmation; CinderTradeScreen calls both methods.
 */
package garbevan.prominentbase.client.gui;

import garbevan.prominentbase.data.trade.SpecialPrices;
import garbevan.prominentbase.data.trade.TradeData;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_310;

/**
 * -- Client-side presentation of trades that need confirmation.
 */
final class TradeConfirmation {

	private static final String IRREVERSIBLE_KEY = "prominent.gui.cinder_trade.confirm.irreversible";
	private static final String HINT_KEY = "prominent.gui.cinder_trade.confirm.hint";
	// -- Hint variant used on macOS.
	private static final String MAC_HINT_KEY = "prominent.gui.cinder_trade.confirm.hint.mac";

	private TradeConfirmation() {
	}

	/**
	 * -- Trades that need confirmation only go through with control held;
	 *    all other trades always do.
	 */
	static boolean allowsClick(TradeData trade, boolean controlDown) {
		// For example, a confirming trade clicked without control returns false, while a trade
		// that needs no confirmation returns true either way.
		return !trade.confirmationRequired() || controlDown;
	}

	// -- The special price's warning, or the standard one, followed by the modifier hint.
	static List<class_2561> warningLines(TradeData trade, class_1657 player) {
		var specialPrice = SpecialPrices.get(trade);
		// A special price may supply its own warning from the player's state; when there is no
		// special price or its warning is null, the irreversible text is used.
		class_2561 warning = specialPrice != null ? specialPrice.confirmationWarning(player) : null;
		if (warning == null) {
			warning = class_2561.method_43471(IRREVERSIBLE_KEY);
		}

		// class_310.field_1703 selects the macOS hint key declared above.
		var hint = class_2561.method_43471(class_310.field_1703 ? MAC_HINT_KEY : HINT_KEY);

		// Two lines, the warning first and then the hint, each with its own formatting.
		return List.of(
			warning.method_27661().method_27692(class_124.field_1061),
			hint.method_27692(class_124.field_1080)
		);
	}
}
