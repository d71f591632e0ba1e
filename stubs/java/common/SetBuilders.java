// Stand-in for kotlin.collections.CollectionsKt.build(listBuilder) (end of buildList {}) under a renamed name.
package common;

import sets.BuildableSet;

public final class SetBuilders {
    private SetBuilders() {
    }

    public static BuildableSet build(BuildableSet builder) {
        return builder.build();
    }
}
