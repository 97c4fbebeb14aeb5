/*
 * View and string-building helpers that run Kotlin null checks with caller-supplied names and
 * register algorithm names on a provider.
 */
package app.ui.delegates;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

import kotlin.jvm.internal.Intrinsics;

public final class ViewHelpers {
    /**
     * receiverName and resultName serve only as the labels in the null-check failure messages.
     */
    public static LayoutInflater inflaterFrom(ViewGroup viewGroup, String receiverName, String resultName) {
        Intrinsics.checkNotNullParameter(viewGroup, receiverName);
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        Intrinsics.checkNotNullExpressionValue(from, resultName);
        return from;
    }

    /**
     * The builder is changed in place: destination is appended, then the builder's whole text
     * becomes the key mapped to algorithm, so any earlier contents form a prefix of that key.
     */
    public static void appendAndAddAlgorithm(StringBuilder builder, org.bouncycastle.asn1.ASN1ObjectIdentifier destination, ConfigurableProvider provider, String algorithm) {
        builder.append(destination);
        provider.addAlgorithm(builder.toString(), algorithm);
    }

    public static void appendFlags(StringBuilder builder, boolean collectionVal, String separator, boolean collectionIterator, String result) {
        // Appends the four values in order with nothing added between them, and booleans print as
        // true or false: true, ",", false, ")" gives "true,false)".
        builder.append(collectionVal);
        builder.append(separator);
        builder.append(collectionIterator);
        builder.append(result);
    }
}
