package app.callbacks;

import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;

import functions.SingleArgFunction;

import listeners.FailureListener;

import screens.FragmentCreator;

import tasks.CompletionSource;

// Holds two values whose roles depend on which callback is invoked.
public final class CallbackPair implements FragmentCreator, FailureListener {
    /**
     * Cast to SingleArgFunction in create and to CompletionSource in onFailure, so an instance
     * only works for the callback matching the types it was built with.
     */
    public final Object owner;
    public final Object payload;

    public CallbackPair(Object owner, Object payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public Object create(Object o) {
        // The argument passed to create is ignored; the stored payload is what goes to the
        // function held in owner.
        SingleArgFunction creator = (SingleArgFunction)owner;
        Object item = payload;
        return creator.invoke(item);
    }

    @Override
    public void onFailure(Exception e) {
        CompletionSource completionSource = (CompletionSource)owner;
        final CrashlyticsReportWithSessionId event = (CrashlyticsReportWithSessionId)payload;
        DataTransportCrashlyticsReportSender.b(completionSource, event, e);
    }
}
