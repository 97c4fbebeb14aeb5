/*
 * Acts as the add-tip screen's view: it turns taps and text input into ViewEvents on a relay and
 * renders each ViewModel passed to accept. The constructor collects the six tip buttons into a
 * map, attaches the click handlers and the currency watcher, and posts a SelectTip(SECOND) event
 * 250 ms later. accept checks the selected tip's button, shows the custom input only for CUSTOM,
 * and schedules or cancels the delayed keyboard task to match. Subscribers get events through
 * subscribe, which forwards to the relay.
 */
package app.addtip;

import com.badoo.ribs.core.Node;
import com.jakewharton.rxrelay2.PublishRelay;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

import android.content.Context;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;

import com.privovik.SquireMOTW.R;
import com.privovik.common.utils.ViewUtils;
import com.privovik.squireui.buttons.SelectButton;
import com.privovik.squireui.indicators.ProcessingIndicator;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.Currency;
import java.util.Map;

import app.ui.VisibilityCallback;
import app.ui.VisibilityController;
import app.viewbinding.AddTipBinding;

public final class TipSectionController implements AddTipView, ObservableSource<AddTipView.ViewEvent>, VisibilityCallback {
    public final AddTipBinding binding;
    public final Map<AddTipView.TipOption, SelectButton> buttonsByTip;
    /**
     * Null until the first view model arrives; the currency watcher does nothing while it is null.
     */
    public Currency currency;
    public final PublishRelay<AddTipView.ViewEvent> events;
    /**
     * Held in a field so the same instance can be removed with removeCallbacks.
     */
    public final Runnable showKeyboardTask;
    public final VisibilityController visibilityHelper;
    public final ViewGroup root;

