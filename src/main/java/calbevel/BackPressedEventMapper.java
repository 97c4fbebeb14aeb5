package calbevel;

import feature.Feature;
import functions.Function1;
import runtime.Intrinsics;
import runtime.Lambda;

/**
 * Maps BackPressed to Output.Back. Every other event yields null, so only back presses reach
 * Output through this mapper.
 */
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
		Feature.Event it = (Feature.Event) p1;
		Intrinsics.checkNotNullParameter(it, "it");
		if (it instanceof Feature.Event.BackPressed) {
			return Output.Back.INSTANCE;
		}
		return null;
	}
}
