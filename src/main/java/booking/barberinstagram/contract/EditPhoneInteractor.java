/*
 * Connects the phone feature to the parent flow and to the view through MVICore binders. While the
 * node exists, the feature's news go out to the parent's event consumer and the parent's actions
 * come in as feature input. While the view is started, feature state is rendered into the view and
 * view news feed the feature. View news are also mapped to parent events. Each binder follows
 * either the create/destroy or the start/stop lifecycle, so its connections are dropped and made
 * again with that lifecycle.
 */
package booking.barberinstagram.contract;

import com.badoo.mvicore.binder.ConnectionKt;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_phone.feature.EditPhoneFeature;

import app.ui.util.ComposeUtils;
import com.badoo.mvicore.binder.Binder;
import kotlin.jvm.functions.Function1;
import io.reactivex.ObservableSource;
import com.badoo.ribs.core.builder.BuildParams;
import io.reactivex.functions.Consumer;
import kotlin.Pair;
import kotlin.Unit;
import ui.editphone.EditPhoneActionToFeature;
import ui.editphone.EditPhoneNewsSink;
import ui.editphone.EditPhoneStateToInfo;
import com.badoo.ribs.core.Interactor;
import com.badoo.ribs.core.view.RibView;

public final class EditPhoneInteractor extends Interactor {

    public final ObservableSource<InstagramInfoContract.InstagramInfoAction> input;
    public final Consumer<InstagramInfoContract.InstagramInfoEvent> output;
    public final EditPhoneFeature feature;

    public EditPhoneInteractor(BuildParams buildParams, ObservableSource<InstagramInfoContract.InstagramInfoAction> input, Consumer<InstagramInfoContract.InstagramInfoEvent> output, EditPhoneFeature feature) {
        super(buildParams, feature);
        this.input = input;
        this.output = output;
        this.feature = feature;
    }

    @Override
    public void onAttach(Lifecycle ribLifecycle, Bundle savedInstanceState) {
        // Bindings made here last from create to destroy of the node lifecycle, so they keep
        // running while the view is stopped or not yet created.
        ComposeUtils.bindCreateDestroy(ribLifecycle, new Function1() {
            @Override
            public Object invoke(Object o) {
                Binder binder = (Binder) o;
                binder.bind(ConnectionKt.using(new Pair<>(feature.getNews(), output), EditPhoneNewsSink.INSTANCE));
                binder.bind(ConnectionKt.using(new Pair<>(input, feature), EditPhoneActionToFeature.INSTANCE));
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onViewCreated(RibView view, Lifecycle viewLifecycle) {
        final EditPhoneView editPhoneView = (EditPhoneView) view;
        // These are bound again on every start and dropped on stop, so the view gets no state
        // while stopped. The cast above assumes the view factory only produces EditPhoneView
        // instances.
        ComposeUtils.bindStartStop(viewLifecycle, new Function1() {
            @Override
            public Object invoke(Object o) {
                Binder binder = (Binder) o;
                binder.bind(ConnectionKt.using(new Pair<>(feature, editPhoneView), EditPhoneStateToInfo.INSTANCE));
                binder.bind(new Pair<>(editPhoneView, feature));
                binder.bind(ConnectionKt.using(new Pair<>(editPhoneView, output), EditPhoneStateMapper.INSTANCE));
                return Unit.INSTANCE;
            }
        });
    }

}
