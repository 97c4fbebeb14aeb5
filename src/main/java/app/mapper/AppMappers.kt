/*
 * Converts data between app layers and wraps common Android chores. The converters map between API
 * responses, booking state, cart requests, domain shops, Realm entities, Bundles and Gson trees.
 * The view helpers walk up the view hierarchy for ids and owners, and other helpers check
 * permissions, validate indexes, schedule background uploads and poll a condition. Every member is
 * a stateless top-level or extension function on one object, so calls need no set-up and no order.
 * The one shared dependency is the context reference read by resourceIdName, which can be empty
 * and then yields a hex fallback.
 */
package app.mapper

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as ItemViewHolder
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.savedstate.SavedStateRegistryOwner
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.cart.CartInfo
import app.error.text.ApiResult
import app.logging3.DatadogLoggerConfig
import app.logging3.NullMapValue
import com.badoo.mvicore.binder.Connection as Link
import booking.chooseservice.mapping.Holder
import okio.BufferedSource as ByteSource
import com.datadog.android.core.internal.data.upload.UploadWorker
import com.privovik.alerts.AlertItem as AlertListItem
import com.privovik.alerts.data.Alert
import com.privovik.common.utils.FragmentViewBindingProperty
import com.privovik.common.utils.ViewBindingProperty
import com.privovik.entities.BrandShopInfo
import com.privovik.entities.Location
import com.privovik.entities.Shop
import com.privovik.entities.StaticMap
import com.privovik.entities.WaitingList
import com.privovik.squire.data.features.barbers.Barber
import com.privovik.squire.data.features.cart.api.CartCheckoutRequest
import com.privovik.squire.data.features.cart.api.CartRequest
import com.privovik.squire.data.features.cart.api.CartResponse
import com.privovik.squire.data.features.common.Name
import com.privovik.squire.data.features.common.Photo
import com.privovik.squire.data.features.customers.Customer
import com.privovik.squire.data.features.shops.Address
import com.privovik.squire.data.features.shops.Brand
import com.privovik.squire.data.features.shops.BrandResponse
import com.privovik.squire.data.features.shops.LatLon
import com.privovik.squire.data.features.shops.ShopResponse
import com.privovik.squire.data.features.tips.Tip
import com.privovik.squire.ribs.auth_flow.kyc_flow.auth_choice.RaldaFenBuildParams
import com.privovik.squire.ribs.auth_flow.sign_in_email.AuthEmailBuildParams
import com.privovik.squire.ribs.auth_flow.sign_in_flow.SignInFlowBuildParams
import com.privovik.squire.ribs.auth_flow.sign_in_flow.SignInFlowRouter
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo
import com.privovik.squire.screens.booking_flow_v3.booking.data.CustomerInfo
import com.privovik.squire.screens.booking_flow_v3.booking.data.PaymentMethod
import com.privovik.squire.screens.booking_flow_v3.booking.data.PriceInformation
import com.privovik.squire.screens.booking_flow_v3.booking.data.SelectedBarberInfo
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.stripe.android.R
import com.badoo.mvicore.binder.NotNullConnector as MappingConnector
import io.reactivex.functions.Consumer as EventSink
import app.clock.ZonedDateTimeWrapper as DateTimeValue
import com.datadog.android.core.internal.CoreFeature as SdkCore
import com.datadog.android.rum.tracking.InteractionPredicate as TargetPredicate
import io.realm.RealmList
import androidx.compose.ui.layout.Measurable as MeasuredChild
import money.Money
import androidx.compose.ui.layout.LayoutIdParentData as LayoutIdData
import app.phone.PhoneFormat
import com.bumptech.glide.Registry as ImageComponents
import com.datadog.android.core.internal.persistence.Serializer as ModelSerializer
import io.reactivex.ObservableSource as EventSource
import androidx.viewbinding.ViewBinding
import java.io.Serializable
import java.time.ZoneId
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.concurrent.TimeUnit

object AppMappers {

    @JvmStatic
    fun updateWrappedValue(wrapperMap: MutableMap<Int, Holder<*>>, key: Int, value: Any?): Boolean {
        // Throws IllegalStateException if the key is absent or maps to something that is not a
        // Holder; the cast only fixes the generic parameter.
        @Suppress("UNCHECKED_CAST") val wrapper = wrapperMap[key] as? Holder<Any?> ?: error("wrapper can't be null")
        // Compares with equals, not identity, so writing an equal but distinct object reports no
        // change.
        val isChanged = wrapper.value != value
        // The value is written even when unchanged, so the holder always ends up with the caller's
        // instance.
        wrapper.value = value
        return isChanged
    }

