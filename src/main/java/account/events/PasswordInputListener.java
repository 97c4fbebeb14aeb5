/*
 * Text-change callback for the password input: each new string becomes an UpdatePassword wish
 * pushed into the owning view's relay. The callback returns Unit.
 */
package account.events;

import app.settings.password.PasswordStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PasswordInputListener extends Lambda implements Function1 {
	public final EditPasswordViewImpl viewImpl;
	public PasswordInputListener(EditPasswordViewImpl viewImpl){
		super(1);
		this.viewImpl = viewImpl;
	}

	public Object invoke(Object p) {
		String it = (String)p;
		Intrinsics.checkNotNullParameter(it, "it");
		viewImpl.relay.accept(new PasswordStore.Wish.UpdatePassword(it));
		return Unit.INSTANCE;
	}
}
