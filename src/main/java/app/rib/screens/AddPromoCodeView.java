/*
 * Runs the add-promo-code action sheet. The constructor wires the bound views to listeners for
 * close, apply, keyboard Done and text changes, forces typed text to upper case, and puts a
 * VisibilityController over the card and background. User actions leave as UiEvents through one
 * PublishRelay, which subscribe exposes to observers. View models come in through accept, which
 * updates the loading indicator, the enabled state, the keyboard and the error text, but only
 * while the controller is not hidden. onOpen and onClose delegate to the controller, and onClose
 * also emits a Close event.
 */
package app.rib.screens;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import app.ui.VisibilityController;
import app.ui.VisibilityCallback;
import app.viewbinding.ActionSheetBinding;

import com.privovik.common.utils.ViewUtils;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.inputs.LabeledInput;

import io.reactivex.functions.Consumer;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import com.jakewharton.rxrelay2.PublishRelay;
import com.badoo.ribs.core.Node;
import app.rib.screens.PostLayoutRunnable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Acts as the sheet's contract, as an ObservableSource of UiEvents, as a Consumer of view models
 * and as the VisibilityCallback for its own close button.
 */
public final class AddPromoCodeView implements AddPromoCodeContract, ObservableSource<AddPromoCodeContract.UiEvent>, Consumer, VisibilityCallback {
    public final ActionSheetBinding binding;
    /**
     * Every UI event from this view passes through this relay, including those from
     * BackClickAction and onClose.
     */
    public final PublishRelay<AddPromoCodeContract.UiEvent> uiEvents;
    /**
     * Its hidden flag decides whether accept applies a view model at all.
     */
    public final VisibilityController sheetController;
    /**
     * Taken from binding.contentFrame; it is returned both as the root view and as the parent for
     * any child node.
     */
    public final ViewGroup rootView;
    /** What the close button calls: this view's own close, which hides the sheet. */
    public final VisibilityCallback closeCallback = this;

    /**
     * Ignores its argument and always supplies the shared AddPromoCodeBinder.
     */
    public static final class BinderProvider implements AddPromoCodeContract.BinderFactory {
        @Override
        public Object invoke(Object p0) {
            return AddPromoCodeBinder.Instance;
        }
    }

    // Bit 2 of defaults replaces the relay with a fresh one.
    public AddPromoCodeView(ActionSheetBinding binding, PublishRelay uiEvents, int defaults) {
        // For example, a defaults value of 2 takes a fresh relay and ignores uiEvents, while 0
        // keeps the passed relay as given.
        PublishRelay relay = (defaults & 2) != 0 ? PublishRelay.create() : uiEvents;
        this.binding = binding;
        this.uiEvents = relay;
        // binding.cardView is the sheet card and binding.footerFrame is its background; both are
        // handed to the VisibilityController below.
        CardView content = (CardView) binding.cardView;
        Intrinsics.checkNotNullExpressionValue(content, "binding.content");
        FrameLayout background = (FrameLayout) binding.footerFrame;
        Intrinsics.checkNotNullExpressionValue(background, "binding.background");
        // Built after this.uiEvents is assigned, so back clicks go to the relay that was actually
        // chosen, not to the raw parameter.
        BackClickAction backClickAction = new BackClickAction(this.uiEvents);
        this.sheetController = new VisibilityController(content, background, null, backClickAction, 4, null);
        this.rootView = (FrameLayout) binding.contentFrame;
        ((CloseButton) binding.closeButton).setOnClickListener(new CloseClickListener(binding, this, 0));
        ((PrimaryButton) binding.primaryAction).setOnClickListener(new ApplyClickListener(this, binding, 0));
        // Every listener and setting that follows applies to this input's inner EditText or to the
        // input itself.
        LabeledInput codeInput = (LabeledInput) binding.inputField;
        // 6 = EditorInfo.IME_ACTION_DONE
        codeInput.getEditText().setImeOptions(6);
        // Handles the Done action configured just above.
        codeInput.getEditText().setOnEditorActionListener(new EditorActionListener(this, binding));
        // setFilters replaces any filters already set on the EditText, leaving AllCaps as the only
        // one, so letters are upper-cased as they are typed.
        codeInput.getEditText().setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        // Registered after the filter, so the watcher sees text that is already upper case.
        codeInput.getEditText().addTextChangedListener(new PromoCodeTextWatcher(this));
        codeInput.setAlwaysDisplayError(true);
        // 4097 = text input with capital characters
        codeInput.setInputType(4097);
        // Posting defers the runnable until the input's message queue runs it, which is after this
        // constructor has returned.
        codeInput.post(new PostLayoutRunnable(this, 4));
    }

