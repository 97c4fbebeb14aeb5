package chooselocation;

import android.os.Bundle;

import com.privovik.common.external.MapsNavigator;
import com.privovik.squire.ribs.booking_flow.choose_location.ChooseLocationBuilder;
import com.privovik.squire.ribs.booking_flow.choose_location.ChooseLocationInteractor$onViewCreated$2;
import com.privovik.squire.ribs.booking_flow.choose_location.ChooseLocationRouter;
import com.privovik.squire.ribs.booking_flow.choose_location.feature.ChooseLocationFeature;

import app.auth.actions.ActionConsumer;
import app.booking.util.FlagHolder;
import childrib.ChildRibOutput;
import app.feature.handlers.DispatchingConsumer;
import app.feature.handlers.FeatureEffectHandler;
import app.chooselocation.FeatureNewsToInputMapper;
import app.chooselocation.LocationInputToFeatureMapper;
import app.permissions.PermissionsInput;
import app.permissions.PermissionsOutput;

/**
 * Choose-location interactor. It binds feature, input, output and permission streams to the rib
 * and view lifecycles and decides how back presses are handled.
 */
public final class ChooseLocationInteractor extends q7.d_2 {
    public static final int DEFAULT_FLAG = 0;

    public ChooseLocationRouter router;
    public final nu.m_2<ChooseLocationFeatureContract.Input> input;
    public final ru.e_2<ChooseLocationFeatureContract.Output> output;
    public final ChooseLocationFeature feature;
    public final MapsNavigator mapsNavigator;
    public final ks.b_2<PermissionsInput> permissionSubject;
    public final ru.e_2<ChooseLocationFeature.News> featureEvents;
    public final ru.e_2<PermissionsOutput> permissionResults;
    public final ru.e_2<ChildRibOutput> dependenciesStream;

    public ChooseLocationInteractor(r7.b_2<ChooseLocationBuilder.Params> buildParams, nu.m_2<ChooseLocationFeatureContract.Input> input, ru.e_2<ChooseLocationFeatureContract.Output> output, ChooseLocationFeature feature, MapsNavigator mapsNavigator, FlagHolder shopNameHelper) {
        super(buildParams, feature);
        gw.j_2.e(buildParams, "buildParams");
        gw.j_2.e(input, "input");
        gw.j_2.e(output, "output");
        gw.j_2.e(feature, "feature");
        gw.j_2.e(mapsNavigator, "mapsNavigator");
        gw.j_2.e(shopNameHelper, "shopNameHelper");
        this.input = input;
        this.output = output;
        this.feature = feature;
        this.mapsNavigator = mapsNavigator;
        // Permission states sent to the permissions child. ChooseLocationDependencies.getStates
        // exposes it.
        this.permissionSubject = new ks.b_2<>();
        this.featureEvents = new FeatureEffectHandler(this, 7);
        this.permissionResults = new DispatchingConsumer(this, 8);
        this.dependenciesStream = new ActionConsumer(this, 13);
    }

    /**
     * router is assigned after construction. Reading it before then throws instead of returning
     * null.
     */
    public final ChooseLocationRouter getRouter() {
        ChooseLocationRouter chooseLocationRouter = this.router;
        if (chooseLocationRouter != null) {
            return chooseLocationRouter;
        }
        gw.j_2.m("router");
        throw null;
    }

    @Override // q7.d_2
    public void f(androidx.lifecycle.q_2 ribLifecycle, Bundle bundle) {
        gw.j_2.e(ribLifecycle, "ribLifecycle");
        final class CreateDestroyBlock extends gw.l_2 implements fw.l_2 {
            CreateDestroyBlock() {
                super(1);
            }

            @Override // fw.l_2
            public Object invoke(Object obj) {
                f7.b_2 lifecycleBuilder = (f7.b_2) obj;
                gw.j_2.e(lifecycleBuilder, "$this$createDestroy");
                ChooseLocationInteractor chooseLocationInteractor = ChooseLocationInteractor.this;
                lifecycleBuilder.b(a1.w_2.R(new uv.k_2<>(chooseLocationInteractor.feature.q, chooseLocationInteractor.output), FeatureNewsToInputMapper.INSTANCE));
                ChooseLocationInteractor chooseLocationInteractor2 = ChooseLocationInteractor.this;
                lifecycleBuilder.c(new uv.k_2<>(chooseLocationInteractor2.feature.q, chooseLocationInteractor2.featureEvents));
                ChooseLocationInteractor chooseLocationInteractor3 = ChooseLocationInteractor.this;
                lifecycleBuilder.b(a1.w_2.R(new uv.k_2<>(chooseLocationInteractor3.input, chooseLocationInteractor3.feature), LocationInputToFeatureMapper.INSTANCE));
                return uv.q_2.a;
            }
        }
        e.c_2.g(ribLifecycle, new CreateDestroyBlock());
    }

    @Override // q7.d_2
    public void g(d8.a_2 ribView, androidx.lifecycle.q_2 viewLifecycle) {
        ChooseLocationContract chooseLocationContract = (ChooseLocationContract) ribView;
        gw.j_2.e(chooseLocationContract, "view");
        gw.j_2.e(viewLifecycle, "viewLifecycle");
        e.c_2.w(viewLifecycle, new StartStopBinder(this, chooseLocationContract));
        viewLifecycle.a(new ChooseLocationInteractor$onViewCreated$2(chooseLocationContract));
    }

    @Override // q7.d_2
    public boolean e() {
        ChooseLocationFeature.Wish.HandleBack wish;
        // handlesBack is checked first, so a HandleBack wish is sent even during a transition.
        if (((ChooseLocationFeature.State) this.feature.b()).handlesBack) {
            wish = ChooseLocationFeature.Wish.HandleBack.INSTANCE;
            this.feature.e(wish);
            return true;
        } else if (!((ChooseLocationFeature.State) this.feature.b()).isTransitioning) {
            return false;
        } else {
            f50.a_2.a.a("Skipping back press while transitioning");
            return true;
        }
    }
}
