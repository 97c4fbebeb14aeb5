/*
 * Toothpick module body that binds a String qualified by FlowName to the constant auth_flow. The
 * builder installs it into each step's sub-scope, so any injection there that asks for the named
 * String receives that value.
 */
package calbevel;

import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.FlowName;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import toothpick.config.Module;

public final class FlowNameBindingModule extends Lambda implements Function1 {

	public static final FlowNameBindingModule instance;

	static {
		instance = new FlowNameBindingModule();
	}

	public FlowNameBindingModule() {
		super(1);
	}

	@Override
	public Object invoke(Object p1) {
		Module module = (Module) p1;
		Intrinsics.checkNotNullParameter((Object) module, "$this$module");
		module.bind(String.class).withName(FlowName.class).toInstance("auth_flow");
		return Unit.INSTANCE;
	}
}
