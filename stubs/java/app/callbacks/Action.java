// Stand-in for kotlin.jvm.functions.Function1 under a renamed name.
package app.callbacks;

public interface Action extends app.functions.Action {
}
