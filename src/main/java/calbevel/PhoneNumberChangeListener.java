/*
 * Turns each phone-number text change into a PhoneNumberChanged event that carries the new text,
 * and pushes it into the owning view's relay. A null text fails the check before anything is sent.
 */
package calbevel;

import com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.feature.CalbeVelFeature;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PhoneNumberChangeListener extends Lambda implements Function1 {

	public final CalbeVelViewImpl view;

	public PhoneNumberChangeListener(CalbeVelViewImpl view) {
		super(1);
		this.view = view;
	}

	@Override
	public Object invoke(Object p1) {
		String it = (String) p1;
		Intrinsics.checkNotNullParameter((Object) it, "it");
		this.view.events.accept(new CalbeVelFeature.Event.PhoneNumberChanged(it));
		return Unit.INSTANCE;
	}
}
