/*
 * Maps view events for the binding to the output consumer: BackPressed becomes
 * CreateAccountOutput.Back, and every other event yields null, which marks events that have no
 * output. One shared stateless instance serves every binding.
 */
package calbevel;

import com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.feature.CalbeVelFeature;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackPressedEventMapper extends Lambda implements Function1 {

	public static final BackPressedEventMapper instance;

	static {
		instance = new BackPressedEventMapper();
	}

	public BackPressedEventMapper() {
		super(1);
	}

	@Override
	public Object invoke(Object p1) {
		CalbeVelFeature.Event it = (CalbeVelFeature.Event) p1;
		Intrinsics.checkNotNullParameter(it, "it");
		if (it instanceof CalbeVelFeature.Event.BackPressed) {
			return CreateAccountOutput.Back.INSTANCE;
		}
		return null;
	}
}
