// Stand-in for androidx.room.RoomOpenHelper, of which only ValidationResult is used (room-runtime AAR can't be used here).
package androidx.room;

public class RoomOpenHelper {
    public static class ValidationResult {
        public final boolean isValid;
        public final String expectedFoundMsg;

        public ValidationResult(boolean isValid, String expectedFoundMsg) {
            this.isValid = isValid;
            this.expectedFoundMsg = expectedFoundMsg;
        }
    }
}
