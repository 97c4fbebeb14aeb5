/*
 * Converts ConsentNoCustomerRequest to and from a JSON object with the keys firstName, lastName,
 * phone and email. fromJson accepts keys in any order and ignores unknown ones. It records in a
 * bitmask which fields appeared, so missing ones take their constructor defaults. toJson writes
 * the four fields in a fixed order.
 */
package com.privovik.squire.data.features.consent.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConsentNoCustomerRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConsentNoCustomerRequest>() {

    /**
     * selectName returns indexes 0 to 3 in this order, and both the when branches and the mask
     * bits rely on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName", "phone",
        "email")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "firstName")

    @Volatile
    private var constructorRef: Constructor<ConsentNoCustomerRequest>? = null

    override fun fromJson(reader: JsonReader): ConsentNoCustomerRequest {
        var firstName: String? = null
        var lastName: String? = null
        var phone: String? = null
        var email: String? = null
        // The mask starts with every bit set, and each field read clears its own bit, from bit 0
        // for firstName to bit 3 for email.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    firstName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    lastName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    phone = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    email = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If all four keys came, bits 0 to 3 are cleared and the mask is 0xfffffff0, so the plain
        // constructor runs; with only phone the mask is 0xfffffffb and the branch below runs.
        return if (mask0 == 0xfffffff0.toInt()) {
            ConsentNoCustomerRequest(
                firstName = firstName,
                lastName = lastName,
                phone = phone,
                email = email
            )
        } else {
            // Kotlin's default-argument constructor takes the four values, the mask and a marker,
            // and uses the default for each field whose bit is still set.
            val localConstructor: Constructor<ConsentNoCustomerRequest> =
                this.constructorRef ?:
                ConsentNoCustomerRequest::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                firstName,
                lastName,
                phone,
                email,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ConsentNoCustomerRequest?) {
        if (value == null) {
            // This adapter refuses a null request, so callers that may hold null need the nullSafe
            // wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.endObject()
    }

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("ConsentNoCustomerRequest").append(')') }
}
