// Stand-in for the obfuscated androidx.lifecycle.ViewModel name d0_2.
package androidx.lifecycle;

public abstract class d0_2 extends ViewModel {
}
