@file:JvmName("ComposeInterop")

package app.ui.util

import androidx.compose.foundation.background
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

// Java-callable forms of the Compose calls that ComposeUtils makes: their Kotlin forms take value classes
// (mangled JVM names) or suspend lambdas, which Java can't spell.

/** Modifier.background with a solid colour given as a packed Color value. */
fun background(modifier: Modifier, color: Long, shape: Shape): Modifier =
    modifier.background(Color(color.toULong()), shape)

/** The effect block of collectAsState: copies each value of flow into state, on context unless it is empty. */
fun <T> collectInto(flow: Flow<T>, context: CoroutineContext, state: MutableState<T>): suspend CoroutineScope.() -> Unit = {
    if (context == EmptyCoroutineContext) {
        flow.collect { state.value = it }
    } else {
        withContext(context) { flow.collect { state.value = it } }
    }
}
