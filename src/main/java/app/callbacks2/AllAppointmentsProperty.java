/*
 * Exposes ApptByConfirmationResponse.allAppointments as a Kotlin property reference whose get
 * casts the receiver and returns getAllAppointments(), the JVM getter named in the signature
 * string.
 */
package app.callbacks2;

import com.privovik.squire.data.network.responses.ApptByConfirmationResponse;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class AllAppointmentsProperty extends PropertyReference1Impl {
    public static final AllAppointmentsProperty ALL_APPOINTMENTS = new AllAppointmentsProperty();

    public AllAppointmentsProperty() {
        super(ApptByConfirmationResponse.class, "allAppointments", "getAllAppointments()Ljava/util/List;", 0);
    }

    @Override
    public Object get(Object $this) {
        return ((ApptByConfirmationResponse) $this).getAllAppointments();
    }
}
