package app.divider2

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration as ListDivider

/** A thin divider line between the rows of a vertical list. */
class DividerItemDecoration(context: Context) : ListDivider(context, VERTICAL)
