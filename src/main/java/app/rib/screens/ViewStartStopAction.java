/*
 * Registers the promo code bindings that the interactor ties to the view's start-stop lifecycle.
 * Feature state flows to the view through PromoCodeStateMapper, and view events flow to the
 * feature through PromoCodeEventActionMapper and to ViewEventEmitter through PromoCodeEventMapper.
 * The parent's input stream is also connected, unmapped, to the interactor's resultRelay.
 */
package app.rib.screens;

import app.ui.events.ViewEventEmitter;
import app.promocode.mappers.PromoCodeEventActionMapper;
import app.promocode.mappers.PromoCodeEventMapper;
import app.promocode.mappers.PromoCodeStateMapper;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.badoo.mvicore.binder.Binder;
import com.badoo.mvicore.binder.ConnectionKt;
import io.reactivex.ObservableSource;

public final class ViewStartStopAction extends Lambda implements Function1 {

    public final AddPromoCodeInteractor interactor;
    public final PromoCodeView view;

    public ViewStartStopAction(
            AddPromoCodeInteractor interactor,
            PromoCodeView view) {
        super(1);
        this.interactor = interactor;
        this.view = view;
    }

    @Override
    public Object invoke(Object lifecycleBuilder) {
        // The argument must be a Binder, or this cast throws ClassCastException.
        Binder $this$startStop = (Binder) lifecycleBuilder;
        Intrinsics.checkNotNullParameter($this$startStop, "$this$startStop");
        Binder $this$bindCatching = $this$startStop;
        PromoCodeView x = view;
        $this$bindCatching.bind(ConnectionKt.using(new Pair(interactor.feature, x), PromoCodeStateMapper.INSTANCE));
        final Binder lifecycleBuilder2 = $this$startStop;
        PromoCodeView x2 = view;
        lifecycleBuilder2.bind(ConnectionKt.using(new Pair(x2, interactor.feature), PromoCodeEventActionMapper.INSTANCE));
        final Binder $this$bindCatching3 = $this$startStop;
        PromoCodeView x3 = view;
        $this$bindCatching3.bind(ConnectionKt.using(new Pair(x3, ViewEventEmitter.INSTANCE), PromoCodeEventMapper.INSTANCE));
        Binder $this$connect = $this$startStop;
        ObservableSource<PromoValidationInput> x4 = interactor.inputStream;
        // Unlike the feature path, which maps input through AppointmentValidationMapper for the
        // whole create-destroy span, this path passes each PromoValidationInput as it is, within
        // the start-stop span only.
        $this$connect.bind(new Pair(x4, interactor.resultRelay));
        return Unit.INSTANCE;
    }
}
