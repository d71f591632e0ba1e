// Stand-in for kotlin.jvm.internal.Ref.ObjectRef (final in the stdlib), element named e.
package C5;

import java.io.Serializable;

public final class q_2 implements Serializable {
    public Object e;

    @Override
    public String toString() {
        return String.valueOf(e);
    }
}
