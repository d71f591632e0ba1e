// Stand-in for the firebase-encoders field-descriptor registration done in the ML Kit encoders' static blocks: keeps every registered descriptor.
package registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SchemaRegistry {
    private static final List<Object> descriptors = new ArrayList<>();

    private SchemaRegistry() {
    }

    public static synchronized void register(Object descriptor) {
        descriptors.add(descriptor);
    }

    public static synchronized List<Object> descriptors() {
        return Collections.unmodifiableList(new ArrayList<>(descriptors));
    }
}