    // A set bit in mask keeps the current edge: 1 left, 2 top, 4 right, 8 bottom.
    @JvmStatic
    fun Drawable.setBoundsWithMask(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        mask: Int,
    ) {
        // Example: bounds (0,0,100,50), call (10,10,90,40) with mask 5 (left and right kept) gives
        // (0,10,100,40).
        setBounds(
            if (mask and 1 != 0) bounds.left else left,
            if (mask and 2 != 0) bounds.top else top,
            if (mask and 4 != 0) bounds.right else right,
            if (mask and 8 != 0) bounds.bottom else bottom,
        )
    }

    /**
     * Builds a binder connection from a pair of (source of Out, consumer of In), with the
     * transformer mapping each emitted Out to an In.
     */
    @JvmStatic
    fun <Out, In> Pair<EventSource<Out>, EventSink<In>>.mapToBinding(
        transformer: (Out) -> In?
    ): Link<Out, In> {

        // The transformer is wrapped as the connection's connector; the Link itself only holds the
        // source, the consumer and this connector.
        val fetchStatusConsumer = MappingConnector(transformer)

        return Link(first, second, fetchStatusConsumer)
    }

    /** [mapToBinding] under the name that the web viewer's start-stop binding calls. */
    @JvmStatic
    fun <Out, In> mapEvents(connection: Pair<EventSource<Out>, EventSink<In>>, transformer: (Out) -> In?): Link<Out, In> =
        connection.mapToBinding(transformer)

