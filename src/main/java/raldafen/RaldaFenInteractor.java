/*
 * Wires SignInFeature to the screen's route input and state output over two lifecycle windows. On
 * attach, ComposeUtils.bindCreateDestroy on the rib lifecycle carries two connections: feature
 * news mapped by NewsToEventMapper into output, and routes from input fed into the feature through
 * NullOutputMapper. When the view is created, StartStopAction binds the same feature to that view
 * through ComposeUtils.bindStartStop. Input and output are thus tied to the rib lifecycle, and the
 * view is tied only to its own lifecycle.
 */
package raldafen;

import com.badoo.mvicore.binder.ConnectionKt;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import app.signin.SignInFeature;

import app.signin3.NewsToEventMapper;
import app.signin3.NullOutputMapper;

import com.privovik.squire.ribs.auth_flow.kyc_flow.auth_choice.RaldaFenBuildParams;

import io.reactivex.ObservableSource;
import app.ui.util.ComposeUtils;
import com.badoo.mvicore.binder.Binder;
import com.badoo.ribs.core.Interactor;
import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.view.RibView;
import io.reactivex.functions.Consumer;
import kotlin.Pair;
import kotlin.Unit;

public final class RaldaFenInteractor extends Interactor {
    public final ObservableSource<RaldaFenRoute> input;
    public final Consumer<RaldaFenState> output;
    /**
     * Read by StartStopAction, which binds it to the view.
     */
    public final SignInFeature feature;

    public RaldaFenInteractor(
                                 BuildParams<RaldaFenBuildParams> buildParams,
                                 ObservableSource<RaldaFenRoute> input,
                                 Consumer<RaldaFenState> output,
                                 SignInFeature feature) {
        super(buildParams, feature);
        this.input = input;
        this.output = output;
        this.feature = feature;
    }

    @Override
    public void onAttach(Lifecycle ribLifecycle, Bundle savedInstanceState) {
        // The callback's argument is cast to Binder before both connections are bound to it.
        ComposeUtils.bindCreateDestroy(ribLifecycle, binder -> {
            Binder lifecycle = (Binder) binder;
            lifecycle.bind(ConnectionKt.using(new Pair<>(feature.getNews(), output), NewsToEventMapper.INSTANCE));
            lifecycle.bind(ConnectionKt.using(new Pair<>(input, feature), NullOutputMapper.INSTANCE));
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onViewCreated(RibView view, Lifecycle viewLifecycle) {
        // The RibView passed in must be a RaldaFenView, or this cast throws.
        ComposeUtils.bindStartStop(viewLifecycle, new StartStopAction(this, (RaldaFenView) view));
    }

}
