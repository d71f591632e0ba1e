/*
 * Each send builds one batch from the given events, stamped with the wall-clock and uptime
 * readings, and passes it to a CallbackDispatcher that performs the HTTP exchange. Redirects are
 * followed by rebuilding the request with the new URL while keeping the same batch and key.
 * decorate runs separately on each event beforehand and attaches device, locale and app-version
 * metadata. Endpoint and API key are read from system properties once, in the constructor, so
 * changing the properties later does not affect an existing backend.
 */
package app.transport;

import com.google.android.datatransport.runtime.EventInternal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import com.google.android.datatransport.runtime.time.WallTimeClock;

import app.dispatch.CallbackDispatcher;
import app.holder.MethodResultHolder;
import app.integrity.TransportLog;
import app.logrequest.LogRequestBatch;
import timing.UptimeClock;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * The "cct" backend: uploads events as gzip JSON log batches. The endpoint is the system property
 * datatransport.cct.url, by default the log-batch endpoint of the datatransport library; an API key
 * is sent when datatransport.cct.apikey is set.
 */
public class TransportBackend {
    public static final String NAME = "cct";
    public static final String URL_PROPERTY = "datatransport.cct.url";
    public static final String API_KEY_PROPERTY = "datatransport.cct.apikey";
    public static final String DEFAULT_URL = "https://firebaselogging.googleapis.com/v0cc/log/batch?format=json_proto3";
    // A request is sent at most this many times while the backend answers with redirects.
    static final int MAX_REQUESTS = 5;

    public final Context context;
    public final int readTimeout;
    public final MethodResultHolder encoder = new MethodResultHolder(LogRequestBatch.JSON_ENCODERS);
    public final URL endPoint;
    public final String apiKey;
    private final WallTimeClock wallClock;
    private final UptimeClock uptimeClock;

    public TransportBackend(Context context, WallTimeClock wallClock, UptimeClock uptimeClock) {
        this.context = context;
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
        this.readTimeout = 130000;
        try {
            // When the property is unset the default URL is used; a malformed value makes the
            // constructor throw IllegalArgumentException, so no backend is created.
            this.endPoint = new URL(System.getProperty(URL_PROPERTY, DEFAULT_URL));
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("Invalid url: " + System.getProperty(URL_PROPERTY), e);
        }
        // This is null when the property is unset; HttpRequest accepts a null key.
        this.apiKey = System.getProperty(API_KEY_PROPERTY);
    }

    /** Adds the device description the upload's client info is built from. */
    public EventInternal decorate(EventInternal event) {
        // The metadata map is copied, so the incoming event's map is not modified; all other
        // fields are passed unchanged to the new EventInternal.
        Map<String, String> metadata = new HashMap<>(event.metadata);
        metadata.put("sdk-version", String.valueOf(Build.VERSION.SDK_INT));
        metadata.put("model", Build.MODEL);
        metadata.put("hardware", Build.HARDWARE);
        metadata.put("device", Build.DEVICE);
        metadata.put("product", Build.PRODUCT);
        metadata.put("os-uild", Build.ID);
        metadata.put("manufacturer", Build.MANUFACTURER);
        metadata.put("fingerprint", Build.FINGERPRINT);
        metadata.put("locale", Locale.getDefault().getLanguage());
        metadata.put("country", Locale.getDefault().getCountry());
        // getOffset returns milliseconds for the event's own time, including daylight saving; for
        // example, a zone at UTC+5:30 gives 19800000 ms, which is sent as 19800.
        metadata.put("tz-offset", String.valueOf(TimeZone.getDefault().getOffset(event.eventMillis) / 1000));
        // This is -1 when the package lookup fails.
        metadata.put("application_build", String.valueOf(versionCode()));
        return new EventInternal(event.transportName, event.code, event.encoding, event.payload, event.eventMillis, event.uptimeMillis,
                metadata);
    }

    /** Uploads the events, following redirects; an exchange that fails gives code 0. */
    public TransportResponse send(Iterable<EventInternal> events) {
        // The timestamps are taken once, before the first attempt, and reused across redirects,
        // because withUrl keeps the same body.
        HttpRequest request = new HttpRequest(endPoint, LogRequestBatch.of(events, wallClock.getTime(), uptimeClock.getTime()),
                apiKey);
        CallbackDispatcher sender = new CallbackDispatcher(24, this);
        try {
            for (int sent = 1; ; sent++) {
                TransportResponse response = sender.sendRequest(request);
                // sent counts attempts. If every answer is a redirect, attempts 1 to 5 are made
                // and the fifth response is returned with its redirectUrl still set.
                if (response.redirectUrl == null || sent >= MAX_REQUESTS) {
                    return response;
                }
                TransportLog.debug("CctTransportBackend", "Following redirect to: %s", response.redirectUrl);
                request = request.withUrl(response.redirectUrl);
            }
        } catch (IOException e) {
            TransportLog.error("CctTransportBackend", "Could not make request to the backend", e);
            return new TransportResponse(0, null, 0L);
        }
    }

    private long versionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
