/*
 * Builds and runs the client trade window. The handler's observable trade list and trader id feed
 * the layout. build lays out the background, cinder counter, group tabs, portrait, optional
 * countdown and one clickable row per trade in the current group. method_37432 runs every tick: it
 * rebuilds after a tab click, counts down the timer, and refreshes label colours, cycling icons
 * and confirmation tooltips. Labels and cycling icons add themselves to shared lists on mount and
 * remove themselves on dismount, so the tick only touches attached components.
 */
package garbevan.prominentbase.client.gui;

import garbevan.prominentbase.ProminentBase;
import garbevan.prominentbase.client.gui.components.AlignedEntityComponent;
import garbevan.prominentbase.client.gui.components.HoverableButtonContainer;
import garbevan.prominentbase.client.gui.components.ProgressBarComponent;
import garbevan.prominentbase.data.cinders.CindersHelper;
import garbevan.prominentbase.data.trade.BakedTradeList;
import garbevan.prominentbase.data.trade.SpecialPrices;
import garbevan.prominentbase.data.trade.TradeData;
import garbevan.prominentbase.data.trade.TradeDataListEntryType;

import io.wispforest.owo.ui.base.BaseOwoHandledScreen;
import io.wispforest.owo.ui.component.Components;
import io.wispforest.owo.ui.component.ItemComponent;
import io.wispforest.owo.ui.component.LabelComponent;
import io.wispforest.owo.ui.container.Containers;
import io.wispforest.owo.ui.container.FlowLayout;
import io.wispforest.owo.ui.container.ScrollContainer;
import io.wispforest.owo.ui.core.AnimatableProperty;
import io.wispforest.owo.ui.core.Color;
import io.wispforest.owo.ui.core.Component;
import io.wispforest.owo.ui.core.CursorStyle;
import io.wispforest.owo.ui.core.HorizontalAlignment;
import io.wispforest.owo.ui.core.OwoUIAdapter;
import io.wispforest.owo.ui.core.ParentComponent;
import io.wispforest.owo.ui.core.Positioning;
import io.wispforest.owo.ui.core.Sizing;
import io.wispforest.owo.ui.core.Surface;
import io.wispforest.owo.ui.core.VerticalAlignment;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_437;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CinderTradeScreen extends BaseOwoHandledScreen<FlowLayout, CinderTraderScreenHandler> {

    public static final class_2960 SCREEN_TEXTURE = ProminentBase.id("textures/gui/trader_screen.png");
    public static final class_2960 CINDERS_TEXTURE = ProminentBase.id("textures/gui/cinders.png");

    /**
     * Latest baked list; replaced by the observer and read by build, row clicks and the progress
     * bar supplier.
     */
    private BakedTradeList trades;

    /**
     * Captured by build so the observer and the deferred tick rebuild can clear and refill the
     * same root.
     */
    private FlowLayout rootComponent = null;

    /**
     * Reset from each new list's timestamp and reduced by 50 every tick; at zero or below the
     * countdown text is blanked.
     */
    private long remainingTime = 0;

    // Portrait scale, relative to a trader 2.15 blocks tall.
    private static final float PORTRAIT_BASE_SCALE = 0.125f;
    private static final float PORTRAIT_REFERENCE_HEIGHT = 2.15f;

    private LabelComponent nextChangeLabel = null;

    private LabelComponent cindersLabel = null;
    
    private AlignedEntityComponent<class_1309> traderDisplay = null;

    /**
     * Tab whose trades are listed; the observer moves it on (wrapping) to a group with trades.
     */
    private TradeData.TradeGroup currentGroup = TradeData.TradeGroup.BUY;
    /**
     * Groups present in the current list; tabs outside it draw texture state 3 and ignore clicks.
     * It stays empty until an observed update fills it.
     */
    private EnumSet<TradeData.TradeGroup> availableGroups = EnumSet.noneOf(TradeData.TradeGroup.class);

    /**
     * Set by a tab click and consumed on the next tick, so the rebuild runs in method_37432 rather
     * than inside the click callback.
     */
    private boolean forReset = false;

    public CinderTradeScreen(CinderTraderScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, class_2561.method_43473());

        this.trades = handler.trades.get();

        handler.trades.observe(it -> {
			this.trades = it;

			availableGroups = EnumSet.noneOf(TradeData.TradeGroup.class);
			for (var trade : it.trades()) {
				availableGroups.add(trade.group());
			}

			// Walks forward in enum declaration order from the current group until one with trades
			// is found, going back to the first group after the last. For example, if the current
			// group has no trades and the next declared one does, that one is selected.
			while(currentGroup != null && !availableGroups.contains(currentGroup)) {
				var nextIdx = currentGroup.ordinal() + 1;
				if (availableGroups.isEmpty()) {
					// -- No group with trades left to show.
					this.method_25419();
					return;
				}
				nextIdx %= TradeData.TradeGroup.values().length;

				currentGroup = TradeData.TradeGroup.values()[nextIdx];
			}

			// Full rebuild so tabs and rows match the new list and group; build also empties
			// confirmationRows before refilling it.
			rootComponent.clearChildren();
			build(rootComponent);

			// Set after build so the countdown restarts from the new list's timestamp.
			this.remainingTime = it.timestamp();
		});

        // Each new id is resolved to an entity in the client world; setPortraitEntity ignores a
        // null or non-class_1309 result.
        handler.serkonidId.observe(it -> this.setPortraitEntity(class_310.method_1551().field_1687.method_8469(it)));

        this.field_25269 = 1000000;
    }

    @NotNull
    @Override
    protected OwoUIAdapter<FlowLayout> createAdapter() {
        return OwoUIAdapter.create(this, Containers::verticalFlow);
    }

    @Override
    protected void method_37432() {
        // Deferred rebuild after a tab click; labels is cleared here before the old children are
        // dropped.
        if(this.forReset) {
            labels.clear();
            this.rootComponent.clearChildren();
            this.build(this.rootComponent);
            this.forReset = false;
        }

        if(nextChangeLabel != null) {
            // When the countdown has run out, the label is blanked; the cinder, colour, cycling
            // and tooltip updates below still run.
            if (this.remainingTime <= 0) {
                nextChangeLabel.text(class_2561.method_43473());
            } else {
                // Formats the remaining time plus 1000 before this tick's 50 is taken off, so 1500
                // remaining is formatted as 2500.
                var time = TradeDataListEntryType.Timed.formatTimeHumanReadable(this.remainingTime + 1000);

                this.remainingTime -= 50;

                nextChangeLabel.text(class_2561.method_43469("prominent.gui.cinder_trade.update_in", time));
            }
        }

        var cinders = CindersHelper.getCinders(class_310.method_1551().field_1724);
        if (cindersLabel != null) {
            cindersLabel.text(class_2561.method_43470("" + cinders));
        }

        // World time drives the cadence: label colours are re-checked every 10 ticks, cycling
        // icons advance every 20, and tooltips refresh every 10.
        if(class_310.method_1551().field_1687.method_8510() % 10 == 0) {
            for(var label : labels) {
                label.tick();
            }
        }

        if(class_310.method_1551().field_1687.method_8510() % 20 == 0) {
            for(var item : cyclingItems) {
                item.cycle();
            }
        }

        if(class_310.method_1551().field_1687.method_8510() % 10 == 0) {
            refreshConfirmationTooltips();
        }
    }

    @Override
    protected void build(FlowLayout rootComponent) {
        this.rootComponent = rootComponent;
        // Rows re-register as build runs, so entries from the previous layout are dropped first.
        confirmationRows.clear();

        rootComponent.surface(Surface.VANILLA_TRANSLUCENT);

        // Anchor derived from the screen size; every absolute position below is an offset from it.
        // For example, a 400x300 screen gives x = 112 and y = 179.
        var x = (field_22789 / 2) - 88;
        var y = (field_22790 / 2) + 29;

        // Main panel, a 240x224 region of the 512x512 atlas.
        rootComponent.child(Components.texture(SCREEN_TEXTURE, 0, 0, 240, 224, 512, 512)
            .positioning(Positioning.absolute(x - 64, y - 134))
        );

        // Second atlas region drawn at z 300, above the portrait at z 100.
        rootComponent.child(Components.texture(SCREEN_TEXTURE, 0, 304, 80, 96, 512, 512)
            .positioning(Positioning.absolute(x - 64, y - 100))
            .zIndex(300)
        );

        var cinders = CindersHelper.getCinders(class_310.method_1551().field_1724);

        cindersLabel = Components.label(class_2561.method_43470("" + cinders)).shadow(true);
        rootComponent.child(cindersLabel.positioning(Positioning.absolute(x - 35, y - 116)));

        // Tabs sit 60 apart; the fifth argument is the atlas u of each tab's texture strip.
        this.addGroupButton(rootComponent, x - 3, y - 140, 240, TradeData.TradeGroup.BUY);
        this.addGroupButton(rootComponent, x + 57, y - 140, 304, TradeData.TradeGroup.SELL);
        this.addGroupButton(rootComponent, x + 117, y - 140,368, TradeData.TradeGroup.TRADE);

        // Created before setPortraitEntity is called below, so that method's null check passes
        // during build.
        this.traderDisplay = AlignedEntityComponent.create(Sizing.fixed(200), null, 60f);
        rootComponent.child(traderDisplay
                .scale(PORTRAIT_BASE_SCALE)
                .positioning(Positioning.absolute(x - 130, y - 160))
                .zIndex(100)
        );

        this.setPortraitEntity(class_310.method_1551().field_1687.method_8469(this.field_2797.serkonidId.get()));

        // The countdown label and progress bar exist only when the list has a next scheduled
        // change.
        if(this.trades.nextScheduledChange().isPresent()) {
            nextChangeLabel = Components.label(class_2561.method_43473());
            nextChangeLabel.positioning(Positioning.absolute(4, 4));
            nextChangeLabel.shadow(true);
            rootComponent.child(nextChangeLabel);

            rootComponent.child(ProgressBarComponent.create(Color.BLACK, Color.WHITE, () -> {
                var nextChange = this.trades.nextScheduledChange().isPresent() ?
                        this.trades.nextScheduledChange().get() : 0;

                var prevChange = trades.previousChange().orElse(0L);

                // Elapsed fraction of the span between the previous and next change. For example,
                // next 6000, previous 0 and 1500 remaining gives 1 - 1500/6000 = 0.75.
                return 1f - ((float) this.remainingTime) / (nextChange - prevChange);
            }).sizing(Sizing.fixed(100), Sizing.fixed(4)).positioning(Positioning.absolute(8, 16)));
        }

        // A zero timestamp leaves the screen without any trade rows.
        if(this.trades.timestamp() == 0) {
            return;
        }

        // A 172x110 scrolling area around a vertical flow that grows with its rows.
        var container = Containers.verticalScroll(Sizing.fixed(172), Sizing.fixed(110),
                        Containers.verticalFlow(Sizing.fill(100), Sizing.content()));
        container.scrollbar(ScrollContainer.Scrollbar.vanillaFlat());
        container.positioning(Positioning.absolute(x - 2, y - 110));
        container.child().alignment(HorizontalAlignment.CENTER, VerticalAlignment.CENTER);

        this.trades.trades().forEach(it -> this.addTrade(container.child(), it));
        // Fills tooltips immediately instead of waiting for the next tick divisible by 10.
        refreshConfirmationTooltips();

        rootComponent.child(container);
    }

    private void setPortraitEntity(class_1297 entity) {
        if(this.traderDisplay == null) return;

        // A null entity or one that is not a class_1309 leaves the current portrait unchanged.
        if(!(entity instanceof class_1309 living)) return;

        this.traderDisplay.entity(living);

        // Shrink tall entities so they fit the portrait.
        var scale = PORTRAIT_BASE_SCALE * Math.min(1f, PORTRAIT_REFERENCE_HEIGHT / living.method_17682());
        // The scale only ever shrinks. For example, a method_17682 of 4.3 gives 0.125 * 2.15 / 4.3
        // = 0.0625, while anything at 2.15 or below keeps 0.125.
        this.traderDisplay.scale(scale);
    }

    private void addGroupButton(FlowLayout root, int x, int y, int u, TradeData.TradeGroup group) {
        // A 61x32 button whose texture state is 3 when the group has no trades, 2 when it is
        // selected, 1 when hovered and 0 otherwise. The checks run in that order, so a hovered
        // selected tab stays at 2.
        var container = HoverableButtonContainer.createHorizontal(Sizing.fixed(61), Sizing.fixed(32), SCREEN_TEXTURE, u, 0, 512, 512)
                        .textureSelector(it -> {
                            if(!availableGroups.contains(group)) return 3;

                            if (currentGroup == group) return 2;
                            if (it.isHovered()) return 1;
                            return 0;
                        }).onClick(it -> {
                            if(!availableGroups.contains(group)) return;

                            this.currentGroup = group;
                            // Only flags the rebuild; method_37432 performs it on the next tick.
                            this.forReset = true;
                        });

        container.cursorStyle(CursorStyle.HAND);

        root.child(container.positioning(Positioning.absolute(x, y)));
    }

    private void addTrade(FlowLayout root, TradeData trade) {
        // build passes every trade in the list, but only trades in the current group get a row.
        if (trade.group() != currentGroup) {
            return;
        }

        var container = HoverableButtonContainer.createHorizontal(Sizing.fixed(158), Sizing.fixed(25), SCREEN_TEXTURE, 0, 224, 512, 512)
                        .textureSelector(it -> {
                            if (it.isHovered()) return 1;
                            return 2;
                        }).onClick(it -> {
							// The result of class_437.method_25441() is passed as the controlDown
							// flag, so a row that needs confirmation ignores plain clicks.
							if (!TradeConfirmation.allowsClick(trade, class_437.method_25441())) return;
							// Index into the full list, not the filtered rows. indexOf matches by
							// equals, so equal trades resolve to the first occurrence.
							var tradeIndex = this.trades.trades().indexOf(trade);
                            this.field_2797.sendMessage(new CinderTraderScreenHandler.Trade(tradeIndex, CinderTraderScreenHandler.getChecksum(trade)));
                        });
        container.cursorStyle(CursorStyle.HAND);

        // Icons of this row, so confirmation lines can be added to their tooltips.
        var icons  = new ArrayList<ItemComponent>();

        var x = 6;
        var y = 4;

        // The price side starts at x 6. A cinder cost takes 20 pixels and its amount turns to the
        // unavailable colour when the player has fewer cinders than the price.
        if(trade.priceCinders() > 0) {
            this.addCinders(container, x, y, trade.priceCinders(), () -> CindersHelper.getCinders(class_310.method_1551().field_1724) < trade.priceCinders());
            x += 20;
        }

        var specialPrice = SpecialPrices.get(trade);
        var specialStacks = specialPrice != null ? specialPrice.displayStacks() : List.<class_1799> of();
        // A special price takes one slot however many display stacks it cycles through.
        var priceSlots = trade.priceItems().size() + (specialStacks.isEmpty() ? 0 : 1);

        var xd = 16;
        // Spacing tightens by 2 for each slot beyond three: 4 slots gives 14 and 5 gives 12.
        if(priceSlots > 3) {
            xd -= (priceSlots - 3) * 2;
        }

        if(!specialStacks.isEmpty()) {
            // -- Special prices are shown as an item cycling through their display stacks,
            // -- with the price's own tooltip if it has one.
            var cycling = new CyclingItemComponent(specialStacks, specialPrice.priceTooltip());
            container.child(cycling.positioning(Positioning.absolute(x, y)));
            icons.add(cycling);
            x += xd;
        }

        // Each price item is marked unavailable when the player's inventory method_18861 result
        // for its item is below the stack's count.
        for(var item : trade.priceItems()) {
            icons.add(this.addItem(container, x, y, item, () -> field_2797.player()
                    .method_31548()
                    .method_18861(item.method_7909()) < item.method_7947()));
            x += xd;
        }

        // Rewards always start at x 90, whatever width the price side used.
        x = 90;

        if(trade.rewardCinders() > 0) {
            // Reward amounts are never marked unavailable.
            this.addCinders(container, x, y, trade.rewardCinders(), () -> false);
            x += 20;
        }

        xd = 16;
        if(trade.rewardItems().size() > 3) {
            xd -= (trade.rewardItems().size() - 3) * 2;
        }

        for(var item : trade.rewardItems()) {
            icons.add(this.addItem(container, x, y, item, () -> false));
            x += xd;
        }

        root.child(container);

        if (trade.confirmationRequired()) {
            // -- Items in confirming trades carry extra lines in their tooltips,
            // -- so take over tooltip generation from the auto-generated one.
            icons.forEach(icon -> icon.setTooltipFromStack(false));
            confirmationRows.add(new ConfirmationRow(trade, container, icons));
        }
    }

    /**
     * Rebuilds every confirmation row's tooltips from the current player, whose state is passed to
     * the warning; returns without changes when there is no client player.
     */
    private void refreshConfirmationTooltips() {
        var player = class_310.method_1551().field_1724;
        if (player == null) return;

        // The tooltip context is chosen by a client option flag and only affects the stack-derived
        // lines.
        var context = class_310.method_1551().field_1690.field_1827
                ? class_1836.field_41071
                : class_1836.field_41070;

        for (var row : confirmationRows) {
            var warning = TradeConfirmation.warningLines(row.trade(), player);

            // -- The row itself shows only the warning lines.
            row.container().tooltip(warning);

            for (var icon : row.icons()) {
                var lines = new ArrayList<class_2561>();
                // A cycling icon with a fixed tooltip keeps that single line instead of its
                // stack's lines; the warning lines are appended in either case.
                if (icon instanceof CyclingItemComponent cycling && cycling.fixedTooltip != null) {
                    lines.add(cycling.fixedTooltip);
                } else {
                    lines.addAll(icon.stack().method_7950(player, context));
                }
                lines.addAll(warning);
                icon.tooltip(lines);
            }
        }
    }

    /**
     * Links a trade to its row and icons so their tooltips can be refreshed without rebuilding the
     * layout.
     */
    private record ConfirmationRow(TradeData trade, HoverableButtonContainer container, List<ItemComponent> icons) {}

    /**
     * A 16x16 cinder icon with the amount centred in a 30-wide label beneath it; the label's
     * colour is re-evaluated by the tick.
     */
    private void addCinders(FlowLayout root, int x, int y, int cinders, Supplier<Boolean> unavailable) {
        root.child(Components.texture(CINDERS_TEXTURE, 0, 0, 16, 16, 16, 16)
                .positioning(Positioning.absolute(x, y)));

        root.child(new DynamicColorLabel(class_2561.method_43470("" + cinders), () -> {
            if(unavailable.get()) {
                return Color.ofRgb(0xD09681);
            }

            return Color.WHITE;
        }).horizontalTextAlignment(HorizontalAlignment.CENTER)
                .shadow(true)
                .horizontalSizing(Sizing.fixed(30))
                .positioning(Positioning.absolute(x + 2, y + 10)));
    }

    private ItemComponent addItem(FlowLayout root, int x, int y, class_1799 item, Supplier<Boolean> unavailable) {
        // Starts with stack-driven tooltips; addTrade turns these off for trades that need
        // confirmation.
        var component = Components.item(item).setTooltipFromStack(true);
        root.child(component.positioning(Positioning.absolute(x, y)));

        if(item.method_7947() == 1) {
            // Single items get no count label.
            return component;
        }

        // Count label at z 200 so it draws over the item.
        root.child(new DynamicColorLabel(class_2561.method_43470("" + item.method_7947()), () -> {
            if(unavailable.get()) {
                return Color.ofRgb(0xD09681);
            }

            return Color.WHITE;
        }).horizontalTextAlignment(HorizontalAlignment.CENTER)
                .shadow(true)
                .horizontalSizing(Sizing.fixed(30))
                .zIndex(200)
                .positioning(Positioning.absolute(x, y + 10)));

        return component;
    }

    /**
     * These lists are kept in step by the inner components' mount and dismount, and read by
     * method_37432.
     */
    private final List<DynamicColorLabel> labels = new ArrayList<>();
    private final List<CyclingItemComponent> cyclingItems = new ArrayList<>();
    /**
     * Filled by addTrade and emptied at the start of every build.
     */
    private final List<ConfirmationRow> confirmationRows = new ArrayList<>();

    /**
     * An item component that cycles through a depicted set of stacks.
     */
    private class CyclingItemComponent extends ItemComponent {

        private final List<class_1799> stacks;

        private final @Nullable class_2561 fixedTooltip;

        private int index = 0;

        /**
         * stacks must be non-empty because the first stack is shown at construction; addTrade only
         * creates this component when there are display stacks.
         */
        private CyclingItemComponent(List<class_1799> stacks, @Nullable class_2561 fixedTooltip) {
            super(stacks.get(0));
            this.stacks = stacks;
            this.fixedTooltip = fixedTooltip;

            if (fixedTooltip != null) {
                this.tooltip(fixedTooltip);
            } else {
                this.setTooltipFromStack(true);
            }
        }

        /**
         * Advances one stack and wraps around, so with three stacks the index runs 0, 1, 2, 0. A
         * single stack never changes.
         */
        private void cycle() {
            if(stacks.size() < 2) {
                return;
            }

            index = (index + 1) % stacks.size();
            this.stack(stacks.get(index));
        }

        @Override
        public void dismount(Component.DismountReason reason) {
            super.dismount(reason);
            cyclingItems.remove(this);
        }

        @Override
        public void mount(ParentComponent parent, int x, int y) {
            super.mount(parent, x, y);
            // Registering on mount means the tick only cycles icons that are attached.
            cyclingItems.add(this);
        }
    }


    /**
     * Label whose colour comes from a supplier, re-checked by the screen every 10 ticks while
     * mounted.
     */
    private class DynamicColorLabel extends LabelComponent {

        private final Supplier<Color> colorSupplier;

        protected DynamicColorLabel(class_2561 text, Supplier<Color> color) {
            super(text);

            this.colorSupplier = color;
            this.color(color.get());
        }

        private void tick() {
            var newColor = this.colorSupplier.get();
            // Compares by reference, so the colour is applied whenever the supplier returns a
            // different instance.
            if(this.color.get() != newColor) {
                this.color(newColor);
            }
        }

        @Override
        public void dismount(Component.DismountReason reason) {
            super.dismount(reason);
            labels.remove(this);
        }

        @Override
        public void mount(ParentComponent parent, int x, int y) {
            super.mount(parent, x, y);
            labels.add(this);
        }

        @Override
        public AnimatableProperty<Color> color() {
            return super.color();
        }
    }
}
