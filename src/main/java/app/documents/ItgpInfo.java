package app.documents;

/** ItgpPayload (the device-integrity part of an upload) under the name Protocols declares. */
public class ItgpInfo extends ItgpPayload {
    public ItgpInfo(String token, Integer gicCode, Integer ecgpiCode) {
        super(token, gicCode, ecgpiCode);
    }
}
