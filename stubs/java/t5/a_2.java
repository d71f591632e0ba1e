// Stand-in for kotlin.coroutines.intrinsics.CoroutineSingletons (an enum, so not extendable) under its renamed name.
package t5;

public enum a_2 {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
