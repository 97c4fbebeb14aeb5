/*
 * Converts NewPaymentCardRequest to and from a five-field JSON object. All five fields are
 * required and non-null. fromJson fills local nullable slots as names arrive, in any order, and
 * throws JsonDataException as soon as any value is JSON null. After endObject it throws the same
 * kind of exception for the first absent field, checked in the order number, exp_month, exp_year,
 * cvc, isDefault. toJson writes the five keys in that same order, using the snake_case names for
 * the two expiry fields.
 */
package com.privovik.squire.data.features.customers.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NewPaymentCardRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewPaymentCardRequest>() {
  /**
   * Indices 0 to 4 follow this list and drive the when branches in fromJson; any other key gives
   * -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("number", "exp_month", "exp_year",
      "cvc", "isDefault")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "number")

  /**
   * One primitive int adapter serves both expiry fields. A JSON value that is not an int makes the
   * reader throw instead of returning a number.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "expMonth")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isDefault")

  override fun toString(): String = "GeneratedJsonAdapter(NewPaymentCardRequest)"

  override fun fromJson(reader: JsonReader): NewPaymentCardRequest {
    var number: String? = null
    var expMonth: Int? = null
    var expYear: Int? = null
    var cvc: String? = null
    var isDefault: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number",
              reader)
        }
        1 -> {
          // Errors name both the Kotlin property and the JSON key, for example expMonth and
          // exp_month, so the message points at the exact input field.
          expMonth = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expMonth",
              "exp_month", reader)
        }
        2 -> {
          expYear = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expYear",
              "exp_year", reader)
        }
        3 -> {
          cvc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cvc", "cvc", reader)
        }
        4 -> {
          isDefault = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefault",
              "isDefault", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If only cvc and isDefault are missing, the error reports cvc, because the checks run left to
    // right and the first failure throws.
    return NewPaymentCardRequest(
        number = number ?: throw Util.missingProperty("number", "number", reader),
        expMonth = expMonth ?: throw Util.missingProperty("expMonth", "exp_month", reader),
        expYear = expYear ?: throw Util.missingProperty("expYear", "exp_year", reader),
        cvc = cvc ?: throw Util.missingProperty("cvc", "cvc", reader),
        isDefault = isDefault ?: throw Util.missingProperty("isDefault", "isDefault", reader)
    )
  }

  /**
   * A null request is refused outright; wrapping this adapter with nullSafe() is the way to write
   * JSON null instead.
   */
  override fun toJson(writer: JsonWriter, value: NewPaymentCardRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("number")
    stringAdapter.toJson(writer, value.number)
    writer.name("exp_month")
    // Months and years are written as plain JSON integers; no range check is made on the month, so
    // any Int passes through.
    intAdapter.toJson(writer, value.expMonth)
    writer.name("exp_year")
    intAdapter.toJson(writer, value.expYear)
    writer.name("cvc")
    stringAdapter.toJson(writer, value.cvc)
    writer.name("isDefault")
    booleanAdapter.toJson(writer, value.isDefault)
    writer.endObject()
  }
}
