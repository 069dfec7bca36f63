package l.p.c;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in for the minified name of Kotlin's Intrinsics that the app's Java calls: each method hands on to it. */
public final class j_2 {
    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(Object value, String parameter) {
        Intrinsics.checkNotNullParameter(value, parameter);
    }

    public static void j(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }
}
