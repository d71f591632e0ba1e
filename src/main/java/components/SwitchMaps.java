// Switch table of the manual capture over the document type: CRLV (case 1) takes its size bounds from the remote configuration.
package components;

import app.model.DocumentType;

public abstract class SwitchMaps {
    public static final int[] $SwitchMap$documenttype$DocumentType;

    static {
        int[] map = new int[DocumentType.values().length];
        map[DocumentType.CRLV.ordinal()] = 1;
        $SwitchMap$documenttype$DocumentType = map;
    }
}
