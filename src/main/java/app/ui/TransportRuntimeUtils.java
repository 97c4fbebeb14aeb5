/*
 * Groups independent static helpers with one z0_2 implementation. It covers byte comparison, a
 * class-file version guard for visitor classes, tagged logging, power-of-two rounding, primitive
 * boxing and colon-joined strings. It also picks a wrapper for u5_2 values and has two routines
 * that turn a Class or a d_2 value into an ordered list of package and simple names for yt.b_2.
 * The log helpers share buildTag; no method needs another to run first.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.fullstory.instrumentation.InstrumentInjector;
import com.google.protobuf.q1_2;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import nw.d_2;

import op.lb_2;
import op.mb_2;
import op.u5_2;
import op.v5_2;
import op.w5_2;

import vp.a1_2;
import vp.b1_2;
import vp.z0_2;

import wy.w_2;

public class TransportRuntimeUtils implements z0_2 {
    public static final TransportRuntimeUtils INSTANCE = new TransportRuntimeUtils();
    public static q1_2 protoCodec;

    /**
     * Compares every byte pair when lengths match, OR-ing the XORs so the loop runs the full
     * length whatever position differs. Differing lengths return false at once, and two empty
     * arrays compare equal.
     */
    public static boolean constantTimeEquals(byte[] first, byte[] second) {
        if (first.length != second.length) {
            return false;
        }
        int diff = 0;
        for (int i = 0; i < first.length; i++) {
            diff |= first[i] ^ second[i];
        }
        return diff == 0;
    }

    public static void checkAsmVersion(Object visitor) {
        Class<?> visitorClass = visitor.getClass();
        // Turns the binary class name into a resource path, e.g. a.b.C becomes a/b/C, which is
        // also the form the exemption patterns test.
        String className = visitorClass.getName().replace('.', '/');
        // Classes containing Test$, and the Trace*Visitor and Check*Adapter classes with any
        // nested suffix under the shaded ASM util package, skip the check.
        if (className.startsWith("com/nimbusds/jose/shaded/ow2asm/") && (className.contains("Test$") || Pattern.matches("com/nimbusds/jose/shaded/ow2asm/util/Trace(Annotation|Class|Field|Method|Module|RecordComponent|Signature)Visitor(\\$.*)?", className) || Pattern.matches("com/nimbusds/jose/shaded/ow2asm/util/Check(Annotation|Class|Field|Method|Module|RecordComponent|Signature)Adapter(\\$.*)?", className))) {
            return;
        }
        // Reads the visitor's own class file through its class loader; a missing resource throws
        // rather than passing silently.
        InputStream stream = visitorClass.getClassLoader().getResourceAsStream(className + ".class");
        if (stream == null) {
            throw new IllegalStateException("Bytecode not available, can't check class version");
        }
        int version;
        try {
            DataInputStream dataInputStream = new DataInputStream(stream);
            try {
                // Skip the class-file magic number, then read the minor version
                dataInputStream.readInt();
                version = dataInputStream.readUnsignedShort();
            } catch (Throwable th) {
                try {
                    dataInputStream.close();
                } catch (Throwable th2) {
                }
                throw th;
            }
            dataInputStream.close();
        } catch (IOException e) {
            throw new IllegalStateException("I/O error, can't check class version", e);
        }
        // A minor version of 65535 marks a class compiled with preview features enabled; any other
        // value is rejected.
        if (version != 65535) {
            throw new IllegalStateException("ASM9_EXPERIMENTAL can only be used by classes compiled with --enable-preview");
        }
    }

    /**
     * Each log helper tags messages this way, so a bootstrapper named Uploader logs under
     * TransportRuntime.Uploader.
     */
    public static String buildTag(String bootstrapperClassName) {
        return "TransportRuntime." + bootstrapperClassName;
    }

    public static void logInfo(String bootstrapperClassName, String message) {
        InstrumentInjector.log_i(buildTag(bootstrapperClassName), message);
    }

    public static void logDebug(String bootstrapperClassName, String message, Object error) {
        // String.format runs before logging, so a message whose placeholders do not fit the
        // arguments throws instead of logging.
        InstrumentInjector.log_d(buildTag(bootstrapperClassName), String.format(message, error));
    }

    public static void logDebugArgs(String bootstrapperClassName, String message, Object... args) {
        InstrumentInjector.log_d(buildTag(bootstrapperClassName), String.format(message, args));
    }

    public static void logError(String bootstrapperClassName, String message, Throwable error) {
        InstrumentInjector.log_e(buildTag(bootstrapperClassName), message, error);
    }

    /**
     * Rounds up to a power of two: 5 gives 1 << (32 - 29) = 8, 8 stays 8, 1 gives 1, and 0 also
     * gives 1 because a shift of 32 wraps to 0.
     */
    public static int nextPowerOfTwo(int size) {
        return 1 << (32 - Integer.numberOfLeadingZeros(size - 1));
    }

    /**
     * Maps each primitive Class, including void, to its wrapper class and returns any other class
     * unchanged.
     */
    public static Class<?> boxedType(Class<?> primitive) {
        if (primitive == Integer.TYPE) {
            return Integer.class;
        }
        if (primitive == Float.TYPE) {
            return Float.class;
        }
        if (primitive == Byte.TYPE) {
            return Byte.class;
        }
        if (primitive == Double.TYPE) {
            return Double.class;
        }
        if (primitive == Long.TYPE) {
            return Long.class;
        }
        if (primitive == Character.TYPE) {
            return Character.class;
        }
        if (primitive == Boolean.TYPE) {
            return Boolean.class;
        }
        if (primitive == Short.TYPE) {
            return Short.class;
        }
        if (primitive == Void.TYPE) {
            return Void.class;
        }
        return primitive;
    }

    public static String joinWithColon(String one, String two) {
        // String.valueOf sizes a null second part as the four characters of null, matching what
        // append writes; a null first part throws.
        int length = String.valueOf(two).length();
        return new StringBuilder(one.length() + 1 + length).append(one).append(":").append(two).toString();
    }

    /**
     * Values already in either wrapper type pass through, so repeated calls do not nest wrappers.
     * Otherwise Serializable values go into v5_2 and the rest into w5_2.
     */
    public static u5_2 ensureSerializable(u5_2 payload) {
        if ((payload instanceof w5_2) || (payload instanceof v5_2)) {
            return payload;
        }
        return payload instanceof Serializable ? new v5_2(payload) : new w5_2(payload);
    }

    /**
     * Sized like joinWithColon with two separators; parts two and three may be null, part one may
     * not.
     */
    public static String joinThreeParts(String one, String two, String three) {
        int length = String.valueOf(two).length();
        int length1 = String.valueOf(three).length();
        StringBuilder builder = new StringBuilder(one.length() + 2 + length + length1);
        builder.append(one).append(":").append(two).append(":");
        return builder.append(three).toString();
    }

    @Override // vp.z0_2
    public Object zza() {
        a1_2 registry = b1_2.c;
        return ((mb_2) lb_2.d.c.zza()).zza();
    }

    public static final int getThemeColor(Context context, int attrId) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Object obj = b3.a_2.a;
        return b3.a_2.d_2.a(context, attrId);
    }

    /**
     * Builds the name list for yt.b_2 from a runtime Class. Simple names are gathered from the
     * class outward through its enclosing classes, the outermost class's package prefix is
     * appended, and the list is reversed. This yields the package first, then the simple names
     * from outermost to innermost, e.g. Outer before Inner.
     */
    public static final yt.b_2 toClassName(Class<?> receiver) {
        if (receiver.isPrimitive()) {
            throw new IllegalArgumentException("primitive types cannot be represented as a ClassName".toString());
        }
        if (Intrinsics.areEqual(Void.TYPE, receiver)) {
            throw new IllegalArgumentException("'void' type cannot be represented as a ClassName".toString());
        }
        if (receiver.isArray()) {
            throw new IllegalArgumentException("array types cannot be represented as a ClassName".toString());
        }
        ArrayList arrayList = new ArrayList();
        Class it = receiver;
        while (true) {
            arrayList.add(it.getSimpleName());
            Class enclosing = it.getEnclosingClass();
            if (enclosing == null) {
                break;
            }
            it = enclosing;
        }
        int lastDot = w_2.G(it.getName(), '.', 0, false, 6);
        // When the call returns -1 no package entry is added, so the list holds only simple names.
        if (lastDot != -1) {
            String packageName = it.getName().substring(0, lastDot);
            Intrinsics.checkExpressionValueIsNotNull(packageName, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            arrayList.add(packageName);
        }
        Collections.reverse(arrayList);
        return new yt.b_2(arrayList, false, null, 6, null);
    }

    /**
     * Guesses a package and simple names from the canonical name that d() returns. Leading
     * segments that start lower-case count as the package, and every remaining segment must start
     * upper-case. A null name, a failed package scan or a segment that breaks the rule throws.
     */
    public static final yt.b_2 parseClassName(d_2 receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$this$asClassName");
        String canonicalName = receiver.d();
        if (canonicalName != null) {
            Objects.requireNonNull(yt.b_2.M1);
            ArrayList simpleNames = new ArrayList();
            int index = 0;
            while (true) {
                int length = canonicalName.length();
                // Lower-case segments at the start are package segments
                if (index < length && Character.isLowerCase(canonicalName.codePointAt(index))) {
                    index = w_2.D(canonicalName, '.', index, false, 4) + 1;
                    // A -1 from the call makes index 0, which is treated as failure.
                    if (!(index != 0)) {
                        throw new IllegalArgumentException(("couldn't make a guess for " + canonicalName).toString());
                    }
                } else {
                    String packageName;
                    if (index != 0) {
                        // index sits one past the separator, so index - 1 drops it: with index 10
                        // in java.util.Map the package is java.util.
                        packageName = canonicalName.substring(0, index - 1);
                        Intrinsics.checkExpressionValueIsNotNull(packageName, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                    } else {
                        // No package segment leaves an empty first entry, so a top-level
                        // upper-case name still gives two entries.
                        packageName = "";
                    }
                    simpleNames.add(packageName);
                    String substring = canonicalName.substring(index);
                    Intrinsics.checkExpressionValueIsNotNull(substring, "(this as java.lang.String).substring(startIndex)");
                    for (String part : (List<String>) w_2.Q(substring, new char[]{'.'}, false, 0, 6)) {
                        // An empty part or one that does not start upper-case fails the guess.
                        if (!((part.length() > 0) && Character.isUpperCase(part.codePointAt(0)))) {
                            throw new IllegalArgumentException(("couldn't make a guess for " + canonicalName).toString());
                        }
                        simpleNames.add(part);
                    }
                    // The package entry is always present, so this demands at least one simple
                    // name.
                    if (!(simpleNames.size() >= 2)) {
                        throw new IllegalArgumentException(("couldn't make a guess for " + canonicalName).toString());
                    }
                    return new yt.b_2(simpleNames, false, null, 6, null);
                }
            }
        } else {
            throw new IllegalArgumentException(receiver + " cannot be represented as a ClassName");
        }
    }
}
