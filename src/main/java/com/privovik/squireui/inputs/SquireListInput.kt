/*
 * Presents a list of ListItem2 entries as an InputLayout value, with a hint shown while the list
 * is empty. The init block inflates the layout into the input container and looks up the focus
 * target, hint and list, failing fast if any of them is missing. Clicks and focus are redirected
 * to the focusable child. setOnClickListener attaches there, onInputClick clicks it, and
 * requestChildFocus passes focus to it. Values go in through the recycler's submitItems and come
 * back out of its adapter's data source.
 */
package com.privovik.squireui.inputs

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import app.ui.input.InputLayout
import app.viewbinding.ListBinding
import com.privovik.SquireMOTW.R
import com.privovik.squireui.list.SquireRecyclerView
import app.list.ListItem2
import androidx.viewbinding.ViewBindings as ViewLookup
import java.util.Objects

class SquireListInput @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.squireListInput

) : InputLayout<List<ListItem2>>(context, attributes, defStyleAttr) {

    private val binding: ListBinding

    init {
        val inflater = LayoutInflater.from(context)
        val container = getInputContainer()
        Objects.requireNonNull(container, "parent")

        // The layout is attached straight to the container, so the lookups below search the
        // container and the binding uses it as root.
        inflater.inflate(R.layout.input_squire_list, container)

        val focusableView = ViewLookup.findChildViewById<View>(container, R.id.focusableView) ?: run {
            val resourceName = container.resources.getResourceName(R.id.focusableView)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val hint = ViewLookup.findChildViewById(container, R.id.hint) as TextView? ?: run {
            val resourceName = container.resources.getResourceName(R.id.hint)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val list = ViewLookup.findChildViewById(container, R.id.list) as SquireRecyclerView? ?: run {
            val resourceName = container.resources.getResourceName(R.id.list)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        binding = ListBinding(container, focusableView, hint, list)

        binding.hint.setTextColor(getTextHintColor())
        binding.hint.setTypeface(Typeface.DEFAULT)
    }

    override fun onInputClick() {
        super.onInputClick()

        getFocusableView().performClick()
    }

    override fun requestChildFocus(child: View?, focused: View?) {
        super.requestChildFocus(child, focused)

        // Whichever child gains focus, focus is then moved on to the focusable view.
        getFocusableView().requestFocus()
    }

    override fun getFocusableView() = binding.focusableView

    /**
     * The listener goes to the focusable child instead of this layout, so onInputClick's
     * performClick on that child fires it.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        binding.focusableView.setOnClickListener(listener)
    }

    override fun setHint(hint: String?) {
        binding.hint.text = hint
    }

    override fun getInputValue(): List<ListItem2> {
        return binding.list.adapter.dataSource.items
    }

    override fun setInputValueInternal(value: List<ListItem2>?) {
        // INVISIBLE keeps the hint's space in the layout. Null and [] both show the hint, a null
        // value is submitted as an empty list, and [item] hides the hint.
        binding.hint.visibility = if (value.isNullOrEmpty()) View.VISIBLE else View.INVISIBLE
        binding.list.submitItems(value ?: emptyList(), null)
    }
}
