/*
 * Connects the required-information feature to its surroundings over two lifecycles. Back presses
 * become a Back wish and are always reported as handled. On attach, the rib lifecycle's
 * create/destroy bindings send the feature's news through RequiredInformationNewsMapper to the
 * output, and the input stream to the feature. On view creation, InteractorStartStopLambda binds
 * the feature and the view to each other over the view lifecycle.
 */
package requiredinfo;

import android.os.Bundle;
import com.badoo.mvicore.binder.ConnectionKt;

import androidx.lifecycle.Lifecycle;

import app.ui.util.ComposeUtils;
import com.badoo.mvicore.binder.Binder;
import com.badoo.ribs.core.builder.BuildParams;
import com.privovik.squire.ribs.auth_flow.required_information.RequiredInformationBuildParams;
import com.privovik.squire.ribs.auth_flow.required_information.feature.RequiredInformationFeature;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import zenrilor.NoOpEffectMapper;
import zenrilor.RequiredInformationNewsMapper;
import io.reactivex.ObservableSource;
import com.badoo.ribs.core.Interactor;
import com.badoo.ribs.core.view.RibView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.Unit;

public final class RequiredInformationInteractor extends Interactor {
    public final ObservableSource<RequiredInformationState> input;
    public final Consumer<RequiredInformationOutput> output;
    public final RequiredInformationFeature feature;

    public RequiredInformationInteractor(BuildParams<RequiredInformationBuildParams> buildParams, ObservableSource<RequiredInformationState> observable2, Consumer<RequiredInformationOutput> relay, RequiredInformationFeature requiredInformationFeature) {
        // The feature goes to the base Interactor before the parameter checks below run.
        super(buildParams, requiredInformationFeature);
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        Intrinsics.checkNotNullParameter(observable2, "input");
        Intrinsics.checkNotNullParameter(relay, "output");
        Intrinsics.checkNotNullParameter(requiredInformationFeature, "feature");
        this.input = observable2;
        this.output = relay;
        this.feature = requiredInformationFeature;
    }

    @Override
    public boolean handleBackPress() {
        this.feature.accept(RequiredInformationFeature.Wish.Back.INSTANCE);
        // Returning true consumes every back press here; whether the screen actually leaves is
        // decided by how the feature handles Back.
        return true;
    }

    @Override
    public void onAttach(Lifecycle ribLifecycle, Bundle bundle) {
        Intrinsics.checkNotNullParameter(ribLifecycle, "ribLifecycle");
        // Feature news goes to the output, the input goes to the feature.
        final class CreateDestroyBindings extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                Binder builder = (Binder) o;
                Intrinsics.checkNotNullParameter(builder, "$this$createDestroy");
                RequiredInformationInteractor interactor = RequiredInformationInteractor.this;
                // News is the feature's one-off output, as opposed to its state.
                ObservableSource news = interactor.feature.getNews();
                Consumer output = interactor.output;
                builder.bind(ConnectionKt.using(new Pair(news, output), RequiredInformationNewsMapper.INSTANCE));
                RequiredInformationInteractor interactor1 = RequiredInformationInteractor.this;
                ObservableSource input = interactor1.input;
                RequiredInformationFeature feature = interactor1.feature;
                builder.bind(ConnectionKt.using(new Pair(input, feature), NoOpEffectMapper.INSTANCE));
                return Unit.INSTANCE;
            }

            public CreateDestroyBindings() {
                super(1);
            }
        }
        // The bindings are tied to the rib lifecycle, not to the view lifecycle, so they keep
        // running when the view is recreated.
        ComposeUtils.bindCreateDestroy(ribLifecycle, new CreateDestroyBindings());
    }

    @Override
    public void onViewCreated(RibView ribView, Lifecycle viewLifecycle) {
        // A null ribView passes this cast and is caught by the check on the next line.
        RequiredInformationContract requiredInformationContract = (RequiredInformationContract) ribView;
        Intrinsics.checkNotNullParameter(requiredInformationContract, "view");
        Intrinsics.checkNotNullParameter(viewLifecycle, "viewLifecycle");
        // Each created view gets its own start/stop bindings, scoped to that view's lifecycle.
        ComposeUtils.bindStartStop(viewLifecycle, new InteractorStartStopLambda(this, requiredInformationContract));
    }
}
