/*
 * Builds the view's bindings for one start-stop span. Feature output renders into the view through
 * ViewEventMapper, and view events go unchanged to the feature and to analytics. View events also
 * reach the output consumer through BackPressedEventMapper. The feature, analytics and output are
 * all read from the interactor it holds.
 */
package calbevel;

import com.badoo.mvicore.binder.Binder;
import com.badoo.mvicore.binder.ConnectionKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.Unit;

public final class ViewStartStopAction extends Lambda implements Function1 {

	public final CalbeVelInteractor interactor;

	public final CalbeVelView view;

	public ViewStartStopAction(CalbeVelInteractor interactor,CalbeVelView view) {
		super(1);
		this.interactor = interactor;
		this.view = view;
	}

	@Override
	public Object invoke(Object p1) {
		Binder lifecycleBuilder = (Binder) p1;
		Intrinsics.checkNotNullParameter((Object) lifecycleBuilder, "$this$startStop");
		lifecycleBuilder.bind(ConnectionKt.using(new Pair<>(interactor.feature, view), ViewEventMapper.INSTANCE));
		lifecycleBuilder.bind(new Pair<>(view, interactor.feature));
		lifecycleBuilder.bind(new Pair<>(view, interactor.analytics));
		lifecycleBuilder.bind(ConnectionKt.using(new Pair<>(view, interactor.output), BackPressedEventMapper.instance));
		return Unit.INSTANCE;
	}
}
