package calbevel;

import feature.Feature;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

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
