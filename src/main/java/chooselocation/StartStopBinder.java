/*
 * Binds the choose-location view and feature for the view's start–stop span. Feature state goes to
 * the view through ChooseLocationStateMapper, and view events go to the feature unmapped. Feature
 * news goes to the view's newsConsumer, and view events also feed ChooseLocationWishLabels.
 */
package chooselocation;

import app.booking.chooselocation3.ChooseLocationWishLabels;
import app.chooselocation.ChooseLocationStateMapper;
import com.badoo.mvicore.binder.Binder;
import com.badoo.mvicore.binder.ConnectionKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StartStopBinder extends Lambda implements Function1 {
    public final ChooseLocationInteractor interactor;
    public final ChooseLocationContract view;

    public StartStopBinder(ChooseLocationInteractor chooseLocationInteractor, ChooseLocationContract chooseLocationContract) {
        super(1);
        this.interactor = chooseLocationInteractor;
        this.view = chooseLocationContract;
    }

    @Override // fw.l_2
    public Object invoke(Object obj) {
        Binder lifecycleBuilder = (Binder) obj;
        Intrinsics.checkNotNullParameter(lifecycleBuilder, "$this$startStop");
        // A new ChooseLocationStateMapper is created each time these bindings are built.
        lifecycleBuilder.bind(ConnectionKt.using(new Pair<>(this.interactor.feature, this.view), new ChooseLocationStateMapper()));
        lifecycleBuilder.bind(new Pair<>(this.view, this.interactor.feature));
        lifecycleBuilder.bind(new Pair<>(this.interactor.feature.getNews(), this.view.newsConsumer()));
        ChooseLocationContract view = this.view;
        lifecycleBuilder.bind(new Pair(view, ChooseLocationWishLabels.INSTANCE));
        return Unit.INSTANCE;
    }
}
