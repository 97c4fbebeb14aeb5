/*
 * Converts BarberResponse to and from JSON by walking object keys one at a time. fromJson maps
 * each incoming name to a fixed index through options and stores the value in a nullable local.
 * Only after the closing brace does it check that every required key arrived, then it calls the
 * constructor. toJson writes the same keys back in the same order. Adapters for each value type
 * are resolved once from the Moshi instance at construction and shared by fields of the same type.
 */
package com.privovik.squire.data.features.barbers.api

import com.privovik.squire.data.features.common.PhotoResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class BarberResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BarberResponse>() {

    /**
     * A key's position in this list is the number selectName returns, so the when branches in
     * fromJson must follow this order. Adding a key means adding a branch with the next index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "firstName", "lastName", "photos", "instagram", "requirePasscode",
        "shop", "order", "allowMultipleServices", "advanceBookMins", "advanceBookDays",
        "tipEnabled", "canCustomerCancel"
    )

    /**
     * One String adapter serves id, firstName and lastName; the final argument only names the
     * property in lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val photosAdapter: JsonAdapter<List<PhotoResponse>> =
        moshi.adapter<List<PhotoResponse>>(
            Types.newParameterizedType(List::class.java, PhotoResponse::class.java),
            emptySet(),
            "photos"
        )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "instagramNickName")
    /**
     * Built on the boxed Boolean class, so a JSON null reads as null. The same adapter is reused
     * for all four optional flags despite its requirePasscode label.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(java.lang.Boolean::class.java, emptySet(), "requirePasscode")
    private val innerShopResponseAdapter: JsonAdapter<BarberResponse.InnerShopResponse> =
        moshi.adapter<BarberResponse.InnerShopResponse>(
            BarberResponse.InnerShopResponse::class.java,
            emptySet(),
            "shopResponse"
        )
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(java.lang.Long.TYPE, emptySet(), "order")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Integer.TYPE, emptySet(), "advanceBookDays")

    override fun toString(): String = "GeneratedJsonAdapter(BarberResponse)"

    override fun fromJson(reader: JsonReader): BarberResponse {
        reader.beginObject()

        // Each local starts null, so after the loop null means the key never appeared. For a
        // duplicated key the last value wins, because each branch overwrites.
        var id: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var photos: List<PhotoResponse>? = null
        var instagramNickName: String? = null
        var requirePasscode: Boolean? = null
        var shopResponse: BarberResponse.InnerShopResponse? = null
        var order: Long? = null
        var allowMultipleServices: Boolean? = null
        var advanceCancelMinutes: Long? = null
        var advanceBookDays: Int? = null
        var tipEnabled: Boolean? = null
        var canCustomerCancel: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys and their values, nested ones included, are skipped, so extra
                    // fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                // Required keys: a present key holding JSON null fails at once with
                // unexpectedNull, which names both the Kotlin property and the JSON key.
                0 -> {
                    id = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    firstName = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("firstName", "firstName", reader)
                }

                2 -> {
                    lastName = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                }

                3 -> photos = this.photosAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("photos", "photos", reader)

                // Optional keys: a JSON null and a missing key both leave the local null, and the
                // constructor accepts that.
                4 -> instagramNickName = this.nullableStringAdapter.fromJson(reader)

                5 -> requirePasscode = this.booleanAdapter.fromJson(reader)

                6 -> shopResponse = this.innerShopResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("shopResponse", "shop", reader)

                7 -> order = this.longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("order", "order", reader)

                8 -> allowMultipleServices = this.booleanAdapter.fromJson(reader)

                // The JSON key advanceBookMins feeds the advanceCancelMinutes property; the error
                // names both.
                9 -> advanceCancelMinutes = this.longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("advanceCancelMinutes", "advanceBookMins", reader)

                10 -> advanceBookDays = this.intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("advanceBookDays", "advanceBookDays", reader)

                11 -> tipEnabled = this.booleanAdapter.fromJson(reader)

                12 -> canCustomerCancel = this.booleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Any required key that never appeared throws missingProperty here. For example, an object
        // without shop fails with a message naming shopResponse and shop, even if every other key
        // is valid.
        return BarberResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            photos = photos ?: throw Util.missingProperty("photos", "photos", reader),
            instagramNickName = instagramNickName,
            requirePasscode = requirePasscode,
            shopResponse = shopResponse ?: throw Util.missingProperty("shopResponse", "shop", reader),
            order = order ?: throw Util.missingProperty("order", "order", reader),
            allowMultipleServices = allowMultipleServices,
            advanceCancelMinutes = advanceCancelMinutes
                ?: throw Util.missingProperty("advanceCancelMinutes", "advanceBookMins", reader),
            advanceBookDays = advanceBookDays
                ?: throw Util.missingProperty("advanceBookDays", "advanceBookDays", reader),
            tipEnabled = tipEnabled,
            canCustomerCancel = canCustomerCancel
        )
    }

    override fun toJson(writer: JsonWriter, value: BarberResponse?) {
        // A null top-level value is rejected; callers that need nulls must wrap this adapter with
        // nullSafe(), as the message says.
        val backingField = value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        // Names are written in the same order as options. Whether a null optional value still
        // produces its key depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, backingField.id)
        writer.name("firstName")
        this.stringAdapter.toJson(writer, backingField.firstName)
        writer.name("lastName")
        this.stringAdapter.toJson(writer, backingField.lastName)
        writer.name("photos")
        this.photosAdapter.toJson(writer, backingField.photos)
        writer.name("instagram")
        this.nullableStringAdapter.toJson(writer, backingField.instagramNickName)
        writer.name("requirePasscode")
        this.booleanAdapter.toJson(writer, backingField.requirePasscode)
        writer.name("shop")
        this.innerShopResponseAdapter.toJson(writer, backingField.shopResponse)
        writer.name("order")
        this.longAdapter.toJson(writer, backingField.order)
        writer.name("allowMultipleServices")
        this.booleanAdapter.toJson(writer, backingField.allowMultipleServices)
        writer.name("advanceBookMins")
        // Writes advanceCancelMinutes back under advanceBookMins, so a read-write round trip keeps
        // the wire name.
        this.longAdapter.toJson(writer, backingField.advanceCancelMinutes)
        writer.name("advanceBookDays")
        this.intAdapter.toJson(writer, backingField.advanceBookDays)
        writer.name("tipEnabled")
        this.booleanAdapter.toJson(writer, backingField.tipEnabled)
        writer.name("canCustomerCancel")
        this.booleanAdapter.toJson(writer, backingField.canCustomerCancel)
        writer.endObject()
    }
}
