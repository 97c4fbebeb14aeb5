/*
 * Converts a service-id cart request to and from a JSON object with a single "id" key, whose value
 * becomes the request's serviceId. Reading walks the object key by key and skips any other key. It
 * requires "id" to appear with a non-null string. Writing always emits exactly that one key.
 */
package com.privovik.squire.data.features.cart.api

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** ADAPTER FOR [CartRequest.ServiceIdRequest] */
internal class CartRequest_ServiceIdRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<CartRequest.ServiceIdRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")
    private val serviceIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "serviceId")

    override fun toString(): String = "GeneratedJsonAdapter(CartRequest.ServiceIdRequest)"

    override fun fromJson(reader: JsonReader): CartRequest.ServiceIdRequest {
        var serviceId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here fails at once, while a missing key fails only after
                    // endObject, when serviceId is still null.
                    serviceId = serviceIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "serviceId", "id", reader
                    )
                }
                -1 -> {
                    // Unknown keys are skipped name and value together, so extra fields from the
                    // server never break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CartRequest.ServiceIdRequest(
            serviceId = serviceId ?: throw Util.missingProperty("serviceId", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CartRequest.ServiceIdRequest?) {
        // Writing never emits a bare JSON null; callers who need that wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        serviceIdAdapter.toJson(writer, value.serviceId)
        writer.endObject()
    }
}
