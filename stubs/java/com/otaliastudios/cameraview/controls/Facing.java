// Stand-in for com.otaliastudios.cameraview.controls.Facing (cameraview AAR can't be used here).
package com.otaliastudios.cameraview.controls;

public enum Facing {
    BACK(0),
    FRONT(1);

    private final int value;

    Facing(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Unknown values give BACK; the library returns null.
     */
    public static Facing fromValue(int value) {
        for (Facing facing : values()) {
            if (facing.value == value) {
                return facing;
            }
        }
        return BACK;
    }
}
