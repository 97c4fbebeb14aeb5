package app.addtip;

import app.mapper.w_2;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import com.privovik.squire.ribs.appointment_details_flow.add_tip.feature.AddTipFeature;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import mapper.InputMapper;
import mapper.NewsMapper;
import app.ui.VisibilityCallback;

/**
 * Interactor for the add-tip RIB. The same input relay feeds the feature for the RIB's whole life
 * and the state handler only while the view is started.
 */
public final class AddTipInteractor extends q7.d_2 {
    public final nu.m_2<AddTipContract.AddTipInput> inputRelay;
    public final ru.e_2<AddTipContract.AddTipOutput> outputRelay;
    public final ru.e_2<AddTipContract.AddTipInput> stateRelay;
    public VisibilityCallback dismissListener;
    public final AddTipFeature feature;

    public AddTipInteractor(r7.b_2<AddTipContract.PresentationMode> buildParams,
            nu.m_2<AddTipContract.AddTipInput> inputRelay,
            ru.e_2<AddTipContract.AddTipOutput> outputRelay, AddTipFeature feature) {
        super(buildParams, feature);
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        Intrinsics.checkNotNullParameter(inputRelay, "input");
        Intrinsics.checkNotNullParameter(outputRelay, "output");
        Intrinsics.checkNotNullParameter(feature, "feature");
        this.inputRelay = inputRelay;
        this.outputRelay = outputRelay;
        this.feature = feature;
        // Handler kind 0 is bound to this instance, so a Cancel input closes whichever view is
        // attached at that time.
        this.stateRelay = new AddTipEventHandler(this, 0);
    }

    @Override
    public boolean e() {
        VisibilityCallback visibilityCallback = this.dismissListener;
        if (visibilityCallback != null) {
            visibilityCallback.onClose();
        }
        return true;
    }

    @Override
    public void f(Lifecycle ribLifecycle, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(ribLifecycle, "ribLifecycle");
        // Bindings kept from creation until destruction of the RIB
        final class CreateDestroyBindings extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                f7.b_2 createDestroy = (f7.b_2) obj;
                Intrinsics.checkNotNullParameter(createDestroy, "$this$createDestroy");
                // Feature news goes to the output relay and inputs go to the feature, from
                // creation until destruction of the RIB, independent of the view.
                createDestroy.b(w_2.R(new Pair<>(feature.news, outputRelay), NewsMapper.INSTANCE));
                createDestroy.b(w_2.R(new Pair<>(inputRelay, feature), InputMapper.INSTANCE));
                return Unit.INSTANCE;
            }

            public CreateDestroyBindings() {
                super(1);
            }
        }
        e.c_2.g(ribLifecycle, new CreateDestroyBindings());
    }

    @Override
    public void g(d8.a_2 view, Lifecycle viewLifecycle) {
        AddTipView addTipView = (AddTipView) view;
        Intrinsics.checkNotNullParameter(addTipView, "view");
        Intrinsics.checkNotNullParameter(viewLifecycle, "viewLifecycle");
        // The listener is stored before show() and before the start/stop bindings attach, so a
        // Cancel arriving after start can always close this view.
        this.dismissListener = addTipView;
        addTipView.show();
        e.c_2.w(viewLifecycle, new AddTipAttachAction(this, addTipView));
    }
}
