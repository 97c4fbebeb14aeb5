/*
 * Builds and runs a contact-and-payment form. The constructor installs a phone mask, attaches
 * listeners built with this view or its binding to each input and button, and subscribes to the
 * provider's enabled flow. accept() then pushes each view model into the widgets, prefilling
 * contact fields from the customer only while they are blank. UI events reach observers through
 * the relay that subscribe() exposes. ContactFormDepsFactory wraps a BooleanFlowProvider for the
 * form's dependencies.
 */
package booking.reserveandpay;

import android.content.Context;
import android.text.Editable;
import android.text.method.LinkMovementMethod;
import android.view.ViewGroup;
import android.widget.TextView;

import app.addtip.ActionClickListener;
import app.addtip.ExtendedActionClickListener;
import app.di.BooleanFlowProvider;
import app.feature.handlers.DispatchingConsumer;
import app.fragments.loading.ServiceDetailsClickListener;
import app.rib.screens.ClickListener2;
import app.signin.ClickHandler;
import app.ui.input.PhoneTextWatcher;

import app.viewbinding.ContactFormBinding;

import com.privovik.common.utils.ViewUtils;
import com.privovik.entities.Customer;
import com.privovik.squireui.inputs.LabeledInput;
import com.privovik.squireui.inputs.PhoneInput;
import com.privovik.squireui.utils.UiUtils;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import kotlin.text.StringsKt;

import ru.tinkoff.decoro.MaskImpl;
import ru.tinkoff.decoro.slots.PredefinedSlots;
import ru.tinkoff.decoro.slots.Slot;
import com.badoo.ribs.core.Node;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.jakewharton.rxrelay2.PublishRelay;
import ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser;
import ru.tinkoff.decoro.watchers.MaskFormatWatcher;
import timber.log.Timber;

