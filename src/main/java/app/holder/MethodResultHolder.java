package app.holder;

/** A box for one value handed to a callback (e.g. the channel reply a location-settings check answers). */
public class MethodResultHolder {
    public Object value;

    public MethodResultHolder() {
    }

    public MethodResultHolder(Object value) {
        this.value = value;
    }
}
