/*
 * Reads and writes CustomerResponse as a nine-field JSON object. fromJson collects every field
 * into a local nullable variable, in any order. It then checks the required ones (id,
 * phoneVerified, emailVerified) after endObject, so an absent required key throws
 * JsonDataException naming it. photos is the only field with a Kotlin default. The mask0 bitmask
 * records whether it was present and chooses the path: the plain constructor when present, or else
 * Kotlin's defaults constructor, found once by reflection and cached in constructorRef. toJson
 * writes all nine keys in declaration order, and null optional strings are written as JSON null.
 */
package com.privovik.squire.data.features.customers.api

import com.privovik.squire.data.features.common.PhotoResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CustomerResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomerResponse>() {
  /**
   * The order of these names sets the branch numbers 0 to 8 in fromJson, which follow the
   * constructor's parameter order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "firstName", "lastName",
      "phone", "phoneVerified", "email", "emailVerified", "photos", "gender")

  private val idAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * One nullable String adapter serves firstName, lastName, phone, email and gender. id uses the
   * same lookup under a non-null type, so a null id is rejected in fromJson.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "firstName")

  /**
   * This adapter is for the primitive boolean, so a JSON null yields null and the two verified
   * branches throw for it.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "phoneVerified")

  private val photosAdapter: JsonAdapter<List<PhotoResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PhotoResponse::class.java),
          emptySet(), "photos")

  @Volatile
  private var constructorRef: Constructor<CustomerResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CustomerResponse)"

  override fun fromJson(reader: JsonReader): CustomerResponse {
    var id: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var phone: String? = null
    var phoneVerified: Boolean? = null
    var email: String? = null
    var emailVerified: Boolean? = null
    var photos: List<PhotoResponse>? = null
    var gender: String? = null
    // -1 has every bit set. Each bit still set tells the defaults constructor to use the default
    // for the parameter at that position, and bit 7 (value 128) is photos, the eighth parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          firstName = stringAdapter.fromJson(reader)
        }
        2 -> {
          lastName = stringAdapter.fromJson(reader)
        }
        3 -> {
          phone = stringAdapter.fromJson(reader)
        }
        4 -> {
          phoneVerified = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("phoneVerified", "phoneVerified", reader)
        }
        5 -> {
          email = stringAdapter.fromJson(reader)
        }
        6 -> {
          emailVerified = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("emailVerified", "emailVerified", reader)
        }
        7 -> {
          photos = photosAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("photos", "photos", reader)
          // Clears bit 7 because photos was supplied: -1 (0xffffffff) and 0xffffff7f gives -129,
          // meaning that no parameter uses its default.
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          gender = stringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when photos was read. If the key was absent, mask0 is still -1 and the else
    // branch lets the constructor supply emptyList().
    if (mask0 == 0xffffff7f.toInt()){
      return CustomerResponse(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          firstName = firstName,
          lastName = lastName,
          phone = phone,
          phoneVerified = phoneVerified ?: throw Util.missingProperty("phoneVerified",
              "phoneVerified", reader),
          email = email,
          emailVerified = emailVerified ?: throw Util.missingProperty("emailVerified",
              "emailVerified", reader),
          photos = photos as List<PhotoResponse>,
          gender = gender
      )
    } else {
      // Kotlin's defaults constructor takes the nine fields plus an Int mask and a trailing marker
      // parameter. The parameter types listed must match that signature exactly.
      val localConstructor: Constructor<CustomerResponse> = this.constructorRef ?:
          CustomerResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
          Boolean::class.javaPrimitiveType, List::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          firstName,
          lastName,
          phone,
          phoneVerified ?: throw Util.missingProperty("phoneVerified", "phoneVerified", reader),
          email,
          emailVerified ?: throw Util.missingProperty("emailVerified", "emailVerified", reader),
          photos,
          gender,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every field, including nulls, so the output always carries all nine keys.
   */
  override fun toJson(writer: JsonWriter, value: CustomerResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("firstName")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value.lastName)
    writer.name("phone")
    stringAdapter.toJson(writer, value.phone)
    writer.name("phoneVerified")
    booleanAdapter.toJson(writer, value.phoneVerified)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("emailVerified")
    booleanAdapter.toJson(writer, value.emailVerified)
    writer.name("photos")
    photosAdapter.toJson(writer, value.photos)
    writer.name("gender")
    stringAdapter.toJson(writer, value.gender)
    writer.endObject()
  }
}
