/*
 * Android view of the step, built around a FormScreenBinding. The constructor wires each input and
 * the back button so that user actions become feature events pushed into one relay, and subscribe
 * hands that relay to observers. accept renders a ViewModel by setting the phone input's error and
 * the continue button's state. The first-name field passes focus to the last-name field, the phone
 * input starts on the device locale's country, and the keyboard is hidden before continue is sent.
 */
package calbevel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;

import app.reschedule.ViewClickListener;
import com.privovik.common.utils.ViewUtils;
import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.inputs.LabeledInput;
import com.privovik.squireui.inputs.PhoneInput;
import com.privovik.squireui.buttons.PrimaryButton.ButtonState;
import com.jakewharton.rxrelay2.PublishRelay;
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.feature.CalbeVelFeature;
import com.badoo.ribs.core.Node;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import setup.ViewSetupRunnable;

import java.util.Locale;

/**
 * Screen view. Every listener sends Feature events into one PublishRelay, and render maps the
 * ViewModel flags onto the phone input and continue button.
 */
public final class CalbeVelViewImpl implements CalbeVelView, ObservableSource<CalbeVelFeature.Event> {

	/**
	 * The ScrollView root of the binding, returned both as the Android view and as the parent for
	 * any child node.
	 */
	public final ViewGroup root;

	/**
	 * Events from every listener land here; because PublishRelay replays nothing, observers see
	 * only the events sent after they subscribe.
	 */
	public final PublishRelay<CalbeVelFeature.Event> events;

	public final FormScreenBinding binding;

	public CalbeVelViewImpl( FormScreenBinding binding, PublishRelay relay, int flags) {
		// Bit 2 replaces the passed relay with a new PublishRelay. The inflater always passes null
		// with 2, so events is set on that path.
		if ((flags & 2) != 0) {
			relay = PublishRelay.create();
		}
		this.binding = binding;
		this.events = relay;

		this.root = (ScrollView) binding.rootView;
		((LabeledInput) binding.spacer).addOnTextChangedListener(new FirstNameChangeListener(this));
		// The last-name edit text gets a freshly generated id so that the first-name field's
		// next-focus down, right and forward ids can point at it.
		int lastNameId = View.generateViewId();
		((LabeledInput) binding.secondaryInput).getEditText().setId(lastNameId);
		((LabeledInput) binding.spacer).getEditText().setNextFocusDownId(((LabeledInput) binding.secondaryInput).getEditText().getId());
		((LabeledInput) binding.spacer).getEditText().setNextFocusRightId(((LabeledInput) binding.secondaryInput).getEditText().getId());
		((LabeledInput) binding.spacer).getEditText().setNextFocusForwardId(((LabeledInput) binding.secondaryInput).getEditText().getId());
		((LabeledInput) binding.secondaryInput).addOnTextChangedListener(new LastNameChangeListener(this));
		PhoneInput phoneInput = (PhoneInput) binding.secondaryView;
		// Preselects the phone country from the default locale's country code.
		String country = Locale.getDefault().getCountry();
		Intrinsics.checkNotNullExpressionValue(country, "getDefault().country");
		phoneInput.selectCountryByCode(country);
		((PhoneInput) binding.secondaryView).addTextChangeListener(new PhoneNumberChangeListener(this));
		((PhoneInput) binding.secondaryView).setCountryVisibilityListener(new CountryVisibilityListener(binding));
		((PhoneInput) binding.secondaryView).getEditText().setOnEditorActionListener(new EditorActionHandler(this, 0));
		PrimaryButton continueButton = ((PrimaryButton) binding.submitButton);
		continueButton.setOnClickListener(new ViewClickListener(this, 2));
		((AppCompatImageView) binding.leadingView).setOnClickListener(new ViewClickHandler(binding, this, 0));
		// The setup is posted to the root's message queue, so it runs after the constructor has
		// returned rather than during it.
		this.root.post(new ViewSetupRunnable(binding, this, 2));
	}


	@Override
	public void accept(CalbeVelView.ViewModel vm) {
		CalbeVelView.ViewModel vm2 = (CalbeVelView.ViewModel) vm;
		Intrinsics.checkNotNullParameter(vm2, "vm");
		FormScreenBinding screenBinding = this.binding;
		PhoneInput phoneInput = (PhoneInput) (screenBinding.secondaryView);
		String error;
		// phoneError chooses between an empty error message and null as the value passed to
		// setError.
		if (vm2.phoneError) {
			error = "";
		} else {
			error = null;
		}

		phoneInput.setError(error);
		PrimaryButton continueButton = ((PrimaryButton) screenBinding.submitButton);
		ButtonState state;
		// Processing takes priority over readiness: processingContinue true gives Processing even
		// when readyToProceed is false. Otherwise, readyToProceed true gives Idle and false gives
		// IdleDisabled.
		if (vm2.processingContinue) {
			state = ButtonState.Processing;
		} else if (vm2.readyToProceed) {
			state = ButtonState.Idle;
		} else {
			state = ButtonState.IdleDisabled;
		}

		continueButton.setState(state);
	}

	/**
	 * Factory whose invoke ignores its argument and always returns the shared inflater, which
	 * builds the view from a parent ViewGroup.
	 */
	public static final class ViewFactoryImpl implements CalbeVelView.ViewFactory {

		@Override
		public Object invoke(Object p1) {
			Void ignored = (Void) p1;
			return CalbeVelViewInflater.instance;
		}
	}

	@Override
	public ViewGroup getAndroidView() {
		return root;
	}

	public ViewGroup getRoot() {
		return root;
	}

	@Override
	public ViewGroup getParentViewForChild(Node<?> child) {
		Intrinsics.checkNotNullParameter(child, "child");
		return getRoot();
	}

	@Override
	public void subscribe(Observer<? super CalbeVelFeature.Event> observer) {
		Intrinsics.checkNotNullParameter(observer, "p0");
		this.events.subscribe(observer);
	}

	/**
	 * Also called by the Done editor action; the keyboard is hidden before ContinueClicked is sent
	 * to the relay.
	 */
	public final void onContinueClicked() {
		Context context = ViewUtils.getContext(this.binding);
		PrimaryButton continueButton = ((PrimaryButton) this.binding.submitButton);
		Intrinsics.checkNotNullExpressionValue(continueButton, "binding.continueButton");
		ViewUtils.hideKeyboard(context, (View) continueButton);
		this.events.accept(CalbeVelFeature.Event.ContinueClicked.INSTANCE);
	}
}
