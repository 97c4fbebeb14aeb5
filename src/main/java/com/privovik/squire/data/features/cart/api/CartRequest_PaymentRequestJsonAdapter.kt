/*
 * Reads and writes CartRequest.PaymentRequest as JSON through Moshi while honoring the Kotlin
 * defaults of type, paymentToken, paymentCardId and isGooglePay. fromJson records in the bit mask
 * mask0 which of these defaulted keys appeared. When all four appeared, it calls the constructor
 * directly. Otherwise it calls the defaults-aware constructor by reflection and passes the mask,
 * so that keys never read take their defaults. amount has no default and is required on both
 * paths, and toJson writes all five keys in a fixed order.
 */
package com.privovik.squire.data.features.cart.api

import com.privovik.squire.data.features.cart.api.CartRequest.PaymentRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CartRequest_PaymentRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "amount",
            "paymentToken", "paymentCardId", "isGooglePay")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "amount")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "paymentToken")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "isGooglePay")

    @Volatile
    private var constructorRef: Constructor<PaymentRequest>? = null

    override fun fromJson(reader: JsonReader): PaymentRequest {
        // Starts as false rather than null because the reflective call passes it to a primitive
        // boolean parameter, which cannot take null; while its bit is still set, the constructor
        // uses the default instead of this value.
        var isGooglePay: Boolean? = false
        reader.beginObject()
        // Each cleared bit marks a parameter with a default value that was read
        var mask0 = -1
        var amount: Long? = null
        var type: String? = null
        var paymentToken: String? = null
        var paymentCardId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type"
                            , reader)
                    // Bit 0, with value 1, stands for type, the first constructor parameter.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // amount has no default, so its bit, bit 1, is never cleared and stays set in
                    // every mask.
                    amount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
                            reader)
                }
                2 -> {
                    paymentToken = nullableStringAdapter.fromJson(reader)
                    // Bits follow parameter positions, so paymentToken at position 2 clears 4,
                    // paymentCardId clears 8 and isGooglePay clears 0x10.
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    paymentCardId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    isGooglePay = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isGooglePay"
                            , "isGooglePay", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0, 2, 3 and 4 from -1 removes 1 + 4 + 8 + 16 = 29, which gives -30; if
        // only type and amount were read, mask0 is -2 and the reflective path runs instead.
        if (mask0 == -30) {
            // Every parameter with a default value was present, so call the constructor directly
            return PaymentRequest(
                    type = type as String,
                    amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                    paymentToken = paymentToken,
                    paymentCardId = paymentCardId,
                    isGooglePay = isGooglePay as Boolean
            )
        } else {
            // The parameter list is the five properties followed by the int mask and the marker
            // type; if it does not match PaymentRequest's constructor, getDeclaredConstructor
            // throws NoSuchMethodException.
            val localConstructor: Constructor<PaymentRequest> = this.constructorRef
                    ?: PaymentRequest::class.java.getDeclaredConstructor(String::class.java,
                            Long::class.javaPrimitiveType, String::class.java, String::class.java,
                            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Parameters whose bit is still set in mask0 take their Kotlin defaults, so type
            // becomes card even though null is passed, and the trailing null fills the marker
            // slot.
            return localConstructor.newInstance(
                    type,
                    amount ?: throw Util.missingProperty("amount", "amount", reader),
                    paymentToken,
                    paymentCardId,
                    isGooglePay,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PaymentRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("amount")
        longAdapter.toJson(writer, value.amount)
        writer.name("paymentToken")
        nullableStringAdapter.toJson(writer, value.paymentToken)
        writer.name("paymentCardId")
        nullableStringAdapter.toJson(writer, value.paymentCardId)
        writer.name("isGooglePay")
        booleanAdapter.toJson(writer, value.isGooglePay)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("CartRequest.PaymentRequest").append(')')
    }
}
