package garbevan.prominentbase.data.trade;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

/**
 * A contract for a non-standard trade cost: display stacks, an optional tooltip and warning (null
 * by default), a payment check and the taking of payment, plus a reward hook that by default
 * returns the reward unchanged.
 */
public interface SpecialPrice {
	List<class_1799> displayStacks();

	@Nullable
	default class_2561 priceTooltip() {
		return null;
	}

	@Nullable
	default class_2561 confirmationWarning(class_1657 player) {
		return null;
	}

	boolean canPay(class_1657 player);

	boolean takePayment(class_3222 player);

	default class_1799 processReward(class_3222 player, class_1799 reward) {
		return reward;
	}
}
