// Stand-in for kotlin.jvm.internal.Reflection under its renamed name: a(Class) gives the Kotlin class, b() its simple name.
package C5;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class r_2 {
    private r_2() {
    }

    public static ClassRef a(Class javaClass) {
        return new ClassRef(Reflection.getOrCreateKotlinClass(javaClass));
    }

    public static final class ClassRef {
        public final KClass<?> kotlinClass;

        ClassRef(KClass<?> kotlinClass) {
            this.kotlinClass = kotlinClass;
        }

        public String b() {
            return kotlinClass.getSimpleName();
        }
    }
}
