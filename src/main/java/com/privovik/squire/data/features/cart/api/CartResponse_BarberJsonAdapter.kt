/*
 * Maps a barber JSON object with ten keys to CartResponse.Barber and back. id, firstName,
 * lastName, photos, order, advanceBookMins and advanceBookDays are required and non-null on read.
 * allowMultipleServices, tipEnabled and canCustomerCancel are optional nullable booleans. One
 * adapter is shared per value type: stringAdapter serves three keys, longAdapter two and
 * booleanAdapter three. The JSON key advanceBookMins fills the advanceCancelMinutes constructor
 * parameter and is written back under advanceBookMins.
 */
package com.privovik.squire.data.features.cart.api

import com.privovik.squire.data.features.common.PhotoResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.util.Objects

internal class CartResponse_BarberJsonAdapter(moshi: Moshi) : JsonAdapter<CartResponse.Barber>() {
    /**
     * The branch numbers in fromJson follow this order, so advanceBookMins is branch 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "firstName", "lastName", "photos", "order", "allowMultipleServices", "advanceBookMins", "advanceBookDays", "tipEnabled", "canCustomerCancel")
    /**
     * Its type is non-null, but rejecting a null still happens through the elvis throws in
     * fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val photosAdapter: JsonAdapter<List<PhotoResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, PhotoResponse::class.java), emptySet(), "photos")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "order")
    /**
     * javaObjectType gives the boxed Boolean, so this adapter can return null, and the three
     * optional flags rely on that.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "allowMultipleServices")
    /**
     * advanceBookDays is the only Int property; Moshi's Int adapter rejects a number that does not
     * fit an Int instead of truncating it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "advanceBookDays")
    /**
     * For the three flags, null stands for both an absent key and a JSON null; the constructor
     * cannot tell them apart.
     */
    override fun fromJson(reader: JsonReader): CartResponse.Barber? {
        reader.beginObject()
        var id: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var photos: List<PhotoResponse>? = null
        var order: Long? = null
        var allowMultipleServices: Boolean? = null
        var advanceBookMins: Long? = null
        var advanceBookDays: Int? = null
        var tipEnabled: Boolean? = null
        var canCustomerCancel: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Consumes the unmatched name, then its whole value, including any nested
                    // object or array.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "firstName", reader)
                }
                2 -> {
                    lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                }
                3 -> {
                    photos = photosAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photos", "photos", reader)
                }
                4 -> {
                    order = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order", reader)
                }
                5 -> {
                    // No throw here: a null or missing flag stays null.
                    allowMultipleServices = booleanAdapter.fromJson(reader)
                }
                6 -> {
                    // The error names the property advanceCancelMinutes and the JSON key
                    // advanceBookMins, matching the constructor parameter that receives this
                    // value.
                    advanceBookMins = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("advanceCancelMinutes", "advanceBookMins", reader)
                }
                7 -> {
                    // A JSON null for advanceBookDays throws at once instead of defaulting to 0.
                    advanceBookDays = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("advanceBookDays", "advanceBookDays", reader)
                }
                8 -> {
                    tipEnabled = booleanAdapter.fromJson(reader)
                }
                9 -> {
                    canCustomerCancel = booleanAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Required keys are checked in argument order. For example, an object with id, firstName,
        // lastName, photos, order and advanceBookMins but no advanceBookDays throws for
        // advanceBookDays, while the absent flags simply become null.
        return CartResponse.Barber(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            photos = photos ?: throw Util.missingProperty("photos", "photos", reader),
            order = order ?: throw Util.missingProperty("order", "order", reader),
            allowMultipleServices = allowMultipleServices,
            advanceCancelMinutes = advanceBookMins ?: throw Util.missingProperty("advanceCancelMinutes", "advanceBookMins", reader),
            advanceBookDays = advanceBookDays ?: throw Util.missingProperty("advanceBookDays", "advanceBookDays", reader),
            tipEnabled = tipEnabled,
            canCustomerCancel = canCustomerCancel,
        )
    }

    override fun toJson(writer: JsonWriter, value: CartResponse.Barber?) {
        // A null barber throws NullPointerException; nullable callers need nullSafe().
        val barber = Objects.requireNonNull<CartResponse.Barber>(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, barber.id)
        writer.name("firstName")
        stringAdapter.toJson(writer, barber.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, barber.lastName)
        writer.name("photos")
        photosAdapter.toJson(writer, barber.photos)
        writer.name("order")
        this.longAdapter.toJson(writer, barber.order)
        writer.name("allowMultipleServices")
        // The nullable flags go through the boxed adapter, so a null can reach the writer, and the
        // writer's serializeNulls setting decides whether the key is kept.
        this.booleanAdapter.toJson(writer, barber.allowMultipleServices)
        // The key advanceBookMins is written with the value of advanceCancelMinutes, so a round
        // trip keeps the key that fromJson reads.
        writer.name("advanceBookMins")
        this.longAdapter.toJson(writer, barber.advanceCancelMinutes)
        writer.name("advanceBookDays")
        this.intAdapter.toJson(writer, barber.advanceBookDays)
        writer.name("tipEnabled")
        this.booleanAdapter.toJson(writer, barber.tipEnabled)
        writer.name("canCustomerCancel")
        this.booleanAdapter.toJson(writer, barber.canCustomerCancel)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CartResponse.Barber)"
    }
}
