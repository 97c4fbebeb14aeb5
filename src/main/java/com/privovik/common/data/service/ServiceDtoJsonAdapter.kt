/*
 * Converts ServiceDto to and from a JSON object with Moshi. fromJson reads each key through the
 * options table into local variables, hands each value to a per-type adapter, and then checks that
 * id, name, cost and duration arrived. A bit mask records whether barber_service was read. When it
 * was, the primary constructor is called directly; otherwise a default-argument constructor is
 * found by reflection, cached in constructorRef, and used to build the object. toJson writes the
 * same keys in a fixed order.
 */
package com.privovik.common.data.service

import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.privovik.common.data.payment.cards.JsonWriterHelper as JsonHelpers

class ServiceDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceDto>() {
    /**
     * The position in this list is the index that selectName returns, so every case in fromJson
     * depends on this order; for example, barber_service is index 9, and its bit in mask is 1 shl
     * 9 = 0x200.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "cost", "isShopService", "duration", "desc", "order", "taxes",
        "categories", "barber_service", "enabled", "kioskEnabled", "requiresPrepaid"
    )
    val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "cost")
    /**
     * The adapter uses the boxed Boolean type, so a JSON null comes back as null; it is shared by
     * isShopService, enabled, kioskEnabled and requiresPrepaid, none of which throws on null.
     */
    val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "isShopService")
    val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "duration")
    val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "description")
    val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "order")
    val taxListAdapter = moshi.adapter<List<TaxDto>>(
        Types.newParameterizedType(List::class.java, TaxDto::class.java), emptySet(), "taxes"
    )
    val categoryListAdapter = moshi.adapter<List<CategoryDto>>(
        Types.newParameterizedType(List::class.java, CategoryDto::class.java), emptySet(), "categories"
    )
    val barberServiceAdapter = moshi.adapter<ServiceDto.BarberServiceDto>(
        ServiceDto.BarberServiceDto::class.java, emptySet(), "barberService"
    )
    @Volatile
    var constructorRef: Constructor<ServiceDto>? = null

    override fun fromJson(reader: JsonReader): ServiceDto {
        var id: String? = null
        var name: String? = null
        var cost: Long? = null
        var isShopService: Boolean? = null
        var duration: Int? = null
        var description: String? = null
        var order: Int? = null
        var taxes: List<TaxDto>? = null
        var categories: List<CategoryDto>? = null
        var barberService: ServiceDto.BarberServiceDto? = null
        var isEnabled: Boolean? = null
        var isKioskMode: Boolean? = null
        var isPrepaidOnly: Boolean? = null
        // With all bits set, every defaulted parameter still takes its default; reading
        // barber_service clears bit 9.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // A key that is present with a JSON null fails here with unexpectedNull; an absent
                // key fails later with missingProperty.
                0 -> { id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader) }
                1 -> { name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader) }
                2 -> { cost = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cost", "cost", reader) }
                3 -> { isShopService = booleanAdapter.fromJson(reader) }
                4 -> { duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration", reader) }
                5 -> { description = nullableStringAdapter.fromJson(reader) }
                6 -> { order = nullableIntAdapter.fromJson(reader) }
                7 -> { taxes = taxListAdapter.fromJson(reader) }
                8 -> { categories = categoryListAdapter.fromJson(reader) }
                // Bit 9 is cleared even when the value is JSON null, so an explicit null is kept
                // instead of being replaced by the default.
                9 -> { barberService = barberServiceAdapter.fromJson(reader); mask = mask and 0x200.inv() }
                10 -> { isEnabled = booleanAdapter.fromJson(reader) }
                11 -> { isKioskMode = booleanAdapter.fromJson(reader) }
                12 -> { isPrepaidOnly = booleanAdapter.fromJson(reader) }
                else -> {}
            }
        }
        reader.endObject()
        // barberService has a default value; the synthetic default constructor is used when it was absent
        if (mask == -0x201) {
            val resolvedId = id ?: throw Util.missingProperty("id", "id", reader)
            val resolvedName = name ?: throw Util.missingProperty("name", "name", reader)
            val resolvedCost = cost ?: throw Util.missingProperty("cost", "cost", reader)
            val resolvedDuration = duration ?: throw Util.missingProperty("duration", "duration", reader)
            return ServiceDto(
                resolvedId, resolvedName, resolvedCost, isShopService, resolvedDuration,
                description, order, taxes, categories, barberService, isEnabled, isKioskMode, isPrepaidOnly
            )
        }
        var ctor = this.constructorRef
        if (ctor == null) {
            val intType = Int::class.javaPrimitiveType
            // The types must match the default-argument constructor exactly: the 13 properties,
            // then an int mask, then the marker type; any mismatch makes getDeclaredConstructor
            // throw NoSuchMethodException.
            ctor = ServiceDto::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Long::class.javaPrimitiveType,
                Boolean::class.javaObjectType, intType, String::class.java,
                Int::class.javaObjectType, List::class.java, List::class.java,
                ServiceDto.BarberServiceDto::class.java, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                intType, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = ctor
        }
        // There are fifteen slots: the 13 properties at their constructor positions, the mask at
        // index 13, and a null marker at index 14.
        val args = arrayOfNulls<Any>(15)
        args[0] = id ?: throw Util.missingProperty("id", "id", reader)
        args[1] = name ?: throw Util.missingProperty("name", "name", reader)
        args[2] = cost ?: throw Util.missingProperty("cost", "cost", reader)
        args[3] = isShopService
        args[4] = duration ?: throw Util.missingProperty("duration", "duration", reader)
        args[5] = description
        args[6] = order
        args[7] = taxes
        args[8] = categories
        args[9] = barberService
        args[10] = isEnabled
        args[11] = isKioskMode
        args[12] = isPrepaidOnly
        // Because bit 9 is still set, the constructor puts the declared default for barberService
        // in place of the null at index 9.
        args[13] = mask
        args[14] = null
        return ctor.newInstance(*args)
    }

    override fun toJson(writer: JsonWriter, value: ServiceDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys match the options table, so toJson output can be parsed back by fromJson.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("cost")
        JsonHelpers.writeNonNull<Long>(value.cost, longAdapter, writer, "isShopService")
        booleanAdapter.toJson(writer, value.isShopService)
        writer.name("duration")
        intAdapter.toJson(writer, value.duration)
        writer.name("desc")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("order")
        nullableIntAdapter.toJson(writer, value.order)
        writer.name("taxes")
        taxListAdapter.toJson(writer, value.taxes)
        writer.name("categories")
        categoryListAdapter.toJson(writer, value.categories)
        writer.name("barber_service")
        barberServiceAdapter.toJson(writer, value.barberService)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.isEnabled)
        writer.name("kioskEnabled")
        booleanAdapter.toJson(writer, value.isKioskMode)
        writer.name("requiresPrepaid")
        booleanAdapter.toJson(writer, value.isPrepaidOnly)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(ServiceDto)"
}
