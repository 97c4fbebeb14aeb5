/*
 * Converts TokenRefreshResponse to and from a JSON object with the keys token, issuedAt and
 * expiresAt. String and timestamp values go to adapters taken from the given Moshi instance.
 * Reading accepts keys in any order and skips unknown ones. It throws on an explicit null or a
 * missing key. Writing always emits all three keys.
 */
package com.privovik.common.network.authenticator

import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TokenRefreshResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TokenRefreshResponse>() {
  /**
   * selectName returns the index into this list (0 token, 1 issuedAt, 2 expiresAt), or -1 for any
   * other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token",
      "issuedAt", "expiresAt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "token")

  /**
   * The same adapter reads and writes both timestamp fields.
   */
  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "issuedAt")

  override fun fromJson(reader: JsonReader): TokenRefreshResponse {
    var token: String? = null
    var issuedAt: ZonedDateTime? = null
    var expiresAt: ZonedDateTime? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        0 -> token = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("token", "token", reader)
        1 -> issuedAt = zonedDateTimeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("issuedAt", "issuedAt", reader)
        2 -> expiresAt = zonedDateTimeAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("expiresAt", "expiresAt", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    val result: TokenRefreshResponse
    // Missing keys are reported only here, after the whole object has been consumed.
    result = TokenRefreshResponse(
        token = token ?: throw Util.missingProperty("token", "token", reader),
        issuedAt = issuedAt ?: throw Util.missingProperty("issuedAt", "issuedAt", reader),
        expiresAt = expiresAt ?: throw Util.missingProperty("expiresAt", "expiresAt", reader)
    )

    return result
  }

  override fun toJson(writer: JsonWriter, value: TokenRefreshResponse?) {
    // Null is rejected rather than written as JSON null; callers need nullSafe() for that.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.name("issuedAt")
    zonedDateTimeAdapter.toJson(writer, value.issuedAt)
    writer.name("expiresAt")
    zonedDateTimeAdapter.toJson(writer, value.expiresAt)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(TokenRefreshResponse)"
  }
}
