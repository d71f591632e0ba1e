// Stand-in for kotlin.Unit under a renamed name: the real Unit instance.
package app.lang;

import kotlin.Unit;

public final class Empty {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private Empty() {
    }
}
