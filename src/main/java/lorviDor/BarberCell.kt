package lorviDor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.privovik.SquireMOTW.R

/** One barber's row of the choose-barber list (name, availability, info), as [BarberViewHolder] holds it. */
class BarberCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.item_lorvidor_barber, this, true)
    }
}
