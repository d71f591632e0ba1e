package app.priority;

import com.google.android.datatransport.Priority;

/** The int a Priority is stored under in the event store: DEFAULT 0, VERY_LOW 1, HIGHEST 2. */
public final class PriorityMapper {
    private PriorityMapper() {
    }

    public static Priority fromValue(int value) {
        Priority[] priorities = Priority.values();
        if (value < 0 || value >= priorities.length) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return priorities[value];
    }

    public static int toValue(Priority priority) {
        return priority.ordinal();
    }
}
