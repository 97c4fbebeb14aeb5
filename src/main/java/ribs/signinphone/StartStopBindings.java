/*
 * Describes the connections between the phone sign-in view, feature, analytics and interactor that
 * the interactor binds on the view lifecycle. Feature state flows to the view, and view events
 * flow to the feature, to analytics and to the interactor's own event consumer.
 */
package ribs.signinphone;

import com.badoo.mvicore.binder.ConnectionKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.badoo.mvicore.binder.Binder;

public final class StartStopBindings extends Lambda implements Function1 {
       public final SignInPhoneInteractor interactor;
       public final SignInPhoneView view;

        public StartStopBindings(SignInPhoneInteractor interactor, SignInPhoneView view) {
            super(1);
            this.interactor = interactor;
            this.view = view;
        }

        @Override // kotlin.jvm.functions.Function1
        public Object invoke(Object object0) {
            Binder startStop = (Binder)object0;
            Intrinsics.checkNotNullParameter(startStop, "$this$startStop");
            // Feature state is converted to the view's model by StateToViewModel and pushed to the
            // view.
            startStop.bind(ConnectionKt.using(new Pair<>(interactor.feature, this.view), StateToViewModel.INSTANCE));
            // The same ViewEventMapper turns view events into inputs for the feature here and into
            // inputs for analytics in the next binding.
            startStop.bind(ConnectionKt.using(new Pair<>(view, interactor.feature), ViewEventMapper.INSTANCE));
            startStop.bind(ConnectionKt.using(new Pair<>(view, interactor.signInPhoneAnalytics), ViewEventMapper.INSTANCE));
            // This connection has no mapper, so the interactor's consumer receives the view's
            // events unchanged.
            startStop.bind(new Pair<>(view, interactor.viewEventsStream));
            return Unit.INSTANCE;
        }
    }
