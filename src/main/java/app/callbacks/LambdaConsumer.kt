package app.callbacks

import app.tormemex.TormeMexInteractor
import app.tormemex.TormeMexOutput
import com.privovik.squire.ribs.utility.choose_environment.feature.TormeMexFeature
import io.reactivex.functions.Consumer

/**
 * A consumer that a screen builds over its owner, [id] telling which: 17 = the environment chooser's wishes, where a
 * dismissal tells the parent that the chooser closed without a choice.
 */
class LambdaConsumer<T : Any>(private val owner: Any, private val id: Int) : Consumer<T> {
    override fun accept(value: T) {
        when (id) {
            17 -> if (value is TormeMexFeature.Wish.Dismiss) (owner as TormeMexInteractor).output.accept(TormeMexOutput.Cancel)
            else -> throw IllegalArgumentException("no consumer $id")
        }
    }
}
