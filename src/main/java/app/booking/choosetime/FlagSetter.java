package app.booking.choosetime;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class FlagSetter extends Lambda implements Function0 {

    public final BooleanRef flagHolder;

    /**
     * Each invoke sets c to true on the holder given at construction.
     */
    @Override
    public final Object invoke() {
        this.flagHolder.c = true;
        return Unit.a;
    }

    public FlagSetter(BooleanRef flagHolder) {
        super(0);
        this.flagHolder = flagHolder;
    }
}
