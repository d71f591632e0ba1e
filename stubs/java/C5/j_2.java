// Stand-in for kotlin.jvm.internal.Lambda under its renamed name.
package C5;

import kotlin.jvm.internal.Lambda;

@SuppressWarnings("rawtypes")
public abstract class j_2 extends Lambda {
    public j_2(int arity) {
        super(arity);
    }
}
