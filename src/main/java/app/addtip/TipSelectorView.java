/*
 * Renders the add-tip screen and turns its input into events. The constructor maps each of six tip
 * options to a button. It also wires button clicks, the Done action and the custom-amount text
 * watcher, all of which push ViewEvents into the actions relay that subscribe exposes. accept
 * draws each new ViewModel: checked button, enabled state, keyboard, custom field, percent labels,
 * header and detail text. The stored currency is read by CurrencyTextWatcher, which formats the
 * custom field only once a currency is known.
 */
package app.addtip;

import com.badoo.ribs.core.Node;
import com.jakewharton.rxrelay2.PublishRelay;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;

import com.privovik.SquireMOTW.R;
import com.privovik.common.utils.ViewUtils;
import com.privovik.squireui.buttons.SelectButton;
import com.google.android.material.textview.MaterialTextView;

import java.util.Currency;
import java.util.Iterator;
import java.util.Map;

import app.viewbinding.CalendarFormBinding;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class TipSelectorView
        implements AddTipView, ObservableSource<AddTipView.ViewEvent>, Consumer<AddTipView.ViewModel> {

    public final CalendarFormBinding binding;
    /**
     * A HashMap, so loops over it run in no fixed order; each loop below treats every button
     * alike, so the order has no effect.
     */
    public final Map<AddTipView.TipOption, SelectButton> buttons;
    public final ViewGroup root;
    /**
     * Every event of this view passes through this relay; a subscriber receives only events sent
     * after it subscribes.
     */
    public final PublishRelay<AddTipView.ViewEvent> actions;
    /**
     * Last model drawn, used to skip a model equal to it; cancelled models are never stored here.
     */
    public AddTipView.ViewModel lastState;
    /**
     * Set from each drawn model; while it is null, the text watcher leaves the custom field
     * untouched.
     */
    public Currency currency;

    public TipSelectorView(CalendarFormBinding binding,
            PublishRelay actionsRelay, int flags) {
        // Value 2 in flags means the relay argument was omitted, so a new PublishRelay replaces
        // it. TipBindingFactory passes null with 2 and so gets a fresh relay.
        actionsRelay = (flags&2) != 0? PublishRelay.create() : actionsRelay;

        this.binding = binding;
        this.actions = actionsRelay;

        this.buttons = MapsKt.hashMapOf(new Pair<>(AddTipView.TipOption.FIRST, ((SelectButton)
                binding.timeSelect)), new Pair<>(AddTipView.TipOption.SECOND, ((SelectButton)
                binding.dateSelect)), new Pair<>(AddTipView.TipOption.THIRD,
                        ((SelectButton)binding.durationSelect)), new Pair<>(AddTipView.TipOption.FORTH,
                        ((SelectButton) binding.scrollContainer)), new Pair<>(AddTipView.TipOption.NONE,
                        ((SelectButton) binding.selectionContainer)), new Pair<>(AddTipView.TipOption.CUSTOM,
                        ((SelectButton) binding.recyclerView)));

        this.root = binding.getContentLayout();
        binding.primaryButton.setOnClickListener(new ActionClickListener(this, 0));
        binding.closeButton.setOnClickListener(new ExtendedActionClickListener(this, 0));

        Iterator<Map.Entry<AddTipView.TipOption, SelectButton>> iterator = this.buttons.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry<AddTipView.TipOption, SelectButton> entry = iterator.next();
            // Each button gets a type-0 TipClickListener holding its own entry, so a click knows
            // which option it stands for.
            entry.getValue().setOnClickListener(new TipClickListener(entry, this, 0));
        }

        ((AppCompatEditText)binding.inputField).setImeOptions(6);
        ((AppCompatEditText)binding.inputField).setOnEditorActionListener(HideKeyboardOnDone.INSTANCE);
        ((AppCompatEditText)binding.inputField).addTextChangedListener(new CurrencyTextWatcher(this,
                binding));
    }

    @Override
    public ViewGroup getAndroidView() {
        return root;
    }

    @Override
    public void accept(AddTipView.ViewModel stateIn) {
        AddTipView.ViewModel vm = (AddTipView.ViewModel)stateIn;
        AddTipView.TipOption custom = AddTipView.TipOption.CUSTOM;

        Intrinsics.checkNotNullParameter(vm, "vm");
        // Equal or cancelled models skip all drawing, including the currency update.
        if (!Intrinsics.areEqual(lastState, vm) && !vm.cancelled) {
            boolean bl = this.currency == null;
            this.currency = vm.currency;
            // When no currency was known before, the field's text is written back to itself, which
            // runs the watcher again. Text typed before the currency arrived, such as "15", then
            // gets formatted once the first model brings a currency.
            if (bl) {
                AppCompatEditText inputField = (AppCompatEditText)binding.inputField;
                inputField.setText(inputField.getText());
            }

            CalendarFormBinding binding2 = binding;
            AddTipView.TipOption selectedOption = vm.tipSelected;
            if (selectedOption == null) {
                clearSelection();
            } else {

                SelectButton button = buttons.get(selectedOption);

                if (button == null) {
                    Timber.Forest.e("Button should not be null: %s", button);
                } else if (!button.isChecked()) {
                    clearSelection();
                    button.setChecked(true);
                }

                if (selectedOption != custom) {
                    Context context = root.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "androidView.context");
                    ViewUtils.hideKeyboard(context, root);
                }
            }

            binding2.footerText.setText(vm.tipCalculation);
            boolean noTip;
            boolean showDetails;
            if (vm.tipSelected == custom) {
                ((SelectButton) binding2.recyclerView).setText("");
                ((AppCompatEditText) binding2.inputField).setVisibility(View.VISIBLE);
                if (vm.loading) {
                    Iterator<Map.Entry<AddTipView.TipOption, SelectButton>> iterator = buttons.entrySet().iterator();

                    while (iterator.hasNext()) {
                        Map.Entry<AddTipView.TipOption, SelectButton> entry = iterator.next();
                        entry.getValue().setEnabled(false);
                    }
                } else {
                    // The keyboard is opened only when the custom button was disabled before
                    SelectButton customButton = buttons.get(custom);
                    boolean openKeyboard;
                    // This is decided before the loop below re-enables every button; read after
                    // that loop, it would always find the custom button enabled.
                    if (customButton == null || customButton.isEnabled()) {
                        openKeyboard = false;
                    } else {
                        openKeyboard = true;
                    }

                    Iterator<Map.Entry<AddTipView.TipOption, SelectButton>> iterator = buttons.entrySet().iterator();

                    while (iterator.hasNext()) {
                        Map.Entry<AddTipView.TipOption, SelectButton> entry = iterator.next();
                        entry.getValue().setEnabled(true);
                    }

                    ((AppCompatEditText) binding2.inputField).requestFocus();

                    if (openKeyboard) {
                        Context context = binding.getContentLayout().getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
                        AppCompatEditText input = (AppCompatEditText)binding2.inputField;
                        Intrinsics.checkNotNullExpressionValue(input, "customTipInput");
                        ViewUtils.showKeyboard(context, input);
                    }
                }
            } else {
                Iterator<Map.Entry<AddTipView.TipOption, SelectButton>> iterator = buttons.entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry<AddTipView.TipOption, SelectButton> entry = iterator.next();
                    // Outside custom, loading disables every button and its absence enables them
                    // all. The custom field is then hidden and the custom button gets back its
                    // label.
                    entry.getValue().setEnabled(!vm.loading);
                }

                Context context = binding.getContentLayout().getContext();
                Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
                AppCompatEditText input = (AppCompatEditText)binding2.inputField;
                Intrinsics.checkNotNullExpressionValue(input, "customTipInput");
                ViewUtils.hideKeyboard(context, input);
                ((SelectButton) binding2.recyclerView).setText(R.string.tips_custom);
                ((AppCompatEditText) binding2.inputField).setVisibility(View.GONE);
            }

            // A non-empty list must hold at least four entries, since indices 0 to 3 are read.
            // Each label is the percentage followed by "%", so 15 shows as "15%".
            if (!vm.tipPercents.isEmpty()) {
                ((SelectButton) binding2.timeSelect).setText(vm.tipPercents.get(0).getPercentage() + "%");
                ((SelectButton) binding2.dateSelect).setText(vm.tipPercents.get(1).getPercentage() + "%");
                ((SelectButton) binding2.durationSelect).setText(vm.tipPercents.get(2).getPercentage() + "%");
                ((SelectButton) binding2.scrollContainer).setText(vm.tipPercents.get(3).getPercentage() + "%");
            }

            AddTipView.TipOption selected = vm.tipSelected;
            if (selected == AddTipView.TipOption.NONE) {
                noTip = true;
            } else {
                noTip = false;
            }

            boolean isCustom = selected == custom;
            int headerText;
            if (noTip) {
                headerText = R.string.no_tip;
            } else {
                headerText = R.string.add_tip;
            }

            // NONE gives the no_tip header and hides the detail text; CUSTOM gives add_tip and
            // hides it; FIRST gives add_tip and shows it.
            if (noTip || isCustom) {
                showDetails = false;
            } else {
                showDetails = true;
            }

            MaterialTextView detailedTip = binding2.footerText;
            Intrinsics.checkNotNullExpressionValue(detailedTip, "detailedTip");
            ViewUtils.setVisible(detailedTip, showDetails);
            binding2.headerText.setText(headerText);
            // Stored only after the whole model has been drawn.
            this.lastState = vm;
        }
    }

    @Override
    public ViewGroup getParentViewForChild(Node<?> child) {
        Intrinsics.checkNotNullParameter(child, "child");
        return this.root;
    }

    public final void clearSelection() {
        ((SelectButton)binding.timeSelect).setChecked(false);
        ((SelectButton)binding.dateSelect).setChecked(false);
        ((SelectButton)binding.durationSelect).setChecked(false);
        ((SelectButton)binding.scrollContainer).setChecked(false);
        ((SelectButton)binding.selectionContainer).setChecked(false);
        ((SelectButton)binding.recyclerView).setChecked(false);
    }

    public final int getCustomTipAmount() {
        String text = String.valueOf(((AppCompatEditText)binding.inputField).getText());
        // Every non-digit is stripped, so "$1,250" reads as 1250, while empty or digit-free text
        // becomes 0.
        Regex nonDigits = new Regex("\\D");
        String digitsOnly = nonDigits.replace(text, "");
        String number;
        if (StringsKt.isBlank(digitsOnly)) {
            number = "0";
        } else {
            number = digitsOnly;
        }

        Integer amount = StringsKt.toIntOrNull(number);
       // toIntOrNull gives null when the digits exceed int range. Values above Integer.MAX_VALUE /
       // 100 (21474836) also become 0, so callers can multiply the amount by 100 without
       // overflowing an int.
       return amount == null || amount.intValue() > Integer.MAX_VALUE / 100 ? 0 : amount.intValue();
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onOpen() {
    }

    @Override
    public void subscribe(Observer<? super AddTipView.ViewEvent> p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        this.actions.subscribe(p0);
    }

    public static final class Factory implements AddTipView.ViewFactory {
        @Override
        public Object invoke(Object o) {
            Void deps = (Void) o;
            // The dependencies argument is unused; the factory returns the shared
            // TipBindingFactory, the function that builds this view from a parent ViewGroup.
            return TipBindingFactory.INSTANCE;
        }
    }
}
