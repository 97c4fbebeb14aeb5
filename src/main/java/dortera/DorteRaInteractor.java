/*
 * Wires the prompts feature to the parent and to the view. On attach, bindings that last as long
 * as the rib send feature news to the parent's output via NewsToOutput and parent input to the
 * feature via InputToWish. When the view is created it is stored and opened. StartStopListener
 * then adds the bindings between feature state, view wishes and featureCallback for the view's
 * started phase, and back presses close the stored view.
 */
package dortera;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import app.addtip.AddTipEventHandler;
import app.ui.VisibilityCallback;

import com.privovik.squire.data.ResourceProvider;
import com.privovik.squire.ribs.booking_flow.agreement_prompts.AgreementPrompt;
import com.privovik.squire.ribs.booking_flow.agreement_prompts.feature.DorteRaFeature;

import app.ui.util.ComposeUtils;

import java.util.List;

import dortera.InputToWish;
import dortera.NewsToOutput;
import com.badoo.mvicore.binder.Binder;
import com.badoo.mvicore.binder.ConnectionKt;
import com.badoo.ribs.core.Interactor;
import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.view.RibView;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DorteRaInteractor extends Interactor {
    public static final int $stable = 0;
    public final DorteRaFeature feature;
    public final ObservableSource<DorteRaContract.PromptsInput> input;
    public final Consumer<DorteRaContract.PromptsOutput> output;
    /**
     * Null until onViewCreated runs; before that, back presses are only consumed.
     */
    public VisibilityCallback activeView;
    /**
     * Receives the parent input while the view is started, through the binding StartStopListener
     * makes.
     */
    public final Consumer<DorteRaContract.PromptsInput> featureCallback;

    public DorteRaInteractor(BuildParams<List<AgreementPrompt>> buildParams, ObservableSource<DorteRaContract.PromptsInput> input, Consumer<DorteRaContract.PromptsOutput> output, DorteRaFeature feature, ResourceProvider resourceProvider) {
        super(buildParams, feature);
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        Intrinsics.checkNotNullParameter(input, "input");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(feature, "feature");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        this.input = input;
        this.output = output;
        this.feature = feature;
        this.featureCallback = new AddTipEventHandler(this, 5);
    }

    @Override
    public boolean handleBackPress() {
        VisibilityCallback visibilityCallback = this.activeView;
        if (visibilityCallback != null) {
            visibilityCallback.onClose();
        }
        return true;
    }

    @Override
    public void onAttach(Lifecycle ribLifecycle, Bundle bundle) {
        Intrinsics.checkNotNullParameter(ribLifecycle, "ribLifecycle");
        // Bindings kept for the whole life of the rib
        final class CreateDestroyBlock extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                Binder binder = (Binder) o;
                Intrinsics.checkNotNullParameter(binder, "$this$createDestroy");
                DorteRaInteractor interactor = DorteRaInteractor.this;
                // Feature news is mapped by NewsToOutput and pushed to the parent's output
                // consumer for the whole rib lifetime.
                binder.bind(ConnectionKt.using(new Pair<>(interactor.feature.getNews(), interactor.output), NewsToOutput.INSTANCE));
                // Parent input becomes feature wishes through InputToWish, whether or not a view
                // exists.
                binder.bind(ConnectionKt.using(new Pair<>(interactor.input, interactor.feature), InputToWish.INSTANCE));
                return Unit.INSTANCE;
            }

            public CreateDestroyBlock() {
                super(1);
            }
        }
        ComposeUtils.bindCreateDestroy(ribLifecycle, new CreateDestroyBlock());
    }

    @Override
    public void onViewCreated(RibView view, Lifecycle viewLifecycle) {
        DorteRaView dorteRaView = (DorteRaView) view;
        Intrinsics.checkNotNullParameter(dorteRaView, "view");
        Intrinsics.checkNotNullParameter(viewLifecycle, "viewLifecycle");
        // Stored first so a back press can reach this view, then opened so the card shows at once.
        this.activeView = dorteRaView;
        dorteRaView.onOpen();
        // Bindings that need the view follow the view lifecycle, not the rib's.
        ComposeUtils.bindStartStop(viewLifecycle, new StartStopListener(this, dorteRaView));
    }
}
