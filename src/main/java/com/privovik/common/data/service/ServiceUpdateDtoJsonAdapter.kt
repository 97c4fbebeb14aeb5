/*
 * Converts ServiceUpdateDto to and from a JSON object with Moshi, mapping nine Kotlin properties
 * onto JSON keys such as desc, tax, enabled and serviceCategoryId. fromJson reads the keys in any
 * order and records which ones appeared in a bitmask. If every key was seen, it calls the
 * nine-argument constructor; otherwise it calls the Kotlin default-argument constructor, which it
 * looks up once by reflection and caches, so absent properties take their declared defaults.
 * toJson writes the nine keys in a fixed order. Every property goes through a nullable adapter, so
 * a JSON null is stored as null and still counts as present.
 */
package com.privovik.common.data.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ServiceUpdateDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceUpdateDto>() {
    /**
     * selectName returns an index into this list, so the order must match the when branches in
     * fromJson: 0 is name, 4 is tax and 8 is serviceCategoryId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name", "cost", "duration", "desc", "tax", "enabled", "kioskEnabled", "requiresPrepaid",
        "serviceCategoryId")
    /**
     * The third argument only labels the adapter; stringAdapter serves both name and desc, and
     * longAdapter serves both cost and duration.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "name")
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "cost")
    private val stringListAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "taxIds")
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isEnabled")

    @Volatile
    private var cachedConstructor: Constructor<ServiceUpdateDto>? = null

    override fun fromJson(reader: JsonReader): ServiceUpdateDto {
        // Each bit cleared in the mask marks a property present in the JSON; the rest use defaults.
        var mask0 = -1
        var name: String? = null
        var cost: Long? = null
        var duration: Long? = null
        var description: String? = null
        var taxIds: List<String>? = null
        var isEnabled: Boolean? = null
        var isKioskMode: Boolean? = null
        var isPrepaidOnly: Boolean? = null
        var categoryIds: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so the name has to
                    // be skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    // Clearing bit 0 records that the name key appeared, even with a null value,
                    // so null is passed instead of the declared default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    cost = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    duration = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    description = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    taxIds = stringListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    isEnabled = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    isKioskMode = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    isPrepaidOnly = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    categoryIds = stringListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // All nine low bits cleared gives 0xfffffe00, meaning every key was present. For example,
        // a body with only name and cost leaves mask0 at 0xfffffffc. The else branch then runs,
        // and bits 2 to 8 tell the constructor to use defaults for duration through categoryIds.
        return if (mask0 == 0xfffffe00.toInt()) {
            ServiceUpdateDto(
                name,
                cost,
                duration,
                description,
                taxIds,
                isEnabled,
                isKioskMode,
                isPrepaidOnly,
                categoryIds
            )
        } else {
            // The parameter list is the nine property types followed by the int mask and
            // DefaultConstructorMarker, matching Kotlin's default-argument constructor; the marker
            // argument is passed as null.
            val localConstructor: Constructor<ServiceUpdateDto> = this.cachedConstructor
                ?: ServiceUpdateDto::class.java.getDeclaredConstructor(
                String::class.java, Long::class.javaObjectType, Long::class.javaObjectType,
                String::class.java, List::class.java, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                List::class.java, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            localConstructor.newInstance(
                name,
                cost,
                duration,
                description,
                taxIds,
                isEnabled,
                isKioskMode,
                isPrepaidOnly,
                categoryIds, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ServiceUpdateDto?) {
        // A null DTO is rejected; callers that need JSON null wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties go through nullable adapters, so whether their keys appear in the output
        // follows the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("cost")
        longAdapter.toJson(writer, value.cost)
        writer.name("duration")
        longAdapter.toJson(writer, value.duration)
        writer.name("desc")
        stringAdapter.toJson(writer, value.description)
        writer.name("tax")
        stringListAdapter.toJson(writer, value.taxIds)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.isEnabled)
        writer.name("kioskEnabled")
        booleanAdapter.toJson(writer, value.isKioskMode)
        writer.name("requiresPrepaid")
        booleanAdapter.toJson(writer, value.isPrepaidOnly)
        writer.name("serviceCategoryId")
        stringListAdapter.toJson(writer, value.categoryIds)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ServiceUpdateDto)"
}
