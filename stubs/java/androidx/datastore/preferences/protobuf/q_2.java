// Stand-in for an R8 outline bucket under this renamed name (toString tails, hash steps, checked getString, Result.failure, encoder schema entries).
package androidx.datastore.preferences.protobuf;

import android.content.res.Resources;

import java.util.AbstractMap;
import java.util.Collections;

import webview.ChannelError;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class q_2 {
    private q_2() {
    }

    /** (hash + text.hashCode()) * multiplier: one step of a data-class hashCode. */
    public static int e(int hash, int multiplier, String text) {
        return (hash + text.hashCode()) * multiplier;
    }

    /** Checks the previous getString result, then reads and checks the string with the given id. */
    public static String k(String previous, String previousExpression, Resources resources, int id, String expression) {
        Intrinsics.checkNotNullExpressionValue(previous, previousExpression);
        String text = resources.getString(id);
        Intrinsics.checkNotNullExpressionValue(text, expression);
        return text;
    }

    /** The tail of a data-class toString: appends the last value and the closing text. */
    public static String l(StringBuilder builder, String value, String tail) {
        builder.append(value);
        builder.append(tail);
        return builder.toString();
    }

    /** The cast of a serializer's source to a type that has no instances: only null passes. */
    public static void r(Object source) {
        if (source != null) {
            throw new ClassCastException(source.getClass().getName());
        }
    }

    /** Result.failure(ChannelError(code, message, details)). */
    public static Object s(String code, String message, String details) {
        return ResultKt.createFailure(new ChannelError(code, message, details));
    }

    /** An encoder schema property: the annotation type mapped to its value. */
    public static Object o(Class<?> type, Object value) {
        return Collections.singletonMap(type, value);
    }

    /** An encoder schema field: the value under its field number. */
    public static Object f(Object value, int fieldNumber) {
        return new AbstractMap.SimpleImmutableEntry<>(fieldNumber, value);
    }
}
