/*
 * Connects a ScrollFormBinding to the required-information feature. Text changes of the four
 * inputs, the close button and the primary button become wishes that are pushed into uiEvents, and
 * subscribe hands that relay to observers. accept writes a Loaded state back into the same inputs.
 * Text is written without listeners, so rendering a state does not echo back as change wishes.
 */
package requiredinfo;

import android.view.ViewGroup;

import app.viewbinding.ScrollFormBinding;

import com.badoo.ribs.core.Node;
import com.jakewharton.rxrelay2.PublishRelay;
import com.privovik.squire.ribs.auth_flow.required_information.feature.RequiredInformationFeature;

import io.reactivex.Observer;

/**
 * The required-information form: first and last name, e-mail and phone, Continue and close. The
 * binding's slots hold, in order, the e-mail input (nameInput), the first name (emailInput) and
 * the last name (addressInput).
 */
public final class RequiredInformationView implements RequiredInformationContract {
    public final ScrollFormBinding binding;
    public final PublishRelay<RequiredInformationFeature.Wish> uiEvents;

    @SuppressWarnings("unchecked")
    public RequiredInformationView(ScrollFormBinding binding, PublishRelay uiEvents, int defaultsMask) {
        this.binding = binding;
        // If bit 2 of defaultsMask is set, the given relay is ignored and a fresh one is made: a
        // mask of 2 creates a new relay, a mask of 0 keeps the passed relay.
        this.uiEvents = (defaultsMask & 2) != 0 ? PublishRelay.create() : uiEvents;
        // Each listener gets this view, so the text changes reach the relay that was chosen above.
        binding.emailInput.addOnTextChangedListener(new FirstNameChangedLambda(this));
        binding.addressInput.addOnTextChangedListener(new LastNameChangedLambda(this));
        binding.nameInput.addOnTextChangedListener(new EmailChangedLambda(this));
        // The phone input registers through its own addTextChangeListener call, not through
        // addOnTextChangedListener like the other three fields.
        binding.phoneInput.addTextChangeListener(new PhoneChangedLambda(this));
        // The lambda reads this.uiEvents, not the parameter, so Back goes to the relay that was
        // actually kept.
        binding.closeButton.setOnClickListener(v -> this.uiEvents.accept(RequiredInformationFeature.Wish.Back.INSTANCE));
        // Sending the primary button through handleImeAction means the button and any caller of
        // that method emit the same Continue wish.
        binding.primaryButton.setOnClickListener(v -> handleImeAction());
    }

    /** The keyboard's done or next action submits the form like Continue. */
    public void handleImeAction() {
        uiEvents.accept(RequiredInformationFeature.Wish.Continue.INSTANCE);
    }

    @Override
    public ViewGroup getAndroidView() {
        // The form's scroll root is both the view that gets attached and, below, the parent for
        // child nodes.
        return binding.scrollRoot;
    }

    @Override
    public ViewGroup getParentViewForChild(Node<?> child) {
        return binding.scrollRoot;
    }

    @Override
    public void subscribe(Observer<? super RequiredInformationFeature.Wish> observer) {
        // PublishRelay replays nothing, so an observer only gets the wishes emitted after it
        // subscribes.
        uiEvents.subscribe(observer);
    }

    @Override
    public void accept(RequiredInformationState.Loaded state) {
        // setTextNoListener keeps the text listeners silent here; without it, each render would
        // send the same values back as new change wishes.
        binding.emailInput.setTextNoListener(state.firstName);
        binding.addressInput.setTextNoListener(state.lastName);
        binding.nameInput.setTextNoListener(state.email);
        binding.phoneInput.setTextNoListener(state.phone);
        // The single editable flag locks or unlocks all four inputs together.
        binding.emailInput.setInputEnabled(state.editable);
        binding.addressInput.setInputEnabled(state.editable);
        binding.nameInput.setInputEnabled(state.editable);
        binding.phoneInput.setInputEnabled(state.editable);
        // The error message is shown only on the e-mail field, nameInput.
        binding.nameInput.setError(state.errorMessage);
        // The button needs validated and not submitting: validated true with submitting true
        // leaves it disabled, so Continue cannot be pressed again while a submit runs.
        binding.primaryButton.setEnabled(state.validated && !state.submitting);
    }
}