    public TipSectionController(AddTipBinding addTipBinding, PublishRelay<AddTipView.ViewEvent> eventRelay, int mask) {
        // Bit 2 of mask means no relay was supplied: a fresh PublishRelay is created and
        // eventRelay is ignored, which is how the inflater's null is handled.
        PublishRelay<AddTipView.ViewEvent> relay = (mask & 2) != 0 ? PublishRelay.create() : eventRelay;
        this.binding = addTipBinding;
        this.events = relay;
        CardView content = addTipBinding.content;
        FrameLayout background = addTipBinding.background;
        ResetTipAction resetTipAction = new ResetTipAction(this.events);
        // The visibility controller gets the card and the backdrop, plus a callback that emits
        // Back on this relay.
        this.visibilityHelper = new VisibilityController(content, background, null, resetTipAction);
        @SuppressWarnings("unchecked")
        Pair<AddTipView.TipOption, SelectButton>[] pairs = new Pair[6];
        pairs[0] = new Pair<>(AddTipView.TipOption.FIRST, addTipBinding.tip1);
        pairs[1] = new Pair<>(AddTipView.TipOption.SECOND, addTipBinding.tip2);
        pairs[2] = new Pair<>(AddTipView.TipOption.THIRD, addTipBinding.tip3);
        pairs[3] = new Pair<>(AddTipView.TipOption.FORTH, addTipBinding.tip4);
        pairs[4] = new Pair<>(AddTipView.TipOption.NONE, addTipBinding.tipNone);
        pairs[5] = new Pair<>(AddTipView.TipOption.CUSTOM, addTipBinding.tipCustom);
        // Maps each tip option to its button; used both to wire clicks and to find the button to
        // check in accept.
        this.buttonsByTip = MapsKt.hashMapOf(pairs);
        // Shows the keyboard for the custom tip input.
        this.showKeyboardTask = () -> {
            AppCompatEditText input = addTipBinding.customTipInput;
            InputMethodManager inputMethodManager = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
            }
        };
        this.root = addTipBinding.root;
        addTipBinding.applyButton.setOnClickListener(new ActionClickListener(this, 1));
        addTipBinding.closeButton.setOnClickListener(new TipClickHandler(addTipBinding, this, 0));
        for (Map.Entry<AddTipView.TipOption, SelectButton> entry : this.buttonsByTip.entrySet()) {
            entry.getValue().setOnClickListener(new TipClickListener(this, entry));
        }
        addTipBinding.customTipInput.addTextChangedListener(new CurrencyTextWatcher2(this, addTipBinding));
        // Preselects the second tip after 250 ms by emitting SelectTip(SECOND); the button is
        // checked only when a view model comes back with that selection.
        this.root.postDelayed(new SelectSecondTipRunnable(this), 250L);
    }

    /**
     * Unchecks all six tip buttons; used before checking a new one and when no tip is selected.
     */
    public final void clearSelection() {
        this.binding.tip1.setChecked(false);
        this.binding.tip2.setChecked(false);
        this.binding.tip3.setChecked(false);
        this.binding.tip4.setChecked(false);
        this.binding.tipNone.setChecked(false);
        this.binding.tipCustom.setChecked(false);
    }

    @Override
    public ViewGroup getParentViewForChild(Node<?> child) {
        return this.root;
    }

    @Override
    public ViewGroup getAndroidView() {
        return this.root;
    }

    @Override
    public void onOpen() {
        this.visibilityHelper.open();
    }

    @Override
    public void onClose() {
        this.visibilityHelper.close();
    }

    @Override
    public void accept(AddTipView.ViewModel obj) {
        AddTipView.ViewModel viewModel = (AddTipView.ViewModel) obj;
        // A cancelled model only stops a pending keyboard show; nothing else is rendered.
        if (viewModel.isCancelled) {
            this.root.removeCallbacks(this.showKeyboardTask);
            return;
        }
        // The first model with a currency re-runs the formatter on the current input.
        boolean z = true;
        if (this.currency != null) {
            z = false;
        }
        this.currency = viewModel.currency;
        if (z) {
            // Writing the same text back fires the watcher now that the currency is known, so
            // input typed earlier gets formatted.
            this.binding.customTipInput.setText(this.binding.customTipInput.getText());
        }
        AddTipBinding addTipBinding = this.binding;
        AddTipView.TipOption tipOption = viewModel.tipSelected;
        if (tipOption == null) {
            clearSelection();
        } else {
            SelectButton selectButton = this.buttonsByTip.get(tipOption);
            // A missing map entry is logged and the current selection is left as it is.
            if (selectButton == null) {
                Timber.Forest.e("Button should not be null: %s", selectButton);
            } else if (!selectButton.isChecked()) {
                clearSelection();
                selectButton.setChecked(true);
            }
        }
        addTipBinding.detailedTip.setText(viewModel.tipCalculation);
        // For CUSTOM the button label is blanked and the input made VISIBLE; otherwise the label
        // is restored and the input set to GONE.
        if (viewModel.tipSelected == AddTipView.TipOption.CUSTOM) {
            addTipBinding.tipCustom.setText("");
            addTipBinding.customTipInput.setVisibility(0);
            // While loading, any pending keyboard show is cancelled and hideKeyboard is called on
            // the input; otherwise the input takes focus and the keyboard task runs after 400 ms.
            if (viewModel.isLoading) {
                this.root.removeCallbacks(this.showKeyboardTask);
                Context context = this.binding.root.getContext();
                AppCompatEditText appCompatEditText = addTipBinding.customTipInput;
                ViewUtils.hideKeyboard(context, appCompatEditText);
            } else {
                addTipBinding.customTipInput.requestFocus();
                this.root.postDelayed(this.showKeyboardTask, 400L);
            }
        } else {
            this.root.removeCallbacks(this.showKeyboardTask);
            Context context2 = this.binding.root.getContext();
            AppCompatEditText appCompatEditText2 = addTipBinding.customTipInput;
            ViewUtils.hideKeyboard(context2, appCompatEditText2);
            addTipBinding.tipCustom.setText(R.string.tips_custom);
            addTipBinding.customTipInput.setVisibility(8);
        }
        // A non-empty list must hold at least four entries; the first four label tip1 to tip4, so
        // a percentage of 15 shows as 15%.
        if (!viewModel.tipPercents.isEmpty()) {
            addTipBinding.tip1.setText(viewModel.tipPercents.get(0).getPercentage() + "%");
            addTipBinding.tip2.setText(viewModel.tipPercents.get(1).getPercentage() + "%");
            addTipBinding.tip3.setText(viewModel.tipPercents.get(2).getPercentage() + "%");
            addTipBinding.tip4.setText(viewModel.tipPercents.get(3).getPercentage() + "%");
        }
        ProcessingIndicator processingIndicator = addTipBinding.processing;
        // Both the indicator's visibility and its loading state follow isLoading.
        ViewUtils.setVisible(processingIndicator, viewModel.isLoading);
        addTipBinding.processing.setLoading(viewModel.isLoading);
    }

    @Override
    public void subscribe(Observer<? super AddTipView.ViewEvent> observer) {
        this.events.subscribe(observer);
    }

    public static final class Factory implements AddTipView.ViewFactory {
        @Override
        public Object invoke(Object obj) {
            // Ignores its argument and always returns the shared inflater function.
            return AddTipBindingInflater.INSTANCE;
        }
    }
}
