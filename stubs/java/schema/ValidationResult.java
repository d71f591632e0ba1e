// Stand-in for androidx.room.RoomOpenHelper.ValidationResult (room-runtime AAR can't be used here).
package schema;

public class ValidationResult {
    public final boolean valid;
    public final String message;

    public ValidationResult(boolean valid, String message) {
        this.valid = valid;
        this.message = message;
    }
}
