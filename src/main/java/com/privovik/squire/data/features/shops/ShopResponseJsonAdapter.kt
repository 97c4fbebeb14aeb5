/*
 * Converts between JSON objects and ShopResponse values through Moshi, handing each field to a
 * per-type adapter obtained from the Moshi instance when this adapter is built. fromJson reads the
 * keys in any order into local variables, matching each key by its position in the options table.
 * It then builds the result directly, or, when the defaulted photos field was absent, through a
 * cached reflective constructor that applies the class default. toJson writes every property back
 * under the same JSON names that fromJson reads.
 */
package com.privovik.squire.data.features.shops

import com.privovik.squire.data.features.common.PhotoResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZoneId
import java.util.Currency

class ShopResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShopResponse>() {
  /**
   * Index order here is the contract with the when branches in fromJson: selectName returns the
   * position of the matched key, so "timezone" is 4 and "photos" is 9, and inserting or reordering
   * a name shifts every later branch. Several JSON names differ from the property they fill:
   * timezone, distance_miles, waiting_lists and brand_shops.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "alias", "phone",
      "timezone", "address", "location", "distance_miles", "staticMap", "photos", "currency",
      "allowMultipleServices", "allowBookWithAnyBarber", "tipEnabled", "tipTier1", "tipTier2",
      "tipTier3", "tipTier4", "noDefaultTip", "adultsOnly", "waitingListEnabled", "waiting_lists",
      "brand_shops", "brand", "advanceBookDays")

  /**
   * Shared by id and name, both required strings; the null check is done at each use site so that
   * a JSON null fails with the right field named.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
  /**
   * Reused for phone as well as alias; both are optional, so a JSON null or a missing key leaves
   * them null.
   */
  private val aliasAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "alias")
  private val zoneIdAdapter: JsonAdapter<ZoneId> =
    moshi.adapter(ZoneId::class.java, emptySet(), "zoneId")
  private val addressAdapter: JsonAdapter<ShopResponse.Address> =
    moshi.adapter(ShopResponse.Address::class.java, emptySet(), "address")
  private val locationAdapter: JsonAdapter<ShopResponse.Location> =
    moshi.adapter(ShopResponse.Location::class.java, emptySet(), "location")
  /**
   * Boxed Double, so a null or absent distance_miles is kept as null.
   */
  private val distanceAdapter: JsonAdapter<Double?> =
    moshi.adapter(Double::class.javaObjectType, emptySet(), "distance")
  private val staticMapAdapter: JsonAdapter<ShopResponse.StaticMap?> =
    moshi.adapter(ShopResponse.StaticMap::class.java, emptySet(), "staticMap")
  /**
   * Requested with a parameterized List<PhotoResponse> type so that Moshi supplies an element
   * adapter for PhotoResponse.
   */
  private val photosAdapter: JsonAdapter<List<PhotoResponse>> =
    moshi.adapter(Types.newParameterizedType(List::class.java, PhotoResponse::class.java),
        emptySet(), "photos")
  private val currencyAdapter: JsonAdapter<Currency> =
    moshi.adapter(Currency::class.java, emptySet(), "currency")
  /**
   * One Boolean adapter serves all six required flags; the name passed as the last argument only
   * labels the lookup, not the field it is used for.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
    moshi.adapter(Boolean::class.java, emptySet(), "allowMultipleServices")
  /**
   * Boxed Int shared by the four optional tip tiers, so each may be null or absent.
   */
  private val integerAdapter: JsonAdapter<Int?> =
    moshi.adapter(Int::class.javaObjectType, emptySet(), "tipTier1")
  private val waitingListsAdapter: JsonAdapter<List<ShopResponse.WaitingList>?> =
    moshi.adapter(Types.newParameterizedType(List::class.java, ShopResponse.WaitingList::class.java),
        emptySet(), "waitingLists")
  private val brandShopInfoAdapter: JsonAdapter<ShopResponse.BrandShopInfo?> =
    moshi.adapter(ShopResponse.BrandShopInfo::class.java, emptySet(), "brandShopInfo")
  private val brandAdapter: JsonAdapter<BrandResponse?> =
    moshi.adapter(BrandResponse::class.java, emptySet(), "brand")
  /**
   * Reads the required advanceBookDays; fromJson still rejects a JSON null or a missing key
   * itself.
   */
  private val advanceBookDaysAdapter: JsonAdapter<Int> =
    moshi.adapter(Int::class.java, emptySet(), "advanceBookDays")

  /**
   * Caches the reflective defaults constructor after its first lookup. Volatile makes a stored
   * reference visible to other threads; concurrent first calls may each look it up, which only
   * repeats the same work.
   */
  @Volatile
  private var constructorRef: Constructor<ShopResponse>? = null

  override fun fromJson(reader: JsonReader): ShopResponse {
    // Bit mask of defaulted constructor parameters that are still missing. All bits start set, and
    // the only one ever cleared is bit 9 (0x200, photos, the tenth parameter). The defaults
    // constructor receives the mask and fills in each parameter whose bit is still set.
    var mask0 = -1
    // Every field starts as null, so after the loop null means absent, or present as null for
    // optional fields; a repeated key simply overwrites the earlier value.
    var id: String? = null
    var name: String? = null
    var alias: String? = null
    var phone: String? = null
    var zoneId: ZoneId? = null
    var address: ShopResponse.Address? = null
    var location: ShopResponse.Location? = null
    var distance: Double? = null
    var staticMap: ShopResponse.StaticMap? = null
    var photos: List<PhotoResponse>? = null
    var currency: Currency? = null
    var allowMultipleServices: Boolean? = null
    var allowBookWithAnyBarber: Boolean? = null
    var tipEnabled: Boolean? = null
    var tipTier1: Int? = null
    var tipTier2: Int? = null
    var tipTier3: Int? = null
    var tipTier4: Int? = null
    var noDefaultTip: Boolean? = null
    var adultsOnly: Boolean? = null
    var waitingListEnabled: Boolean? = null
    var waitingLists: List<ShopResponse.WaitingList>? = null
    var brandShopInfo: ShopResponse.BrandShopInfo? = null
    var brand: BrandResponse? = null
    var advanceBookDays: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName matches the next key against options and returns its index, or -1 for a key not
      // in the table.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and the value must be consumed so that the reader stays positioned at
          // the next key.
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a required field fails here with unexpectedNull; an absent
          // key is caught later by missingProperty.
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          name = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        2 -> alias = aliasAdapter.fromJson(reader)
        3 -> phone = aliasAdapter.fromJson(reader)
        // The error names both the property zoneId and the JSON key timezone.
        4 -> zoneId = zoneIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zoneId",
            "timezone", reader)
        5 -> address = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
            "address", reader)
        6 -> location = locationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location",
            "location", reader)
        7 -> distance = distanceAdapter.fromJson(reader)
        8 -> staticMap = staticMapAdapter.fromJson(reader)
        // Clearing bit 9 records that photos was given: 0xffffffff and 0x200.inv() gives
        // 0xfffffdff. A JSON null throws before the bit is cleared.
        9 -> {
          photos = photosAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photos", "photos",
              reader)
          // Mark the defaulted photos parameter as present.
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          currency = currencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
              "currency", reader)
        }
        11 -> {
          allowMultipleServices = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("allowMultipleServices", "allowMultipleServices", reader)
        }
        12 -> {
          allowBookWithAnyBarber = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("allowBookWithAnyBarber", "allowBookWithAnyBarber", reader)
        }
        13 -> {
          tipEnabled = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("tipEnabled", "tipEnabled", reader)
        }
        14 -> {
          // Tip tiers are optional: a null or missing value stays null and is passed through
          // unchanged.
          tipTier1 = integerAdapter.fromJson(reader)
        }
        15 -> {
          tipTier2 = integerAdapter.fromJson(reader)
        }
        16 -> {
          tipTier3 = integerAdapter.fromJson(reader)
        }
        17 -> {
          tipTier4 = integerAdapter.fromJson(reader)
        }
        18 -> {
          noDefaultTip = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("noDefaultTip", "noDefaultTip", reader)
        }
        19 -> {
          adultsOnly = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("adultsOnly", "adultsOnly", reader)
        }
        20 -> {
          waitingListEnabled = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("waitingListEnabled", "waitingListEnabled", reader)
        }
        21 -> {
          waitingLists = waitingListsAdapter.fromJson(reader)
        }
        // The JSON key is brand_shops, and its value is read as a single BrandShopInfo object.
        22 -> brandShopInfo = brandShopInfoAdapter.fromJson(reader)
        23 -> brand = brandAdapter.fromJson(reader)
        24 -> {
          advanceBookDays = advanceBookDaysAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("advanceBookDays", "advanceBookDays", reader)
        }
        else -> {
        }
      }
    }
    // Consumes the closing brace before any object is built, so the reader has moved past this
    // object before a missing required property is reported.
    reader.endObject()
    // Equality holds only when photos was read. For example, -1 (0xffffffff) with bit 9 cleared is
    // 0xfffffdff, so the plain constructor is used. If photos was absent, mask0 stays -1 and the
    // reflective path runs.
    if (mask0 == 0xfffffdff.toInt()) {
      // All parameters with defaults are set, call the constructor directly
      return ShopResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        alias = alias,
        phone = phone,
        zoneId = zoneId ?: throw Util.missingProperty("zoneId", "timezone", reader),
        address = address ?: throw Util.missingProperty("address", "address", reader),
        location = location ?: throw Util.missingProperty("location", "location", reader),
        distance = distance,
        staticMap = staticMap,
        photos = photos ?: throw NullPointerException("null cannot be cast to non-null type kotlin.collections.List<com.privovik.squire.data.features.common.PhotoResponse>"),
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        allowMultipleServices = allowMultipleServices ?: throw
            Util.missingProperty("allowMultipleServices", "allowMultipleServices", reader),
        allowBookWithAnyBarber = allowBookWithAnyBarber ?: throw
            Util.missingProperty("allowBookWithAnyBarber", "allowBookWithAnyBarber", reader),
        tipEnabled = tipEnabled ?: throw Util.missingProperty("tipEnabled", "tipEnabled", reader),
        tipTier1 = tipTier1,
        tipTier2 = tipTier2,
        tipTier3 = tipTier3,
        tipTier4 = tipTier4,
        noDefaultTip = noDefaultTip ?: throw Util.missingProperty("noDefaultTip", "noDefaultTip", reader),
        adultsOnly = adultsOnly ?: throw Util.missingProperty("adultsOnly", "adultsOnly", reader),
        waitingListEnabled = waitingListEnabled ?: throw
            Util.missingProperty("waitingListEnabled", "waitingListEnabled", reader),
        waitingLists = waitingLists,
        brandShopInfo = brandShopInfo,
        brand = brand,
        advanceBookDays = advanceBookDays ?: throw
            Util.missingProperty("advanceBookDays", "advanceBookDays", reader)
        )
    } else {
      // Reflection fallback starts here
      var localConstructor: Constructor<ShopResponse>? = constructorRef
      // The constructor is looked up once and then reused. Its signature is the 25 property types,
      // followed by the Int mask and the default-constructor marker.
      if (localConstructor == null) {
        // Primitive classes (Boolean::class.java, Int::class.java) match non-null properties, and
        // javaObjectType matches nullable ones. The list must match the JVM signature exactly, or
        // getDeclaredConstructor throws NoSuchMethodException, so changing a property's type or
        // nullability means updating it.
        localConstructor = ShopResponse::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, ZoneId::class.java,
            ShopResponse.Address::class.java, ShopResponse.Location::class.java,
            Double::class.javaObjectType, ShopResponse.StaticMap::class.java, List::class.java,
            Currency::class.java, Boolean::class.java,
            Boolean::class.java, Boolean::class.java, Int::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            Boolean::class.java, Boolean::class.java, Boolean::class.java, List::class.java,
            ShopResponse.BrandShopInfo::class.java, BrandResponse::class.java, Int::class.java,
            Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // photos is passed as null here; because its bit is still set in mask0, the constructor
      // substitutes the property's default. Required values are still checked with missingProperty
      // before the call.
      return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        name ?: throw Util.missingProperty("name", "name", reader),
        alias,
        phone,
        zoneId ?: throw Util.missingProperty("zoneId", "timezone", reader),
        address ?: throw Util.missingProperty("address", "address", reader),
        location ?: throw Util.missingProperty("location", "location", reader),
        distance,
        staticMap,
        photos,
        currency ?: throw Util.missingProperty("currency", "currency", reader),
        allowMultipleServices ?: throw Util.missingProperty("allowMultipleServices",
            "allowMultipleServices", reader),
        allowBookWithAnyBarber ?: throw Util.missingProperty("allowBookWithAnyBarber",
            "allowBookWithAnyBarber", reader),
        tipEnabled ?: throw Util.missingProperty("tipEnabled", "tipEnabled", reader),
        tipTier1,
        tipTier2,
        tipTier3,
        tipTier4,
        noDefaultTip ?: throw Util.missingProperty("noDefaultTip", "noDefaultTip", reader),
        adultsOnly ?: throw Util.missingProperty("adultsOnly", "adultsOnly", reader),
        waitingListEnabled ?: throw Util.missingProperty("waitingListEnabled",
            "waitingListEnabled", reader),
        waitingLists,
        brandShopInfo,
        brand,
        advanceBookDays ?: throw Util.missingProperty("advanceBookDays", "advanceBookDays",
            reader),
        mask0,
        null
        )
    }
  }

  override fun toJson(writer: JsonWriter, value: ShopResponse?) {
    // A null value is rejected; nullable ShopResponse values have to go through nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Nullable properties are handed to their adapters as null, and the writer decides whether
    // such a pair appears in the output.
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("name")
    idAdapter.toJson(writer, value.name)
    writer.name("alias")
    aliasAdapter.toJson(writer, value.alias)
    writer.name("phone")
    aliasAdapter.toJson(writer, value.phone)
    writer.name("timezone")
    // zoneId goes out under the key timezone, which is the key fromJson reads it from.
    zoneIdAdapter.toJson(writer, value.zoneId)
    writer.name("address")
    addressAdapter.toJson(writer, value.address)
    writer.name("location")
    locationAdapter.toJson(writer, value.location)
    writer.name("distance_miles")
    distanceAdapter.toJson(writer, value.distance)
    writer.name("staticMap")
    staticMapAdapter.toJson(writer, value.staticMap)
    writer.name("photos")
    photosAdapter.toJson(writer, value.photos)
    writer.name("currency")
    currencyAdapter.toJson(writer, value.currency)
    writer.name("allowMultipleServices")
    booleanAdapter.toJson(writer, value.allowMultipleServices)
    writer.name("allowBookWithAnyBarber")
    booleanAdapter.toJson(writer, value.allowBookWithAnyBarber)
    writer.name("tipEnabled")
    booleanAdapter.toJson(writer, value.tipEnabled)
    writer.name("tipTier1")
    integerAdapter.toJson(writer, value.tipTier1)
    writer.name("tipTier2")
    integerAdapter.toJson(writer, value.tipTier2)
    writer.name("tipTier3")
    integerAdapter.toJson(writer, value.tipTier3)
    writer.name("tipTier4")
    integerAdapter.toJson(writer, value.tipTier4)
    writer.name("noDefaultTip")
    booleanAdapter.toJson(writer, value.noDefaultTip)
    writer.name("adultsOnly")
    booleanAdapter.toJson(writer, value.adultsOnly)
    writer.name("waitingListEnabled")
    booleanAdapter.toJson(writer, value.waitingListEnabled)
    // waitingLists and brandShopInfo use their snake_case JSON names, so the output can be read
    // back by fromJson.
    writer.name("waiting_lists")
    waitingListsAdapter.toJson(writer, value.waitingLists)
    writer.name("brand_shops")
    brandShopInfoAdapter.toJson(writer, value.brandShopInfo)
    writer.name("brand")
    brandAdapter.toJson(writer, value.brand)
    writer.name("advanceBookDays")
    advanceBookDaysAdapter.toJson(writer, value.advanceBookDays)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the adapted type; the builder argument only presizes its buffer.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ShopResponse").append(')')
    }
}
