/*
 * Converts lists of ServiceTax to and from JSON with one Moshi adapter built at construction;
 * ServiceDaoImpl writes the taxes column through encodeTaxes and reads it back through the same
 * adapter.
 */
package app.service;

import com.privovik.common.data.service.storage.ServiceTax;

import okio.Buffer;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.List;

import com.squareup.moshi.Types;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

public final class ServiceTaxConverter
{
    public final JsonAdapter<List<ServiceTax>> taxesAdapter;

    public ServiceTaxConverter() {
        final Moshi.Builder builder = new Moshi.Builder();
        // newParameterizedType keeps the element type, so the adapter works on List of ServiceTax
        // rather than a raw list.
        final JsonAdapter adapter = builder.build().adapter(Types.newParameterizedType(List.class, ServiceTax.class));
        Intrinsics.checkNotNullExpressionValue(adapter, "Builder().build().adapte\u2026rviceTax::class.java)\n  )");
        this.taxesAdapter = (JsonAdapter<List<ServiceTax>>)adapter;
    }

    // Serializes the taxes to a JSON string
    public final String encodeTaxes(final List<ServiceTax> list) {
        Intrinsics.checkNotNullParameter(list, "taxes");
        // The JSON is written to an in-memory okio Buffer, so an IOException is not expected and
        // is rethrown as AssertionError; an empty list gives [].
        final Buffer buffer = new Buffer();
        try {
            this.taxesAdapter.toJson(JsonWriter.of(buffer), list);
        }
        catch (IOException e) {
            throw new AssertionError(e);
        }
        return buffer.readUtf8();
    }
}