    @Override
    public ViewGroup getRootView() {
        return this.rootView;
    }

    @Override
    public void accept(Object o) {
        // Any object that is not a ViewModel fails this cast with ClassCastException.
        AddPromoCodeContract.ViewModel viewModel = (AddPromoCodeContract.ViewModel) o;
        Intrinsics.checkNotNullParameter(viewModel, "vm");
        // While the sheet is hidden, view models are dropped rather than queued, so a model that
        // arrives during that time is never applied.
        if (!this.sheetController.hidden) {
            ActionSheetBinding binding = this.binding;
            binding.processingIndicator.setLoading(viewModel.loading);
            View processing = binding.processingIndicator;
            Intrinsics.checkNotNullExpressionValue(processing, "processing");
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so the indicator keeps its layout space
            // when idle.
            processing.setVisibility(!viewModel.loading ? 4 : 0);
            LabeledInput codeInput = (LabeledInput) binding.inputField;
            boolean inputEnabled = codeInput.inputEnabled;
            boolean enabled = viewModel.enabled;
            // The input, the buttons and the keyboard change only when the enabled state flips, so
            // repeated models do not re-show the keyboard. For example, input enabled with
            // vm.enabled false disables the input and close button, sets apply to IdleDisabled and
            // hides the keyboard. The error text below is applied on every accepted model.
            if (inputEnabled != enabled) {
                codeInput.setInputEnabled(enabled);
                ((CloseButton) binding.closeButton).setEnabled(viewModel.enabled);
                ((PrimaryButton) binding.primaryAction).setState(viewModel.enabled ? PrimaryButton.ButtonState.Idle : PrimaryButton.ButtonState.IdleDisabled);
                this.toggleKeyboard(viewModel.enabled);
            }
            ((LabeledInput) binding.inputField).setError(viewModel.hasError ? viewModel.errorMessage : null);
        }
    }

    @Override
    public ViewGroup getParentView(Node<?> child) {
        Intrinsics.checkNotNullParameter(child, "child");
        // Every child node is placed in the same root view, whatever the child is.
        return this.getRootView();
    }

    /**
     * Showing first requests focus so the keyboard targets this EditText; hiding leaves focus
     * where it is.
     */
    public final void toggleKeyboard(boolean show) {
        EditText editText = ((LabeledInput) this.binding.inputField).getEditText();
        if (show) {
            editText.requestFocus();
            Context context = editText.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            ViewUtils.showKeyboard(context, editText);
        } else {
            Context context = editText.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            ViewUtils.hideKeyboard(context, editText);
        }
    }

    @Override
    public void onClose() {
        // The controller is updated before Close is emitted, so subscribers see the event after
        // the sheet has begun closing.
        this.sheetController.onClose();
        // The closed sheet sends Close, as its scrim does: the feature hands Dismissed to the parent, which pops the screen.
        this.uiEvents.accept(PromoCodeView.Event.Close.INSTANCE);
    }

    @Override
    public void onOpen() {
        this.sheetController.onOpen();
    }

    @Override
    public void subscribe(Observer<? super AddPromoCodeContract.UiEvent> observer) {
        Intrinsics.checkNotNullParameter(observer, "p0");
        // A PublishRelay passes on only events emitted after subscription, so earlier events are
        // not replayed.
        this.uiEvents.subscribe(observer);
    }
}
