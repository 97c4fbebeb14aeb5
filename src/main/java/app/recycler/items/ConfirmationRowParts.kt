package app.recycler.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.viewbinding.BlockTextViewHolder
import app.viewbinding.LeftRightTextsViewHolder
import app.viewbinding.PrimaryButtonViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/*
 * The confirmation sheet names the row binding factories of the shared rows (block text, left and
 * right texts, primary button) so; they inflate the same views as the rows' view holder creators.
 */

/** Inflates a block-text row. */
object BlockTextBindingFactory : (LayoutInflater, ViewGroup) -> BlockTextViewHolder {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): BlockTextViewHolder =
        BlockTextViewHolderCreator.INSTANCE.invoke(inflater, parent) as BlockTextViewHolder
}

/** Inflates a row with a text on the left and one on the right. */
object LeftRightTextsBindingFactory : (LayoutInflater, ViewGroup) -> LeftRightTextsViewHolder {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): LeftRightTextsViewHolder =
        LeftRightTextsViewHolderCreator.INSTANCE.invoke(inflater, parent) as LeftRightTextsViewHolder
}

/** Inflates a primary-button row. */
object PrimaryButtonBindingFactory : (LayoutInflater, ViewGroup) -> PrimaryButtonViewHolder {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): PrimaryButtonViewHolder =
        PrimaryButtonViewHolderCreator.INSTANCE.invoke(inflater, parent) as PrimaryButtonViewHolder
}

/**
 * Sets up a created primary-button row: a tap on the button runs onClick, and each bind shows the
 * item's text and enabled state.
 */
class PrimaryButtonDelegate(
    private val onClick: () -> Unit,
) : (AdapterDelegateViewBindingViewHolder<PrimaryButtonItem, PrimaryButtonViewHolder>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<PrimaryButtonItem, PrimaryButtonViewHolder>) {
        holder.binding.root.setOnClickListener { onClick() }
        val binder = PrimaryButtonBinder(holder)
        holder.bind { payloads -> binder.invoke(payloads) }
    }
}
