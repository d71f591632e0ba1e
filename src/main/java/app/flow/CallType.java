// How a capture screen was reached: on its own (a launcher's single call) or as a step of a flow.
package app.flow;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Carried as its ordinal in "call_type". The public launchers write 0 for their single calls and
 * the flow screens (FlowManagerActivity, MultiStepVerificationActivity) write 1, so INDIVIDUAL is
 * ordinal 0 and FLOW ordinal 1; readers that find no extra fall back to 1.
 */
public enum CallType {
    INDIVIDUAL,
    FLOW;

    /** The constants in ordinal order, for callers that index them with the extra. */
    public static final List<CallType> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));
    public static final List<CallType> entries = ENTRIES;
    /** Ordinal to constant; an unknown code gives null. */
    public static final Map<Integer, CallType> BY_CODE;

    static {
        Map<Integer, CallType> byCode = new HashMap<>();
        for (CallType type : values()) {
            byCode.put(type.ordinal(), type);
        }
        BY_CODE = Collections.unmodifiableMap(byCode);
    }
}
