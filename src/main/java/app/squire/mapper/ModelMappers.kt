package app.squire.mapper

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Binder
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import androidx.room.RoomDatabase
import app.service.Service2
import app.state.Effect
import app.state.Update
import com.badoo.mvicore.consumer.middleware.base.Middleware
import com.privovik.common.data.service.Category
import com.privovik.common.data.service.Service
import com.privovik.common.data.service.Tax
import com.privovik.resources.Text
import com.privovik.squire.data.features.consent.Consent
import com.privovik.squire.data.features.tips.Tip
import com.privovik.squire.data.network.responses.ConsentResponse
import com.stripe.android.R
import app.squire.mapper.FlagState
import io.reactivex.functions.Consumer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import com.badoo.mvicore.consumer.middleware.StandaloneMiddleware as NamedMiddleware
import com.badoo.mvicore.consumer.middlewareconfig.Middlewares as MiddlewareRegistry
import money.Money
import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.ThreadPoolExecutor
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType
import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmTypeFactory
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter

/**
 * Stateless implementation of several interfaces; the class has no fields, so INSTANCE, DEFAULT
 * and SHARED are separate objects that behave identically.
 */
class ModelMappers : ErrorReporter, JvmTypeFactory<JvmType> {
    companion object {
        @JvmField
        val INSTANCE = ModelMappers()

        @JvmField
        val DEFAULT = ModelMappers()

        @JvmField
        val ELEVATION_ATTRS = intArrayOf(R.attr.elevation)

        @JvmField
        val SHARED = ModelMappers()

        /**
         * Creates a new [Update] with the given model and effects.
         */
        @JvmStatic
        fun <M, Msg, Deps> newState(model: M, effects: Set<Effect<Deps, Msg>>): Update<M, Msg, Deps> {
            return Update(model, effects)
        }

        /**
         * Helper function to create a new state with a single effect.
         *
         * @param model The new state
         * @param effect The effect to be applied
         * @return A new [Update] with the state and a set containing the effect
         */
        @JvmStatic
        fun <M, Msg, Deps> newStateWithEffect(model: M, effect: Effect<Deps, Msg>): Update<M, Msg, Deps> {
            return Update(model, setOf(effect))
        }

        /**
         * Wraps this consumer with the registered middlewares.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T : Any> Consumer<T>.wrapWithMiddleware(
            standalone: Boolean = true,
            name: String? = null,
            postfix: String? = null,
            wrapperOf: Any? = null
        ): Consumer<T> {
            // Matchers are checked against wrapperOf when it is given, so a wrapper is matched as
            // the object it wraps rather than as itself.
            val target = wrapperOf ?: this
            var consumer: Consumer<T> = this
            // Each factory wraps the result of the previous one, so later registry entries and
            // later factories in a list end up outermost.
            for (configuration in MiddlewareRegistry.configurations) {
                val factories = if (configuration.condition.shouldWrap(target, name, standalone)) {
                    configuration.factories
                } else emptyList()
                for (factory in factories) {
                    consumer = factory.invoke(consumer) as Middleware<Any, T>
                }
            }
            // Only a standalone consumer that was actually wrapped gets named. The name falls back
            // to the canonical class name of wrapperOf, or null if neither is given.
            if (consumer is Middleware<*, *> && standalone) {
                consumer = NamedMiddleware(
                    consumer as Middleware<Any, T>,
                    name ?: wrapperOf?.javaClass?.canonicalName,
                    postfix
                )
            }
            return consumer
        }

        /**
         * Returns the value whose ordinal is [position], or the first value if none matches.
         */
        fun indexOfPosition(position: Int): Int {
            // Positions 0 to 5 map to 1 to 6, so position 2 gives 3. Any other position, including
            // negative ones, gives 1.
            val values = intArrayOf(1, 2, 3, 4, 5, 6)
            for (value in values) {
                if (value - 1 == position) {
                    return value
                }
            }
            return 1
        }

        /**
         * Reads the value and, if the caller is rejected with a [SecurityException],
         * reads it again with the calling identity cleared.
         */
        fun callWithIdentityCleared(value: () -> Any?): Any? {
            // The first read runs with the caller's identity. Only a SecurityException triggers
            // the retry.
            return try {
                value()
            } catch (e: SecurityException) {
                // The retry runs as this process. A second SecurityException propagates to the
                // caller.
                val callingIdentity = Binder.clearCallingIdentity()
                try {
                    value()
                } finally {
                    // In finally, so the caller's identity is restored even if the retry throws.
                    Binder.restoreCallingIdentity(callingIdentity)
                }
            }
        }

        /**
         * Finds the [ViewModelStoreOwner] tagged on this view or the nearest parent view.
         */
        fun View.findViewTreeViewModelStoreOwner(): ViewModelStoreOwner? {
            // This view's own tag takes priority over any parent.
            var owner = getTag(R.id.view_tree_view_model_store_owner) as ViewModelStoreOwner?
            if (owner != null) {
                return owner
            }
            var next = parent
            // The walk stops at the first parent that is not a View, such as the view root, and
            // returns null there.
            while (owner == null && next is View) {
                val view = next as View
                owner = view.getTag(R.id.view_tree_view_model_store_owner) as ViewModelStoreOwner?
                next = view.parent
            }
            return owner
        }

        /**
         * Null when the intent has no extras or no such key.
         */
        @JvmStatic
        fun getAppointmentId(intent: Intent) = intent.extras?.getString("appointmentId", null)

        @JvmStatic
        fun getConfirmationCode(intent: Intent): String? = intent.extras?.getString("confirmationCode", null)

        /**
         * Extension property to get the query dispatcher.
         *
         * The dispatcher is cached in the [RoomDatabase]'s backing field map. If it is not present
         * yet, it is created from the database's query executor and stored in the map.
         *
         * @return The dispatcher used for database queries.
         */
        val RoomDatabase.queryDispatcher: CoroutineDispatcher
            get() {
                val backingFieldMap = backingFieldMap
                val key = "QueryDispatcher"

                // getOrPut creates the dispatcher on first access and returns the cached one
                // afterwards. The cast is needed because the map holds Any.
                return backingFieldMap.getOrPut(key) { queryExecutor.asCoroutineDispatcher() } as CoroutineDispatcher
            }

        /**
         * Extension property to get the transaction dispatcher.
         *
         * The dispatcher is cached in the [RoomDatabase]'s backing field map. If it is not present
         * yet, it is created from the database's transaction executor and stored in the map.
         *
         * @return The dispatcher used for database transactions.
         */
        val RoomDatabase.transactionDispatcher: CoroutineDispatcher
            get() {
                val backingFieldMap = backingFieldMap
                val key = "TransactionDispatcher"
                // Kept under a different key from the query dispatcher, so the two executors never
                // share a dispatcher.
                return backingFieldMap.getOrPut(key) { transactionExecutor.asCoroutineDispatcher() } as CoroutineDispatcher
            }

        /**
         * Extension property to check if the thread pool executor is idle.
         *
         * The executor is idle when every task submitted (`taskCount`) has been
         * completed (`completedTaskCount`).
         *
         * @return `true` if the executor is idle, `false` otherwise.
         */
        val ThreadPoolExecutor.isIdle: Boolean
            get() = taskCount - completedTaskCount <= 0L

        /**
         * Recolors every bold (style) span of this text with the given color.
         *
         * @param color The color applied to the styled ranges.
         * @return A copy of the text with the styled ranges recolored.
         */
        fun Spanned.boldToColor(color: Int): Spanned {
            // Works on a copy, so the receiver's spans are left unchanged.
            val spanned = SpannableString(this)
            // Every StyleSpan is recolored, whatever style it carries.
            val styleSpans = spanned.getSpans(0, spanned.length, StyleSpan::class.java)
            for (styleSpan in styleSpans) {
                val start = spanned.getSpanStart(styleSpan)
                val end = spanned.getSpanEnd(styleSpan)
                // INCLUSIVE_INCLUSIVE makes text inserted at either edge of the range take the
                // color too.
                spanned.setSpan(
                    ForegroundColorSpan(color), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE,
                )
            }
            return spanned
        }

        /**
         * Maps a [Money] to a plain [Text] if it is not null.
         *
         * @return A [Text] if the original [Money] is not null, otherwise null.
         */
        @JvmStatic
        fun Money?.toPlainText(): Text? {
            return this?.let { Text.PlainText(it.formatWith(Money.createCurrencyFormat())) }
        }

        /**
         * Converts a [Float] fraction to a percentage text.
         *
         * @return the percentage text of the Float value.
         */
        fun Float.toPercentText(): Text {
            // For example, 0.155f gives "15.5%", 0.15f gives "15%", and 12.5f gives "1250%" with
            // no grouping separator. The symbol and its placement follow the default locale.
            val percentFormat = NumberFormat.getPercentInstance(Locale.getDefault())

            // Remove the grouping separator from the pattern.
            percentFormat.isGroupingUsed = false

            // Remove the trailing decimal zero.
            percentFormat.minimumFractionDigits = 0

            // Add a limit to 1 decimal place.
            percentFormat.maximumFractionDigits = 1

            // Format the value as a percentage.
            val percentageText = percentFormat.format(this)
            return Text.PlainText(percentageText)
        }

        fun Service?.toServiceText(isAddon: Boolean): Text? {
            // Add-ons are shown with a "+ " prefix, for example "+ Beard trim".
            return this?.let { Text.PlainText((if (isAddon) "+ " else "") + it.name) }
        }

        /**
         * Converts a tip to its display text: a percentage when one is set, otherwise the amount.
         */
        @JvmStatic
        fun Tip?.toTipText(): Text? = when (this) {
            null -> null

            is Tip.Custom -> {
                // Percentages are whole numbers, so 15 becomes 0.15 and then "15%". With no
                // percentage the amount is shown, and a null amount gives null.
                percentage?.let { (it / 100.0F).toPercentText() } ?: amount.toPlainText()
            }

            is Tip.Predefined -> {
                (percentage / 100.0F).toPercentText()
            }
        }

        /**
         * Returns this update with the given effects added, or this update if there are none.
         * @param newEffects the effects to be added to the state.
         * @return the updated state with the new effects.
         */
        fun <M, Msg, Deps> Update<M, Msg, Deps>.plusEffects(newEffects: Set<Effect<Deps, Msg>>): Update<M, Msg, Deps> {
            var update = this
            // With no new effects, the same instance is returned and nothing is allocated.
            if (newEffects.isNotEmpty()) {
                update = Update(update.state, update.effects + newEffects)
            }
            return update
        }

        /**
         * Highlights the occurrence of [substringToHighlight] within this text by
         * applying a bold style to the matching portion.
         *
         * @param substringToHighlight The text to be highlighted.
         * @param context The context used to resolve both texts.
         * @return A [CharSequence] with the first occurrence in bold.
         */
        fun Text.highlightBold(substringToHighlight: Text, context: Context): CharSequence {
            val builder = SpannableStringBuilder(resolve(context))
            val stringToHighlight = substringToHighlight.resolve(context).toString()
            // Only the first match is styled, and the search is case-sensitive.
            val start = builder.indexOf(stringToHighlight)

            if (start != -1) {
                builder.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    stringToHighlight.length + start,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            return builder
        }

        /**
         * Resolves a flag state to a boolean value.
         *
         * @param flag The flag state.
         * @param determineFlag The value used when the flag is left at its default.
         * @return The resolved value.
         */
        fun resolveFlag(flag: FlagState, determineFlag: Boolean): Boolean {
            // HIGH and LOW override determineFlag. Only DEFAULT defers to it.
            return when (flag) {
                FlagState.DEFAULT -> determineFlag
                FlagState.HIGH -> true
                FlagState.LOW -> false
            }
        }

        /**
         * Converts a [Service2] to a [Service].
         *
         * @return The converted [Service].
         */
        fun Service2.toService(): Service {
            // Price, taxes and category are rebuilt as the target's own types, field by field.
            return Service(
                id = id,
                name = name,
                cost = Money(price.currency ?: Money.createCurrencyFormat().currency, price.cents),
                duration = duration,
                description = note,
                order = sortOrder,
                taxes = taxes.map { tax ->
                    Tax(
                        tax.id,
                        tax.name,
                        tax.percentage,
                        tax.shouldAddToPrice,
                    )
                },
                category = category?.let { Category(it.id.orEmpty(), it.name.orEmpty()) },
                isShopService = bookable,
                isEnabled = featured,
                isKioskMode = requiresDeposit,
                isPrepaidOnly = hidden,
            )
        }

        /**
         * Only the promotional phone and email prompts are carried over.
         */
        @JvmStatic
        fun ConsentResponse.toConsent(): Consent {
            return Consent(
                customerId = customerId,
                showPhonePrompt = showPrompt.promotional.phone,
                showEmailPrompt = showPrompt.promotional.email,
            )
        }
    }

    /**
     * Converts the given [type] to its JVM descriptor.
     *
     * @param type the type to convert.
     * @return the descriptor of the [type].
     */
    override fun toString(type: JvmType): String {
        // A Primitive with no JvmPrimitiveType stands for void. For example,
        // Array(Object("java/lang/String")) gives "[Ljava/lang/String;".
        return when (type) {
            is JvmType.Primitive -> type.jvmPrimitiveType?.desc ?: "V"
            is JvmType.Object -> "L" + type.internalName + ";"
            is JvmType.Array -> "[" + toString(type.elementType)
            else -> throw IllegalArgumentException("Unknown JVM type $type")
        }
    }

    /**
     * Throws an [IllegalStateException] naming the class whose hierarchy could not be resolved.
     *
     * @param descriptor The class descriptor to report as incomplete.
     * @param unresolvedClasses The classes that could not be resolved.
     */
    override fun reportIncompleteHierarchy(descriptor: ClassDescriptor, unresolvedClasses: List<String>) {
        // error() throws, so reporting an incomplete hierarchy aborts the caller's work.
        error("Incomplete hierarchy for class ${descriptor.name}, unresolved classes $unresolvedClasses")
    }

    /**
     * Replaces a primitive type with the object type of its wrapper class.
     */
    override fun boxType(type: JvmType): JvmType {
        // For example, int becomes Object("java/lang/Integer"). Void and non-primitive types are
        // returned unchanged.
        if (type is JvmType.Primitive) {
            type.jvmPrimitiveType?.let { primitiveType ->
                return createObjectType(
                    JvmClassName.byFqNameWithoutInnerClasses(primitiveType.wrapperFqName).internalName
                )
            }
        }
        return type
    }

    /**
     * Returns the object type for `java.lang.Class`.
     */
    override fun getJavaLangClassType(): JvmType = createObjectType("java/lang/Class")

    /**
     * Fails with an [IllegalStateException] for the given descriptor.
     *
     * @param descriptor The descriptor whose visibility could not be inferred.
     */
    override fun reportCannotInferVisibility(descriptor: CallableMemberDescriptor) {
        error("Cannot infer visibility for $descriptor")
    }

    /**
     * Converts the given [PrimitiveType] to the corresponding [JvmType].
     *
     * @param primitiveType the type to convert.
     * @return the corresponding JVM type.
     */
    override fun createPrimitiveType(primitiveType: PrimitiveType): JvmType {
        return when (primitiveType) {
            PrimitiveType.BOOLEAN -> JvmType.Primitive(JvmPrimitiveType.BOOLEAN)
            PrimitiveType.CHAR -> JvmType.Primitive(JvmPrimitiveType.CHAR)
            PrimitiveType.BYTE -> JvmType.Primitive(JvmPrimitiveType.BYTE)
            PrimitiveType.SHORT -> JvmType.Primitive(JvmPrimitiveType.SHORT)
            PrimitiveType.INT -> JvmType.Primitive(JvmPrimitiveType.INT)
            PrimitiveType.FLOAT -> JvmType.Primitive(JvmPrimitiveType.FLOAT)
            PrimitiveType.LONG -> JvmType.Primitive(JvmPrimitiveType.LONG)
            PrimitiveType.DOUBLE -> JvmType.Primitive(JvmPrimitiveType.DOUBLE)
        }
    }

    /**
     * Creates a [JvmType] from a JVM descriptor.
     *
     * @return The created [JvmType].
     */
    override fun createFromString(representation: String): JvmType {
        // The representation must not be empty, because indexing it throws on an empty string.
        val firstChar = representation[0]
        // Only the first character is checked, so "I" and "Ixyz" both give INT. Void is not among
        // the primitive values and falls through to the 'V' branch.
        fun primitiveType() = JvmPrimitiveType.values().firstOrNull { it.desc[0] == firstChar }

        return primitiveType()?.let { JvmType.Primitive(it) }
            ?: when (firstChar) {
                'V' -> JvmType.Primitive(null)
                '[' -> JvmType.Array(createFromString(representation.substring(1)))
                // Anything else is read as an object descriptor "L<internal name>;".
                else -> JvmType.Object(representation.substring(1, representation.length - 1))
            }
    }

    /**
     * Creates an object type for the given internal name.
     *
     * @param internalName the internal name of the class.
     * @return the object type.
     */
    override fun createObjectType(internalName: String): JvmType.Object {
        return JvmType.Object(internalName)
    }
}
