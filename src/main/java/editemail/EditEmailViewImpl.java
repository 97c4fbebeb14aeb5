/*
 * Android view for the edit-email node, built over a view binding that holds a title and a
 * LabeledInput. Text typed into the input goes through EmailChangeListener into the events relay,
 * and subscribers to this view observe that relay. Rendering a ViewModel writes the email back,
 * toggles the active state of the title and input, and sets or clears the input error.
 */
package editemail;

import android.text.Editable;
import android.view.ViewGroup;

import com.privovik.common.utils.ViewUtils;
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_email.feature.EditEmailFeature;
import com.privovik.squireui.inputs.LabeledInput;
import com.google.android.material.textview.MaterialTextView;
import com.jakewharton.rxrelay2.PublishRelay;

import com.privovik.squire.databinding.RibEditEmailBinding;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;
import com.badoo.ribs.core.Node;

public final class EditEmailViewImpl implements EditEmailView, ObservableSource<EditEmailFeature.Action>, Consumer<EditEmailView.ViewModel> {
    /**
     * PublishRelay, so subscribers receive only the actions emitted after they subscribe;
     * EmailChangeListener writes into it directly.
     */
    public final PublishRelay<EditEmailFeature.Action> events;
    public final RibEditEmailBinding binding;
    public final ViewGroup root;

    /**
     * The mask follows the Kotlin default-argument pattern; EditEmailViewInflater passes null with
     * mask 2, so every inflated view gets its own new relay.
     */
    public EditEmailViewImpl(final RibEditEmailBinding binding, PublishRelay<EditEmailFeature.Action> eventRelay, int mask) {
        // bit 2 of the mask: no relay was given, create one
        if ((mask & 2) != 0) {
            eventRelay = PublishRelay.create();
        }

        this.binding = binding;
        this.events = eventRelay;
        this.root = binding.getRoot();

        ((LabeledInput) binding.emailInput).addOnTextChangedListener(new EmailChangeListener(this));
    }

    @Override
    public ViewGroup getAndroidView() {
        return this.root;
    }

    @Override
    public void accept(EditEmailView.ViewModel vm) {
        Intrinsics.checkNotNullParameter(vm, "vm");
        RibEditEmailBinding zallaTo = this.binding;
        Editable text = ((LabeledInput) zallaTo.emailInput).getEditText().getText();
        // Text is replaced only when it differs from the model, so rendering an email equal to
        // what the field already holds leaves the field untouched.
        if (!Intrinsics.areEqual(text == null ? null : text.toString(), vm.email)) {

            ((LabeledInput) zallaTo.emailInput).getEditText().setText(vm.email);
        }

        MaterialTextView materialTextView = zallaTo.editEmailTitle;
        Intrinsics.checkNotNullExpressionValue(materialTextView, "editEmailTitle");
        ViewUtils.setActive(materialTextView, vm.isActive);
        LabeledInput labeledInput = (LabeledInput) zallaTo.emailInput;
        Intrinsics.checkNotNullExpressionValue(labeledInput, "emailInput");
        ViewUtils.setActive(labeledInput, vm.isActive);
        // setError gets a non-null argument only when emailError is true; false passes null.
        if (vm.emailError) {
            ((LabeledInput) zallaTo.emailInput).setError("");
        } else {
            ((LabeledInput) zallaTo.emailInput).setError(null);
        }

        ((LabeledInput) zallaTo.emailInput).setInputEnabled(vm.isActive);
    }

    @Override
    public ViewGroup getParentViewForChild(Node<?> router) {
        Intrinsics.checkNotNullParameter(router, "child");
        return this.getAndroidView();
    }

    @Override
    public void subscribe(Observer<? super EditEmailFeature.Action> observer) {
        Intrinsics.checkNotNullParameter(observer, "p0");
        this.events.subscribe(observer);
    }

    public static final class ViewFactoryImpl implements EditEmailView.ViewFactory {
        @Override
        public Object invoke(final Object nothing) {
            return EditEmailViewInflater.INSTANCE;
        }
    }
}