    /**
     * Returns PackageManager.PERMISSION_GRANTED (0), PERMISSION_DENIED (-1) or -2 when the runtime
     * permission is held but its app op is not allowed.
     */
    @JvmStatic
    fun checkAppPermission(context: Context, permName: String): Int {
        val myPid: Int = android.os.Process.myPid()
        val myUid: Int = android.os.Process.myUid()
        var myPackageName: String? = context.packageName
        // The manifest and runtime grant is checked first; a denial there returns at once without
        // touching app ops.
        if (context.checkPermission(permName, myPid, myUid) == PackageManager.PERMISSION_DENIED) {
            return PackageManager.PERMISSION_DENIED
        }
        val op: String? = AppOpsManager.permissionToOp(permName)
        // Permissions with no matching app op are decided by the plain permission check alone.
        if (op == null) {
            // permission is not app op controlled
            return PackageManager.PERMISSION_GRANTED
        }
        // Falls back to the first package sharing this uid when the context reports no package
        // name, and denies if the uid has no packages.
        if (myPackageName == null) {
            val packages: Array<String>? = context.packageManager.getPackagesForUid(myUid)
            if (packages == null || packages.isEmpty()) {
                return PackageManager.PERMISSION_DENIED
            }
            myPackageName = packages[0]
        }
        val packageName: String? = context.packageName
        val mode: Int
        mode = if (android.os.Process.myUid() == myUid && Objects.equals(packageName, myPackageName)) {
            // From Q on, the op is checked for the calling uid and, only if that is allowed, again
            // for this app's own uid and op package; both must allow it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val appOpsManager: AppOpsManager = AppOpsHelper.appOpsManager(context)
                var checkedMode: Int = AppOpsHelper.checkOpNoThrow(appOpsManager, op, Binder.getCallingUid(), myPackageName)
                if (checkedMode == AppOpsManager.MODE_ALLOWED) {
                    checkedMode = AppOpsHelper.checkOpNoThrow(
                        appOpsManager,
                        op,
                        myUid,
                        AppOpsHelper.opPackageName(context)
                    )
                }
                checkedMode
            } else {
                // Before Q the op is noted as a proxy operation for this package, which also
                // records the access.
                context.getSystemService(AppOpsManager::class.java)!!
                    .noteProxyOpNoThrow(op, myPackageName)
            }
        } else {
            context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(op, myPackageName)
        }
        // -2: denied by the app op
        return if (mode == AppOpsManager.MODE_ALLOWED) PackageManager.PERMISSION_GRANTED else -2
    }

    /**
     * Creates a view-binding delegate for a fragment; the binder lambda receives the fragment and
     * produces the binding.
     */
    @JvmStatic
    fun <F : Fragment, T : ViewBinding> F.viewBinding(
        viewBinder: (F) -> T): ViewBindingProperty<F, T> =
        FragmentViewBindingProperty(viewBinder)

    /**
     * Starts at the direct parent, so the view's own id is never matched; returns null after
     * passing the root without a match.
     */
    @JvmStatic
    fun View.findParentById(@IdRes id: Int): ViewGroup? {
        var parent: ViewGroup? = parent as? ViewGroup
        // Stops at the first ancestor that is not a ViewGroup as well as at a match.
        while (parent != null && parent.id != id) {
            parent = parent.parent as? ViewGroup
        }
        return parent
    }

    /**
     * Transforms a Map into a [Bundle].
     * @param [bundle] An optional [Bundle]. Defaults to an empty [Bundle].
     * @return a [Bundle] representation of Map<String, Any>; an [IllegalArgumentException] is thrown for an unsupported datatype in the map.
     */
    @JvmStatic
    fun Map<String, Any?>.toBundle(bundle: Bundle = Bundle()): Bundle {
        // Entries are written in map iteration order into the given bundle, so keys already
        // present are overwritten.
        for ((key, value) in this) {
            // Bundle is tested before Parcelable because a Bundle is itself Parcelable. Boolean,
            // Double, String arrays and null values reach the else branch and throw; a null value
            // throws with the text "null".
            when (value) {
                is IBinder -> bundle.putBinder(key, value)
                is Bundle -> bundle.putBundle(key, value)
                is Byte -> bundle.putByte(key, value)
                is ByteArray -> bundle.putByteArray(key, value)
                is Char -> bundle.putChar(key, value)
                is CharArray -> bundle.putCharArray(key, value)
                is CharSequence -> bundle.putCharSequence(key, value)
                is Float -> bundle.putFloat(key, value)
                is FloatArray -> bundle.putFloatArray(key, value)
                is Parcelable -> bundle.putParcelable(key, value)
                is Short -> bundle.putShort(key, value)
                is ShortArray -> bundle.putShortArray(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                else -> throw IllegalArgumentException("$value is of a type that is not currently supported")
            }
        }
        return bundle
    }

    /**
     * Unlike toBundle, accepts null (stored as a null String), Booleans, Doubles, every primitive
     * array, object arrays, Serializable, IBinder, Size and SizeF.
     */
    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle {
        // Sizes the bundle for exactly the number of pairs; a later duplicate key overwrites the
        // earlier one.
        val bundle = Bundle(pairs.size)
        for ((key, value) in pairs) {
            when (value) {
                null -> bundle.putString(key, null)
                is Boolean -> bundle.putBoolean(key, value)
                is Byte -> bundle.putByte(key, value)
                is Char -> bundle.putChar(key, value)
                is Double -> bundle.putDouble(key, value)
                is Float -> bundle.putFloat(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Short -> bundle.putShort(key, value)
                is Bundle -> bundle.putBundle(key, value)
                is CharSequence -> bundle.putCharSequence(key, value)
                is Parcelable -> bundle.putParcelable(key, value)
                is BooleanArray -> bundle.putBooleanArray(key, value)
                is ByteArray -> bundle.putByteArray(key, value)
                is CharArray -> bundle.putCharArray(key, value)
                is DoubleArray -> bundle.putDoubleArray(key, value)
                is FloatArray -> bundle.putFloatArray(key, value)
                is IntArray -> bundle.putIntArray(key, value)
                is LongArray -> bundle.putLongArray(key, value)
                is ShortArray -> bundle.putShortArray(key, value)
                is Array<*> -> {
                    // Dispatch uses the runtime component type, so arrayOf("a") goes to
                    // putStringArray but an Array<Any> holding strings has component Object and
                    // throws.
                    val componentType = value::class.java.componentType!!
                    @Suppress("UNCHECKED_CAST")
                    when {
                        Parcelable::class.java.isAssignableFrom(componentType) ->
                            bundle.putParcelableArray(key, value as Array<Parcelable>)
                        // String is tested before CharSequence so String arrays keep their exact
                        // type.
                        String::class.java.isAssignableFrom(componentType) ->
                            bundle.putStringArray(key, value as Array<String>)
                        CharSequence::class.java.isAssignableFrom(componentType) ->
                            bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                        // Other arrays of a Serializable component type are stored whole as one
                        // Serializable value.
                        Serializable::class.java.isAssignableFrom(componentType) ->
                            bundle.putSerializable(key, value as Serializable)
                        else -> {
                            val valueType = componentType.canonicalName
                            throw IllegalArgumentException("Illegal value array type $valueType for key \"$key\"")
                        }
                    }
                }
                is Serializable -> bundle.putSerializable(key, value)
                is IBinder -> bundle.putBinder(key, value)
                is Size -> bundle.putSize(key, value)
                is SizeF -> bundle.putSizeF(key, value)
                else -> {
                    val valueType = value.javaClass.canonicalName
                    throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
                }
            }
        }
        return bundle
    }

    /**
     * Valid indexes are 0 until size; for size 3, index 3 throws here but passes
     * checkPositionIndex.
     */
    @JvmStatic
    fun checkElementIndex(index: Int, size: Int) {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }

    /**
     * Allows index == size, the insertion point after the last element; for size 3 the range is
     * 0..3.
     */
    @JvmStatic
    fun checkPositionIndex(index: Int, size: Int) {
        if (index < 0 || index > size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }

    /**
     * Bounds are checked before ordering: (-1, 5, 3) throws IndexOutOfBoundsException, while (2,
     * 1, 3) passes the bounds and throws IllegalArgumentException.
     */
    @JvmStatic
    fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
        if (fromIndex < 0 || toIndex > size) {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        }
        if (fromIndex > toIndex) {
            throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }
    }

    /**
     * Produces a checkout request whose customer is null when no customer info is set; the two
     * boolean flags are always false.
     */
    @JvmStatic
    fun BookingInfo.toCartCheckoutRequest(promoCode: String?): CartCheckoutRequest {
        val customerCartDetails = customerInfo?.let {
            when (it) {
                is CustomerInfo.ExistingCustomer -> {
                    // Every field uses !!, so an existing customer missing any name, email or
                    // phone throws NullPointerException.
                    val firstName = it.customer.name.firstName!!
                    val lastName = it.customer.name.lastName!!
                    val email = it.customer.email!!
                    val phone = it.customer.phone!!
                    // Only the existing customer's phone goes through PhoneFormat.format; a new
                    // customer's phone is sent as entered.
                    CartCheckoutRequest.Customer(firstName, lastName, PhoneFormat.format(phone), email)
                }
                is CustomerInfo.NewCustomer -> {
                    val firstName = it.customer.firstName!!
                    val lastName = it.customer.lastName!!
                    val email = it.customer.email!!
                    val phone = it.customer.phone!!
                    CartCheckoutRequest.Customer(firstName, lastName, phone, email)
                }
            }
        }

        return CartCheckoutRequest(promoCode, customerCartDetails, false, false)
    }

    @JvmStatic
    fun BookingInfo.toCartRequest(promoCode: String?): CartRequest {
        // Tips are sent only when a tip is selected, as a one-element list tied to the chosen
        // barber id, which may be null.
        val tips = orderSelection.tipInfo?.selectedTip?.let { tip ->
            val barberId = orderSelection.barberInfo?.barberId
            val tipReq = when (tip) {
                is Tip.Custom -> CartRequest.TipRequest(barberId, tip.amount.amountMinor)
                is Tip.Predefined -> CartRequest.TipRequest(barberId, tip.amount.amountMinor, tip.percent)
            }
            listOf(tipReq)
        }
        // Always exactly one appointment, carrying the promo code, the barber id and whether any
        // barber was chosen.
        val appointments = listOf(
            CartRequest.AppointmentRequest(
                promoCode,
                orderSelection.barberInfo?.barberId,
                orderSelection.barberInfo is SelectedBarberInfo.AnyBarber,
                orderSelection.time?.let {
                    // The selected time is moved to the UTC zone before wrapping, keeping the same
                    // instant.
                    DateTimeValue(it.toInstant().atZone(ZoneId.of("UTC")))
                },
                orderSelection.services?.map { CartRequest.ServiceIdRequest(it.id) }
            )
        )
        // Payments stay null without a payment option; with one, the whole total in minor units is
        // charged to that single method.
        val payments = paymentOption?.let {
            // A missing price or total charges 0.
            val amount = priceInformation?.total?.amountMinor ?: 0L

            val paymentReq = when (it) {
                is PaymentMethod.PaymentCard -> CartRequest.PaymentRequest(amount = amount, paymentCardId = it.id)
                is PaymentMethod.GooglePay -> CartRequest.PaymentRequest(amount = amount, paymentToken = it.paymentToken, isGooglePay = true)
                is PaymentMethod.StripeCard -> CartRequest.PaymentRequest(amount = amount, paymentToken = it.stripeCardToken)
                is PaymentMethod.PayInPerson -> CartRequest.PaymentRequest(amount = amount)
            }
            listOf(paymentReq)
        }
        // The last argument is a fixed client channel label sent with every cart request.
        return CartRequest(
            tips,
            appointments,
            orderSelection.promoCode,
            orderSelection.giftCard,
            payments,
            "Branded Android"
        )
    }

    /**
     * A failure passes its error through unchanged; a success is rebuilt into a CartInfo priced in
     * the shop's currency.
     */
    @JvmStatic
    fun ApiResult<CartResponse>.toCartState(shop: com.privovik.squire.data.features.shops.Shop): ApiResult<CartInfo> {
        val result = when (this) {
            is ApiResult.Success -> {
                val result = data
                // Only the first adjustment or payment of each kind is used; later ones of the
                // same kind are ignored.
                val discount = result.adjustments.firstOrNull { it.type == CartResponse.Adjustment.AdjustmentType.PROMO }
                val giftCard = result.payments.firstOrNull { it.type == CartResponse.Payment.PaymentType.GIFT_CARD }
                val loyalty = result.adjustments.firstOrNull { it.type == CartResponse.Adjustment.AdjustmentType.MEMBERSHIP_DISCOUNT }

                // Tax and total fee are merged into one amount: tax 150 and fee 50 minor units
                // give 200.
                val priceInformation = PriceInformation(
                    discount?.let { Money(shop.currency, it.amount) },
                    giftCard?.let { Money(shop.currency, it.amount) },
                    loyalty?.let { Money(shop.currency, it.amount) },
                    Money(shop.currency, result.taxAmount + result.breakdown.totalFee),
                    Money(shop.currency, result.breakdown.customerBookingFee),
                    Money(shop.currency, result.breakdown.outstandingChargeAmount),
                    Money(shop.currency, result.breakdown.amountLeftForPayment),
                    null
                )
                val bookings = result.items.map { item ->
                    val selectedTips = item.availableTips?.map { tip ->
                        val percent = tip.percent!!
                        Tip.Predefined(Money(shop.currency, tip.amount), percent)
                    }
                    val defaultTip = item.defaultTip?.let { tip ->
                        val percent = tip.percent!!
                        Tip.Predefined(Money(shop.currency, tip.amount), percent)
                    }
                    val tipAmount = item.tipAmount
                    // A null or zero tip amount means no tip is selected.
                    val selectedTip: Tip? = if (tipAmount != null && tipAmount != 0L) {
                        // The tip is matched against the offered tips by amount: with 300 and 500
                        // on offer, 500 selects that predefined tip and 420 becomes a custom tip
                        // of 420.
                        selectedTips?.firstOrNull { it.amount.amountMinor == item.tipAmount }
                            ?: Tip.Custom(Money(shop.currency, tipAmount))
                    } else {
                        null
                    }
                    // Cart barbers carry no services or extra details, so those fields are filled
                    // with empty or false defaults; null flags count as false.
                    val barber = item.barber?.let { cartBarber ->
                        val photo = cartBarber.photos.firstOrNull()?.toPhoto()
                        Barber(
                            cartBarber.id,
                            cartBarber.order,
                            Name(cartBarber.firstName, cartBarber.lastName),
                            photo,
                            emptyList(),
                            null,
                            null,
                            false,
                            cartBarber.allowMultipleServices ?: false,
                            cartBarber.advanceCancelMinutes,
                            cartBarber.advanceBookDays,
                            cartBarber.tipEnabled == true,
                            cartBarber.canCustomerCancel == true
                        )
                    }
                    CartInfo.OrderInfo(barber, selectedTips, defaultTip, selectedTip)
                }

                ApiResult.Success(
                    CartInfo(
                        result.id,
                        bookings,
                        priceInformation,
                        discount?.name,
                        giftCard?.giftCard?.code
                    )
                )
            }
            is ApiResult.Failure -> ApiResult.Failure(error)
        }
        return result
    }

    @JvmStatic
    fun BrandResponse.toDomainBrand() = Brand(
        id,
        name,
        description,
        instagram,
        email,
        currency,
        shops?.map { it.toDomainShopFromResponse() } ?: emptyList()
        )

    /**
     * A null location becomes (0.0, 0.0) rather than null.
     */
    @JvmStatic
    fun Location?.toLatLon(): LatLon {
        val latitude = this?.latitude ?: 0.0
        val longitude = this?.longitude ?: 0.0
        return LatLon(latitude, longitude)
    }

    /**
     * Maps the domain shop into a Realm entity, turning missing text fields into empty strings and
     * a missing location into 0.0 coordinates.
     */
    @JvmStatic
    fun com.privovik.squire.data.features.shops.Shop.toEntityShop(): Shop {
        val formattedPhone = phone?.let { PhoneFormat.format(it) }
        val shopAddress = address
        val entityAddress = com.privovik.entities.Address(
            shopAddress?.street ?: "",
            shopAddress?.street2,
            shopAddress?.city ?: "",
            shopAddress?.state ?: "",
            shopAddress?.zip ?: ""
        )
        val latLon = location
        val entityLocation = Location(
            latitude = latLon?.latitude ?: 0.0,
            longitude = latLon?.longitude ?: 0.0
        )
        // Photo URLs that are null are stored as empty strings.
        val entityPhotos = RealmList<com.privovik.entities.Photo>()
        entityPhotos.addAll(photos.map { photo ->
            com.privovik.entities.Photo().apply {
                displayUrl = photo?.url ?: ""
                thumbnailUrl = photo?.thumbnail ?: ""
            }
        })
        val entityWaitingLists = RealmList<WaitingList>()
        entityWaitingLists.addAll(waitingLists.map { WaitingList(id = it.id, enabled = it.enabled) })
        // Each shop in the brand is converted with this same function, so any brand inside those
        // shops is converted in turn.
        val entityBrand = brand?.let { shopBrand ->
            val currencyCode = shopBrand.currency?.currencyCode.orEmpty()
            val brandShops = RealmList<Shop>()
            brandShops.addAll(shopBrand.shops?.map { it.toEntityShop() } ?: emptyList())
            com.privovik.entities.Brand(
                shopBrand.id,
                shopBrand.name,
                shopBrand.description,
                shopBrand.instagram,
                shopBrand.email,
                currencyCode,
                brandShops
            )
        }
        return Shop(
            id = id,
            allowMultipleServices = allowMultipleServices,
            tipEnabled = tipEnabled,
            phone = formattedPhone,
            name = name ?: "",
            alias = alias ?: "",
            adultsOnly = adultsOnly,
            timezone = timezone.id,
            noDefaultTip = noDefaultTip,
            currency = currency.currencyCode,
            allowBookWithAnyBarber = allowBookWithAnyBarber,
            advanceBookDays = advanceDays,
            location = entityLocation,
            address = entityAddress,
            distance = distance,
            photos = entityPhotos,
            staticMap = staticMapUrl?.let { StaticMap(it) },
            waitingListEnabled = waitingListEnabled,
            waitingLists = entityWaitingLists,
            brandShopInfo = BrandShopInfo(overrideBookingLink),
            brand = entityBrand
        )
    }

    /**
     * Reverses toEntityShop, rebuilding the domain shop from the stored entity.
     */
    @JvmStatic
    fun Shop.toDomainShop(): com.privovik.squire.data.features.shops.Shop {
        // A null timezone defaults to UTC; ZoneId.of throws if the stored id is not valid.
        return com.privovik.squire.data.features.shops.Shop(
            id,
            name ?: "",
            alias ?: "",
            phone?.let { PhoneFormat.parse(it) },
            ZoneId.of(timezone ?: "UTC"),
            address.toAddressData(),
            location.toLatLon(),
            distance,
            photos.map { Photo(it.displayUrl, it.thumbnailUrl) },
            Currency.getInstance(currency.uppercase(Locale.ROOT)),
            tipEnabled,
            noDefaultTip,
            adultsOnly,
            waitingListEnabled,
            waitingLists?.map { com.privovik.squire.data.features.shops.Shop.WaitingList(it.id, it.enabled) } ?: emptyList(),
            brand?.let { entityBrand ->
                Brand(
                    entityBrand.id,
                    entityBrand.name,
                    entityBrand.description,
                    entityBrand.instagram,
                    entityBrand.email,
                    Currency.getInstance(entityBrand.currency.uppercase(Locale.ROOT)),
                    entityBrand.shops.map { it.toDomainShop() }
                )
            },
            allowBookWithAnyBarber,
            allowMultipleServices,
            brandShopInfo?.overrideBookingLink,
            staticMap?.url,
            advanceBookDays ?: 0
        )
    }

    /**
     * Builds the domain shop straight from the API response without going through the entity.
     */
    @JvmStatic
    fun ShopResponse.toDomainShopFromResponse(): com.privovik.squire.data.features.shops.Shop {
        val shopAddress = address
        val coordinates = location.coordinates
        return com.privovik.squire.data.features.shops.Shop(
            id,
            name,
            alias,
            phone?.let { PhoneFormat.parse(it) },
            timezone,
            Address(shopAddress.street, shopAddress.street2, shopAddress.city, shopAddress.state, shopAddress.zip),
            coordinates?.let { LatLon(it[0], it[1]) },
            distance,
            photos.map { it.toPhoto() },
            currency,
            tipEnabled,
            noDefaultTip,
            adultsOnly,
            waitingListEnabled,
            waitingLists?.map { com.privovik.squire.data.features.shops.Shop.WaitingList(it.id, it.enabled) } ?: emptyList(),
            brand?.toDomainBrand(),
            allowBookWithAnyBarber,
            allowMultipleServices,
            brandShopInfo?.overrideBookingLink,
            staticMap?.url,
            advanceDays
        )
    }

    /**
     * A null address becomes empty strings with a null second street line.
     */
    @JvmStatic
    fun com.privovik.entities.Address?.toAddressData() = Address(
        this?.street ?: "", this?.street2, this?.city ?: "", this?.state ?: "", this?.zip ?: ""
    )

    /**
     * Null verification flags count as unverified.
     */
    @JvmStatic
    fun com.privovik.entities.Customer.toCustomerData(): Customer {
        return Customer(
            id,
            Name(firstName, lastName),
            phone?.let { PhoneFormat.parse(it) },
            email,
            emailVerified == true,
            phoneVerified == true,
            photos.map { Photo(it.url, it.thumbnail) }
        )
    }

    /**
     * Converts arbitrary values into a Gson tree, recursing into iterables and maps.
     */
    @JvmStatic
    fun Any?.toJsonElement(): JsonElement {
        return when {
            // The null placeholder is tested before any type test so it serialises as JSON null.
            this == NullMapValue -> JsonNull.INSTANCE
            this == null -> JsonNull.INSTANCE
            this == JsonNull.INSTANCE -> JsonNull.INSTANCE
            this is Boolean -> JsonPrimitive(this)
            this is Int -> JsonPrimitive(this)
            this is Long -> JsonPrimitive(this)
            this is Float -> JsonPrimitive(this)
            this is Double -> JsonPrimitive(this)
            this is String -> JsonPrimitive(this)
            // Dates become epoch milliseconds, not formatted strings.
            this is Date -> JsonPrimitive(this.time)
            // This check precedes the JsonArray branch, and a JsonArray is Iterable, so such input
            // is rebuilt element by element.
            this is Iterable<*> -> {
                val jsonArray = JsonArray()
                for (item in this) {
                    jsonArray.add(item.toJsonElement())
                }
                jsonArray
            }
            this is Map<*, *> -> {
                val jsonObject = JsonObject()
                for ((key, entryValue) in this) {
                    // Map keys are stringified, so key 1 becomes "1".
                    jsonObject.add(key.toString(), entryValue.toJsonElement())
                }
                jsonObject
            }
            this is JsonObject -> this
            this is JsonArray -> this
            this is JsonPrimitive -> this
            else -> JsonPrimitive(this.toString())
        }
    }

    @JvmStatic
    fun String.toSnakeCase() = buildString {
        this@toSnakeCase.forEach {
            when {
                Character.isSpaceChar(it) -> append('_')
                it.isUpperCase() -> append(it.lowercaseChar())
                else -> append(it)
            }
        }
    }

    /**
     * Queues a one-time background upload of the collected data, keeping at most one pending
     * request.
     */
    @JvmStatic
    fun Context.scheduleUploadWorker() {
        try {
            // WorkManager.getInstance throws IllegalStateException when WorkManager is not
            // initialised, which the catch below logs instead of crashing.
            val workManager = WorkManager.getInstance(this)

            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // first upload starts after a 5 second delay
            val oneTimeWorkRequest = OneTimeWorkRequest.Builder(UploadWorker::class.java)
                .setConstraints(constraints)
                .addTag("DatadogBackgroundUpload")
                .setInitialDelay(5000L, TimeUnit.MILLISECONDS)
                .build()

            // REPLACE cancels any pending request under this unique name, so repeated calls
            // restart the 5-second delay.
            workManager
                .enqueueUniqueWork(
                    "DatadogUploadWorker",
                    ExistingWorkPolicy.REPLACE,
                    oneTimeWorkRequest
                )
            DatadogLoggerConfig.logger.d("UploadWorker was scheduled.")
        } catch (ex: IllegalStateException) {
            DatadogLoggerConfig.logger.e(
                "Error while trying to setup the UploadWorker",
                ex
            )
        }
    }

    /**
     * Checks this view's tag first, then each ancestor's, and stops at the first parent that is
     * not a View, such as the view root.
     */
    @JvmStatic
    fun View.findViewTreeLifecycleOwner(): LifecycleOwner? {
        // The nullable cast returns null for an untagged view but throws if the tag holds some
        // other type.
        var owner = getTag(R.id.view_tree_lifecycle_owner) as LifecycleOwner?
        if (owner != null) {
            return owner
        }
        var parent: ViewParent? = parent
        while (owner == null && parent is View) {
            val parentView = parent as View
            owner = parentView.getTag(R.id.view_tree_lifecycle_owner) as LifecycleOwner?
            parent = parentView.parent
        }
        return owner
    }

    /**
     * Same upward walk as findViewTreeLifecycleOwner, but reading the saved-state registry owner
     * tag.
     */
    @JvmStatic
    fun View.findViewTreeSavedStateRegistryOwner(): SavedStateRegistryOwner? {
        var owner = getTag(R.id.view_tree_saved_state_registry_owner) as SavedStateRegistryOwner?
        if (owner != null) {
            return owner
        }
        var parent: ViewParent? = parent
        while (owner == null && parent is View) {
            val parentView = parent as View
            owner = parentView.getTag(R.id.view_tree_saved_state_registry_owner) as SavedStateRegistryOwner?
            parent = parentView.parent
        }
        return owner
    }

    @JvmStatic
    val RecyclerView.ViewHolder.alert: Alert
        get() = ((this as ItemViewHolder<*>).item as AlertListItem).alert

    /**
     * Returns the layout id set on the measured child, or null when it has none.
     */
    @JvmStatic
    fun MeasuredChild.getCurrentText(): Any? = (parentData as? LayoutIdData)?.layoutId

    /**
     * Maps the build params to the router content; for the first kind, null phone and email become
     * empty strings.
     */
    @JvmStatic
    fun SignInFlowBuildParams.toSignInContent(): SignInFlowRouter.Configuration.Content = when (this) {
        is SignInFlowBuildParams.KycBuildParams -> SignInFlowRouter.Configuration.Content.RaldaFen(
            RaldaFenBuildParams(
                customerId,
                phone.orEmpty(),
                email.orEmpty(),
                profileState
            )
        )
        is SignInFlowBuildParams.EmailSignInBuildParams ->
            SignInFlowRouter.Configuration.Content.AuthEmail(AuthEmailBuildParams())
    }

    /**
     * When the US-locale symbol contains "$", such as "$" or "CA$", plain "$" is returned; GBP
     * always gives the pound sign; other currencies use the default-locale symbol.
     */
    @JvmStatic
    fun Currency.getCurrencySymbol(): String {
        val symbol = getSymbol(Locale.US)
        return when {
            symbol.contains("$") -> "$"
            currencyCode == "GBP" -> "\u00a3"
            else -> this.symbol
        }
    }

    /**
     * Gives the resource entry name, or hex text such as "0x7f0a0012" when the context is gone or
     * the id is unknown.
     */
    @JvmStatic
    fun resourceIdName(resId: Int): String {
        return try {
            SdkCore.contextRef.get()?.resources?.getResourceEntryName(resId)
                ?: ("0x" + resId.toString(16))
        } catch (e: Resources.NotFoundException) {
            "0x" + resId.toString(16)
        }
    }

    /**
     * A null or empty name from the predicate both become an empty string.
     */
    @JvmStatic
    fun targetName(interactionPredicate: TargetPredicate, target: Any): String {
        return interactionPredicate.getTargetName(target)?.takeIf {
            it.isNotEmpty()
        } ?: ""
    }

    // Calls fn at most iterationCount times, at least timeout nanoseconds apart, until it returns true.
    @JvmStatic
    fun waitUntil(
        iterationCount: Int,
        timeout: Long,
        fn: () -> Boolean
    ): Boolean {
        // Starting one timeout in the past makes the first call happen at once.
        var currentTime = System.nanoTime() - timeout
        var iteration = 1
        var result = false
        // Spins without sleeping, checking the clock on each pass; an iterationCount of 0 returns
        // false without calling fn.
        while (iteration <= iterationCount && !result) {
            // Example: iterationCount 3 and timeout 1,000,000 ns call fn at about 0, 1 and 2 ms,
            // then return false if none of the calls returned true.
            if (System.nanoTime() - currentTime >= timeout) {
                result = fn()
                // The clock is read after fn returns, so the gap is measured from the end of one
                // call to the start of the next.
                currentTime = System.nanoTime()
                iteration++
            }
        }
        return result
    }
}
