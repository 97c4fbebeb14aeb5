/*
 * Small unrelated helpers: category labels, provider registration, writing a list to a parcel, and
 * composition binding.
 */
package app.ui.delegates;

import android.os.Parcel;

import androidx.compose.ui.platform.c2_2;

import java.util.Iterator;
import java.util.List;

import composition.Composer;
import composition.ComposerRef;
import composition.CompositionBinder;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

import stdlib.functions.BiFunction;

public final class MiscHelpers {
    /**
     * Maps 1 to 4 to fixed labels; any other value throws NullPointerException, because throwing
     * null raises one.
     */
    public static String categoryName(int category) {
        if (category == 1) {
            return "Logging";
        }
        if (category == 2) {
            return "Crash Reporting";
        }
        if (category == 3) {
            return "Tracing";
        }
        if (category == 4) {
            return "RUM";
        }
        throw null;
    }

    public static StringBuilder addAlgorithmAndAppend(ConfigurableProvider provider, String algorithm, String value, String resultString) {
        provider.addAlgorithm(algorithm, value);
        // The algorithm is registered before the builder is created; the returned builder starts
        // with resultString for the caller to extend.
        return new StringBuilder().append(resultString);
    }

    public static Iterator writeSizeAndIterate(List list, Parcel parcel) {
        // The size is written first so that a reader knows how many entries follow; the caller
        // writes each element while walking the returned iterator.
        parcel.writeInt(list.size());
        return list.iterator();
    }

    public static ComposerRef bindAndWrap(Composer composer, c2_2 view, BiFunction composableFunc, Composer prevComposer) {
        // bind and then endGroup run in that order on the same composer, and the result wraps
        // prevComposer, not composer.
        CompositionBinder.bind(composer, view, composableFunc);
        composer.endGroup();
        return new ComposerRef<>(prevComposer);
    }
}
