/*
 * Stateless static helpers for reading one parcel item into a list, inflating layouts with a
 * parent's context, building strings and registering two algorithms on a provider.
 */
package app.rib.screens;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public final class ViewHelpers {

    public static int addParcelableItem(Parcelable.Creator creator, Parcel input, ArrayList outputList, int i, int increment) {
        // Reads the next object from the parcel via creator and appends it; the return advances
        // the caller's counter, e.g. i 2 with increment 1 gives 3.
        outputList.add(creator.createFromParcel(input));
        return i + increment;
    }

    public static View inflateLayout(LayoutInflater $this$from, String str1, ViewGroup parent, String str2, int resId, ViewGroup container, boolean attachToRoot) {
        Intrinsics.checkNotNullParameter($this$from, str1);
        Intrinsics.checkNotNullParameter(parent, str2);
        // Only the inflater and parent are null-checked; the layout is inflated into container,
        // not parent.
        return $this$from.inflate(resId, container, attachToRoot);
    }

    public static View inflateLayoutFromGroup(ViewGroup parent, int resId, ViewGroup container, boolean attachToRoot) {
        // Per LayoutInflater, when attachToRoot is true the returned view is container itself, not
        // the inflated layout.
        return LayoutInflater.from(parent.getContext()).inflate(resId, container, attachToRoot);
    }

    /** Inflates resId with parent's context into container. */
    public static View inflate(ViewGroup parent, int resId, ViewGroup container, boolean attachToRoot) {
        return inflateLayoutFromGroup(parent, resId, container, attachToRoot);
    }

    /** Inflates resId with parent's context into container. */
    public static View inflateLayout(ViewGroup parent, int resId, ViewGroup container, boolean attachToRoot) {
        return inflateLayoutFromGroup(parent, resId, container, attachToRoot);
    }

    public static String concatWithChar(String prefix, char suffix, String first) {
        // E.g. ("a", 'b', "c") gives "abc".
        return prefix + suffix + first;
    }

    public static String appendListAndString(StringBuilder builder, List suffix, String middle) {
        // The list is appended via its toString, and the whole builder content, including anything
        // already in it, is returned.
        builder.append(suffix);
        builder.append(middle);
        return builder.toString();
    }

    public static StringBuilder addTwoAlgorithms(ConfigurableProvider this$0, String str1, String value1, String str3, String value2) {
        this$0.addAlgorithm(str1, value1);
        this$0.addAlgorithm(str3, value2);
        // The returned StringBuilder is new and empty, unrelated to the algorithms added.
        return new StringBuilder();
    }
}
