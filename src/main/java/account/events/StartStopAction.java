/*
 * Block run for the view's start-stop scope that links the password store and the view in both
 * directions.
 */
package account.events;

import com.badoo.mvicore.binder.ConnectionKt;

import app.locationsearch.mapping.LocationSearchStateMapper;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.badoo.mvicore.binder.Binder;

public final class StartStopAction extends Lambda implements Function1 {

	public final EditPasswordInteractor interactor;

	public final EditPasswordView view;

	public StartStopAction(EditPasswordInteractor interactor, EditPasswordView view) {
		super(1);
		this.interactor = interactor;
		this.view = view;
	}

	@Override
	public Object invoke(Object p) {
		Binder startStop = (Binder) p;
		Intrinsics.checkNotNullParameter(startStop, "$this$startStop");
		// Store states go through LocationSearchStateMapper into the view's ViewModel consumer.
		startStop.bind(ConnectionKt.using(new Pair(interactor.feature, view), LocationSearchStateMapper.INSTANCE));
		// Wishes from the view go to the store with no mapper, since the view already emits
		// PasswordStore.Wish.
		startStop.bind(new Pair(view, interactor.feature));
		return Unit.INSTANCE;
	}
}
