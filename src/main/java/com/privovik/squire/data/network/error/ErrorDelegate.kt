/*
 * Turns a Throwable into display Text. A RetrofitException of kind NETWORK gets the no-network
 * string. Any other kind has its error body read into a map, and that map's "message" entry
 * becomes plain text. All other throwables go to ErrorTextMapper. Whenever the body or message
 * can't be used, the shared generic text is returned.
 */
package com.privovik.squire.data.network.error

import com.privovik.SquireMOTW.R
import com.privovik.resources.Text
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import app.ui.delegates.ErrorMapper
import app.error.text.ErrorTextMapper
import javax.inject.Inject

@Instrumented
class ErrorDelegate @Inject constructor() : ErrorMapper {

    /**
     * Built once on first use and returned by every generic fallback.
     */
    private val genericError: Text.ResText by lazy { Text.ResText(R.string.error_generic) }

    override fun mapError(error: Throwable): Text {
        return resolveText(error)
    }

    fun resolveText(throwable: Throwable): Text {
        return if (throwable is RetrofitException) {
            return when (throwable.kind) {
                RetrofitException.ErrorKind.NETWORK -> Text.ResText(R.string.error_no_network)
                else -> {
                    val errorMap = try {
                        // Any failure here returns the generic text, including a missing body
                        // whose null result fails the cast.
                        throwable.getErrorBodyAs(HashMap::class.java) as HashMap<String, Any>
                    } catch (error: Exception) {
                        return genericErrorText()
                    }
                    return parseMessage(errorMap)
                }
            }
        } else {
            ErrorTextMapper.toText(throwable)
        }
    }

    /**
     * Only plain server text is offered to mapper; resource texts pass unchanged, and a null from
     * mapper keeps the original.
     */
    internal fun mapPlainMessage(throwable: Throwable, mapper: (String) -> Text?): Text {
        var text = resolveText(throwable)
        if (text is Text.PlainText) {
            text = mapper(text.value) ?: text
        }
        return text
    }

    internal fun parseMessage(errorMap: HashMap<String, Any>): Text {
        var errorText = ""

        if (errorMap.containsKey("message")) {
            val value = errorMap["message"]

            // The message may itself be a JSON list of errors; fall back to the raw string otherwise.
            errorText = try {
                val innerErrorList = GsonInstrumentation.fromJson(Gson(), value as String, List::class.java)
                // For a message of [{"message":"Slot taken"}] this yields Slot taken; a plain Slot
                // taken fails to parse and is kept as is, and a non-string value becomes empty.
                val link = innerErrorList[0] as Map<String, Any>
                link["message"] as String
            } catch (error: java.lang.Exception) {
                value as? String ?: ""
            }

            // An empty result, such as from a non-string message, falls back to the generic text.
            return errorText.takeIf { it.isNotEmpty() }?.let { Text.PlainText(it) } ?: genericErrorText()
        } else {
            return genericErrorText()
        }
    }

    fun genericErrorText(): Text.ResText {
        return genericError
    }

    /** The text to show for [error]; the name the booking screens call it by. */
    fun textFor(error: Throwable): Text = resolveText(error)

    /** The generic "something went wrong" text. */
    fun genericText(): Text = genericErrorText()
}