public final class ContactFormView implements ContactFormContract,
        ObservableSource<ContactFormContract.ContactFormEvent>,
        Consumer<ContactFormContract.ContactFormViewModel> {
    /**
     * Despite its name, this is the provider whose enabledFlow() the constructor subscribes to;
     * deps holds the layout binding.
     */
    public final BooleanFlowProvider binding;
    public final ContactFormBinding deps;
    public final PublishRelay<ContactFormContract.ContactFormEvent> events;
    public boolean hasFocusedField;
    public final ViewGroup androidView;

    /**
     * Throws IllegalArgumentException when the phone input has no edit text, before the mask
     * watcher or any input listener is attached.
     */
    public ContactFormView(BooleanFlowProvider binding, ContactFormBinding deps, PublishRelay events, int defaults) {
        // bit 4 of defaults means no relay was passed in, so a new one is created
        PublishRelay relay = (defaults & 4) != 0 ? PublishRelay.create() : events;
        this.binding = binding;
        this.deps = deps;
        this.events = relay;
        hasFocusedField = true;
        androidView = deps.root;
        new UnderscoreDigitSlotsParser();
        // phone mask: every '_' becomes a digit slot, every other character a fixed one
        Slot[] slots = new Slot[14];
        for (int index = 0; index < 14; index++) {
            char charAt = "(___) ___-____".charAt(index);
            slots[index] = charAt == '_' ? PredefinedSlots.digit() : PredefinedSlots.hardcodedSlot(charAt);
        }
        MaskImpl mask = new MaskImpl(slots, true);
        MaskFormatWatcher watcher = new MaskFormatWatcher(mask);
        TextView editText = deps.phoneInput.getEditText();
        if (editText == null) {
            throw new IllegalArgumentException("text view cannot be null");
        }
        watcher.installOn(editText);
        // Removing and then re-adding leaves a single registration of the watcher on the field.
        editText.removeTextChangedListener(watcher);
        editText.addTextChangedListener(watcher);
        deps.firstNameInput.addOnTextChangedListener(new FirstNameChangeListener(this));
        deps.lastNameInput.addOnTextChangedListener(new LastNameChangeListener(this));
        deps.phoneInput.addTextChangeListener(new PhoneChangeListener(this));
        deps.emailInput.addOnTextChangedListener(new EmailChangeListener(this));
        deps.emailInput.getEditText().setOnEditorActionListener(new EmailEditorActionListener(deps));
        deps.cardLink.setOnClickListener(new ExtendedActionClickListener(this, 9));
        deps.cardInput.setCardValidCallbackListener(new CardValidListener(this));
        deps.cardInput.setOnCvcImeActionDoneListener(new CvcDoneListener(this, deps));
        deps.overlay.setOnClickListener(new ClickHandler(deps, 6));
        deps.continueButton.setOnClickListener(new ActionClickListener(this, 16));
        deps.phoneInput.getViewTreeObserver().addOnGlobalLayoutListener(new PhoneLayoutListener(deps));
        deps.payButton.setOnClickListener(new ClickListener2(this, deps, 5));
        deps.closeButton.setOnClickListener(new ExtendedActionClickListener(this, 9));
        deps.phoneInput.setShowAcceptButton(false);
        PhoneInput phoneInput = deps.phoneInput;
        PhoneTextCallback callback = new PhoneTextCallback(deps);
        // The phone field gets a second watcher alongside the mask, and it reports through a
        // PhoneTextCallback built on the binding.
        phoneInput.phoneField.addTextChangedListener(new PhoneTextWatcher(phoneInput, callback));
        deps.terms.setMovementMethod(LinkMovementMethod.getInstance());
        TextView terms = deps.terms;
        // The link movement method set above lets taps on the links that linkify marks in the
        // terms text be handled.
        UiUtils.linkify(terms);
        deps.overlay.setOnTouchListener(new OverlayTouchListener(this, 0));
        deps.phoneInput.setCountryVisibilityListener(new CountryVisibilityListener(deps));
        // Each value from enabledFlow goes to a DispatchingConsumer on the binding. Completion is
        // a no-op, and errors fall to RxJava's missing-handler default.
        binding.enabledFlow().subscribe(new DispatchingConsumer(deps, 12), Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // Runs last, after every listener is in place, so the initial focus lands on the pay
        // button rather than on a text field.
        deps.payButton.requestFocus();
    }

    /**
     * Clears focus from the overlay first, then asks ViewUtils to hide the keyboard for the root
     * view, and returns that call's result.
     */
    public final boolean hideKeyboard() {
        deps.overlay.clearFocus();
        Context context = androidView.getContext();
        return ViewUtils.hideKeyboard(context, androidView);
    }

    @Override
    public ViewGroup getAndroidView() {
        return androidView;
    }

    @Override
    public void accept(ContactFormContract.ContactFormViewModel vm) {
        ContactFormBinding deps = this.deps;
        deps.submitButton.setLoading(vm.loading);
        deps.headingText.setText(ViewUtils.formatText(deps, vm.heading));
        deps.summaryText.setText(vm.summary.resolve(ViewUtils.getContext(deps)));
        deps.cardLink.setText(vm.linkText);
        deps.cardLink.setCompoundDrawablesWithIntrinsicBounds(0, 0, vm.linkIcon, 0);
        // A collapsed summary is capped at 4 lines; an expanded one has the cap lifted to
        // Integer.MAX_VALUE.
        deps.summaryText.setMaxLines(vm.summaryExpanded ? Integer.MAX_VALUE : 4);
        Editable firstNameText = deps.firstNameInput.getEditText().getText();
        // Only a blank field is prefilled, so text the user has typed survives later models. A
        // null customer puts null into the field.
        if (firstNameText == null || StringsKt.isBlank(firstNameText)) {
            LabeledInput firstNameInput = deps.firstNameInput;
            Customer customer = vm.customer;
            firstNameInput.setTextNoListener(customer == null ? null : customer.getFirstName());
        }
        Editable lastNameText = deps.lastNameInput.getEditText().getText();
        if (lastNameText == null || StringsKt.isBlank(lastNameText)) {
            LabeledInput lastNameInput = deps.lastNameInput;
            Customer customer = vm.customer;
            lastNameInput.setTextNoListener(customer == null ? null : customer.getLastName());
        }
        Editable phoneText = deps.phoneInput.getEditText().getText();
        if (phoneText == null || StringsKt.isBlank(phoneText)) {
            Customer customer = vm.customer;
            // The phone prefill needs a customer phone, which is parsed with US as the default
            // region. For example, +1 212 555 0100 selects country 1 and sets 2125550100.
            if ((customer == null ? null : customer.getPhone()) != null) {
                try {
                    PhoneNumber number = PhoneNumberUtil.getInstance().parse(vm.customer.getPhone(), "US");
                    deps.phoneInput.selectCountry(String.valueOf(number.getCountryCode()));
                    deps.phoneInput.setTextNoListener(String.valueOf(number.getNationalNumber()));
                } catch (Exception e) {
                    Timber.Forest.w(e);
                }
            }
        }
        Editable emailText = deps.emailInput.getEditText().getText();
        if (emailText == null || StringsKt.isBlank(emailText)) {
            LabeledInput emailInput = deps.emailInput;
            Customer customer = vm.customer;
            emailInput.setTextNoListener(customer == null ? null : customer.getEmail());
        }
        // A true flag sets an error on the field; false clears it by passing null.
        if (vm.phoneError) {
            deps.phoneInput.setError("");
        } else {
            deps.phoneInput.setError(null);
        }
        if (vm.emailError) {
            deps.emailInput.setError("");
        } else {
            deps.emailInput.setError(null);
        }
        deps.payButton.setEnabled(vm.payEnabled);
        deps.payButton.setText(vm.payLabel.resolveToString(ViewUtils.getContext(deps)));
        // The hint is set again on every model, and then ViewUtils applies the model's card state
        // to the card input.
        deps.cardInput.getCardView().setCardHint("4242 4242 4242 4242");
        ViewUtils.applyCardState(deps.cardInput, vm.cardState);
        // This branch only disables the four contact inputs; when inputsEnabled is true, their
        // enabled state is left as it is.
        if (!vm.inputsEnabled) {
            deps.firstNameInput.setInputEnabled(false);
            deps.lastNameInput.setInputEnabled(false);
            deps.emailInput.setInputEnabled(false);
            deps.phoneInput.setInputEnabled(false);
        }
    }

    @Override
    public ViewGroup getParentViewForChild(Node<?> child) {
        return androidView;
    }

    @Override
    public void subscribe(Observer<? super ContactFormContract.ContactFormEvent> observer) {
        events.subscribe(observer);
    }

    /**
     * Casts its argument to BooleanFlowProvider, so any other type throws ClassCastException. It
     * returns a new ContactFormDepsAdapter on each call.
     */
    public static final class ContactFormDepsFactory implements ContactFormContract.DepsFactory {
        @Override
        public Object invoke(Object o) {
            BooleanFlowProvider deps = (BooleanFlowProvider) o;
            return new ContactFormDepsAdapter(deps);
        }
    }
}
