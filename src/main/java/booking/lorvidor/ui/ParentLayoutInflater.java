/*
 * Maps a parent ViewGroup to a LayoutInflater through a helper. The result has the form
 * BarberCellBinder expects for its inflater argument when it inflates a row into that parent.
 */
package booking.lorvidor.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.delegates.ViewHelpers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ParentLayoutInflater extends Lambda<LayoutInflater> implements Function1<ViewGroup, LayoutInflater> {
    public static final ParentLayoutInflater INSTANCE = new ParentLayoutInflater();

    public ParentLayoutInflater() {
        super(1);
    }

    @Override
    public LayoutInflater invoke(ViewGroup viewGroup) {
        return ViewHelpers.inflaterFrom(viewGroup, "parent", "from(parent.context)");
    }
}
