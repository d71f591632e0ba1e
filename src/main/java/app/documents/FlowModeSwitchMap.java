// Switch table of DocumentNavigationAction over the call type: case 1 inside a flow, case 2 for a single call.
package app.documents;

import app.flow.CallType;

public abstract class FlowModeSwitchMap {
    public static final int[] $SwitchMap$flow$FlowMode;

    static {
        int[] map = new int[CallType.values().length];
        map[CallType.FLOW.ordinal()] = 1;
        map[CallType.INDIVIDUAL.ordinal()] = 2;
        $SwitchMap$flow$FlowMode = map;
    }
}
