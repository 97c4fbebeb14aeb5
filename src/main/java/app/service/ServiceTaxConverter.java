package app.service;

import com.privovik.common.data.service.storage.ServiceTax;

import f00.f_2;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.List;

import zt.c0_2;
import zt.o_2;
import zt.t_2;
import zt.z_2;

/**
 * Converts between a list of service taxes and the JSON text kept in the taxes column.
 */
public final class ServiceTaxConverter
{
    public final o_2<List<ServiceTax>> taxesAdapter;

    /**
     * One adapter is built here and shared. ServiceDaoImpl also uses it directly to read the taxes
     * column.
     */
    public ServiceTaxConverter() {
        final z_2.a_2 builder = new z_2.a_2();
        final o_2 adapter = new z_2(builder).b(c0_2.e(List.class, ServiceTax.class));
        Intrinsics.checkNotNullExpressionValue(adapter, "Builder().build().adapte\u2026rviceTax::class.java)\n  )");
        this.taxesAdapter = (o_2<List<ServiceTax>>)adapter;
    }

    // Serializes the taxes to a JSON string
    public final String encodeTaxes(final List<ServiceTax> list) {
        Intrinsics.checkNotNullParameter(list, "taxes");
        final f_2 buffer = new f_2();
        try {
            this.taxesAdapter.e(new t_2(buffer), list);
        }
        catch (IOException e) {
            // An IOException here counts as unexpected and surfaces as an AssertionError, so
            // callers never handle a checked exception.
            throw new AssertionError(e);
        }
        return buffer.A();
    }
}
