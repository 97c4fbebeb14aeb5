/*
 * Renders the code-entry screen and exposes its user actions as a stream of view events. The
 * constructor configures the code field once: input type, a completion listener, the success text,
 * an all-caps filter, a text watcher and initial focus. The listeners send into events, which
 * observers reach through subscribe. accept renders each view model by showing or hiding the
 * keyboard, setting the field state, dropping focus when the keyboard is hidden and re-arming the
 * close button for that model.
 */
package app.valrinix;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.text.InputFilter;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import com.badoo.ribs.core.Node;
import com.jakewharton.rxrelay2.PublishRelay;
import app.viewbinding.DualRootBinding;
import com.privovik.SquireMOTW.R;
import com.privovik.common.utils.ViewUtils;
import com.privovik.squireui.inputs.VerificationCodeTextfield;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class ValriNixView implements VerificationCodeContract, ObservableSource<VerificationCodeContract.ViewEvent> {
    public final DualRootBinding binding;
    public final PublishRelay<VerificationCodeContract.ViewEvent> events;
    public final ViewGroup root;

    // Bit 2 of flags asks for a fresh relay instead of the given one
    public ValriNixView(DualRootBinding binding, PublishRelay events, int flags) {
        // ValriNixViewFactory passes a null relay with flags 2, so that path always creates a new
        // relay; when the value-2 bit is clear, the given relay is stored as is.
        PublishRelay relay = (flags & 2) != 0 ? PublishRelay.create() : events;
        this.binding = binding;
        this.events = relay;
        // The root frame layout is both the screen's Android view and the parent for any child
        // node.
        this.root = (FrameLayout) binding.rootView;
        ((VerificationCodeTextfield) binding.divider).getInput().setInputType(528385);
        ((VerificationCodeTextfield) binding.divider).setCompletionListener(new CodeEnteredHandler(this));
        VerificationCodeTextfield verificationCodeTextfield = (VerificationCodeTextfield) binding.divider;
        String string = ViewUtils.context(binding).getResources().getString(R.string.appointment_found);
        Intrinsics.checkNotNullExpressionValue(string, "binding.context().resour…string.appointment_found)");
        verificationCodeTextfield.setSuccessText(string);
        EditText input = ((VerificationCodeTextfield) binding.divider).getInput();
        InputFilter[] filters = ((VerificationCodeTextfield) binding.divider).getInput().getFilters();
        Intrinsics.checkNotNullExpressionValue(filters, "fieldVerificationCode.input.filters");
        // plus returns a new array with AllCaps placed after the filters the field already had, so
        // the earlier filters keep applying and typed letters come out upper case.
        input.setFilters(ArraysKt.plus(filters, new InputFilter.AllCaps()));
        ((VerificationCodeTextfield) binding.divider).getInput().addTextChangedListener(new CodeTextWatcher(binding, this));
        ((VerificationCodeTextfield) binding.divider).getInput().requestFocus();
    }

    @Override
    public ViewGroup getAndroidView() {
        return this.root;
    }

    @Override
    public void accept(VerificationCodeContract.ViewModel o) {
        VerificationCodeContract.ViewModel vm = (VerificationCodeContract.ViewModel) o;
        Intrinsics.checkNotNullParameter(vm, "vm");
        // Keyboard visibility follows the model on every accept: the keyboard is shown on the code
        // input or hidden from the root.
        if (vm.keyboardIsShown) {
            ViewUtils.showKeyboard(ViewUtils.context(this.binding), ((VerificationCodeTextfield) this.binding.divider).getInput());
        } else {
            Context context = ViewUtils.context(this.binding);
            FrameLayout frameLayout = (FrameLayout) this.binding.rootView;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.root");
            ViewUtils.hideKeyboard(context, frameLayout);
        }
        ((VerificationCodeTextfield) this.binding.divider).setState(vm.codeState);
        DualRootBinding binding2 = this.binding;
        // Focus is cleared after the state is set, and only when the keyboard is hidden; a shown
        // keyboard keeps the existing focus.
        if (!vm.keyboardIsShown) {
            ((VerificationCodeTextfield) binding2.divider).getInput().clearFocus();
        }
        binding2.closeButton.setOnClickListener(new CodeFieldClickListener(vm, binding2, this));
    }

    @Override
    public ViewGroup getParentViewForChild(Node<?> child) {
        Intrinsics.checkNotNullParameter(child, "child");
        return getAndroidView();
    }

    @Override
    public void subscribe(Observer<? super VerificationCodeContract.ViewEvent> observer) {
        Intrinsics.checkNotNullParameter(observer, "p0");
        this.events.subscribe(observer);
    }

    /**
     * Ignores its argument and always returns the shared ValriNixViewFactory instance.
     */
    public static final class Factory implements VerificationCodeContract.ViewFactory {
        @Override
        public Function1 invoke(Object o) {
            return ValriNixViewFactory.INSTANCE;
        }
    }
}
