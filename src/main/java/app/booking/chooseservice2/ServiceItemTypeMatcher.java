package app.booking.chooseservice2;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * Accepts only AddonsTitleItem entries. The list and position do not affect the result.
 */
public final class ServiceItemTypeMatcher extends Lambda implements Function3 {

    public ServiceItemTypeMatcher() {
        super(3);
    }

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object obj, Object obj2, Object obj3) {
        List<? extends Object> list = (List) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(list, "$noName_1");
        return Boolean.valueOf(obj instanceof AddonsTitleItem);
    }
}
