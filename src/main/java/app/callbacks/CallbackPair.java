package app.callbacks;

import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;

import kotlin.jvm.functions.Function1;

import com.google.android.gms.tasks.OnFailureListener;

import com.github.terrakok.cicerone.androidx.Creator;

import com.google.android.gms.tasks.TaskCompletionSource;

// Holds two values whose roles depend on which callback is invoked.
public final class CallbackPair implements Creator, OnFailureListener {
    /**
     * Cast to Function1 in create and to TaskCompletionSource in onFailure, so an instance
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
        Function1 creator = (Function1)owner;
        Object item = payload;
        return creator.invoke(item);
    }

    @Override
    public void onFailure(Exception e) {
        TaskCompletionSource completionSource = (TaskCompletionSource)owner;
        final CrashlyticsReportWithSessionId event = (CrashlyticsReportWithSessionId)payload;
        DataTransportCrashlyticsReportSender.b(completionSource, event, e);
    }
}
