package app.mapping;

import app.valrinix.ValriNixContract;

import kotlin.jvm.functions.Function1;

// View events of the appointment lookup screen are not turned into wishes.
public final class IgnoreEventMapper implements Function1<ValriNixContract.ViewEvent, Object> {
    public static final IgnoreEventMapper INSTANCE = new IgnoreEventMapper();

    /**
     * Returns null for every event, so no view event of this screen produces a wish.
     */
    @Override
    public Object invoke(ValriNixContract.ViewEvent event) {
        return null;
    }
}
