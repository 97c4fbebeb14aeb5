/*
 * Two small helpers: one builds a Kotlin property reference from an owner class, name, signature
 * and flags; the other registers an algorithm entry under a name.
 */
package app.ui.delegates;

import kotlin.jvm.internal.Reflection;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public final class ProviderHelpers {

    public static kotlin.reflect.KProperty1 createLazy(Class owner, String name, String signature, int flags) {
        return Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(owner, name, signature, flags));
    }

    public static void addAlgorithmWithSuffix(String suffix, String algorithm, ConfigurableProvider provider, String name, org.bouncycastle.asn1.ASN1ObjectIdentifier value) {
        // The third value is suffix followed directly by algorithm, with no separator: suffix "A."
        // and algorithm "B" give "A.B".
        provider.addAlgorithm(name, value, suffix + algorithm);
    }

}
