/*
 * Encodes and decodes the values of the webview pigeon channels. writeValue sends SslErrorType as
 * tag 129 followed by its raw value, and leaves null, booleans, numbers, strings, lists, maps and
 * arrays to the standard codec. Anything else is written as tag 128 followed by an instance
 * identifier, and readValueOfType turns both tags back into objects. Identifiers come from the
 * registrar's instance manager, so every channel using this codec reads and writes one shared
 * table.
 */
package webview;

import android.os.Message;
import android.webkit.ClientCertRequest;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.HttpAuthHandler;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;

import app.messaging.BinaryMessengerHandle;
import app.pigeon.PigeonChannelHandler;
import app.sharing.GaltalorSharePlugin;
import app.webview.PluginHost;

import io.flutter.plugins.webviewflutter.SslErrorType;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.security.PrivateKey;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The webview pigeon codec: native objects travel as their instance identifier (type 128),
 * SslErrorType as its raw value (129). A host object Dart does not know yet is first added to the
 * instance manager and announced to Dart with pigeon_newInstance, whose reply the
 * PigeonChannelHandler of that type checks.
 */
public final class PigeonCodec extends StandardMessageCodec {
    private static final int INSTANCE = 128;
    private static final int SSL_ERROR_TYPE = 129;

    private final GaltalorSharePlugin registrar;

    public PigeonCodec(GaltalorSharePlugin registrar) {
        this.registrar = registrar;
    }

    private InstanceManager instanceManager() {
        return (InstanceManager) registrar.getInstanceManager();
    }

    @Override
    protected void writeValue(ByteArrayOutputStream stream, Object value) {
        // Without this branch an SslErrorType would fall to the last branch, where announce would
        // reject it as an unsupported value.
        if (value instanceof SslErrorType) {
            stream.write(SSL_ERROR_TYPE);
            super.writeValue(stream, ((SslErrorType) value).raw);
        } else if (value == null || value instanceof Boolean || value instanceof Number || value instanceof String
                || value instanceof List || value instanceof Map || value.getClass().isArray()) {
            super.writeValue(stream, value);
        } else {
            // A known instance gets its identifier back and is held strongly again, because Dart
            // now holds a reference to it; null means the manager has never seen it.
            Long identifier = instanceManager().getIdentifierForStrongReference(value);
            stream.write(INSTANCE);
            // A new object is registered and announced first, so the identifier written here
            // already exists on the host when Dart reads it.
            super.writeValue(stream, identifier != null ? identifier : announce(value));
        }
    }

    @Override
    protected Object readValueOfType(byte type, ByteBuffer buffer) {
        // The tag arrives as a signed byte, so 128 is read as -128; masking with 0xff turns it
        // back into 128 and the cases match.
        switch (type & 0xff) {
            case INSTANCE:
                // An identifier that was never added, or whose instance was collected, decodes to
                // null.
                return instanceManager().getInstance(((Number) readValue(buffer)).longValue());
            case SSL_ERROR_TYPE:
                return SslErrorType.ofRaw(((Number) readValue(buffer)).intValue());
            default:
                return super.readValueOfType(type, buffer);
        }
    }

    /** Adds a host object and sends its pigeon_newInstance; objects of other types cannot go to Dart. */
    private long announce(Object value) {
        String api;
        int replyCheck;
        // Exactly one branch picks the channel name and the number of the handler that checks
        // Dart's reply; any other type fails before an identifier is taken.
        if (value instanceof Message) {
            api = "AndroidMessage";
            replyCheck = 12;
        } else if (value instanceof ClientCertRequest) {
            api = "ClientCertRequest";
            replyCheck = 14;
        } else if (value instanceof ConsoleMessage) {
            api = "ConsoleMessage";
            replyCheck = 15;
        } else if (value instanceof CookieManager) {
            api = "CookieManager";
            replyCheck = 16;
        } else if (value instanceof WebChromeClient.CustomViewCallback) {
            api = "CustomViewCallback";
            replyCheck = 17;
        } else if (value instanceof WebChromeClient.FileChooserParams) {
            api = "FileChooserParams";
            replyCheck = 20;
        } else if (value instanceof PluginHost) {
            api = "FlutterAssetManager";
            replyCheck = 21;
        } else if (value instanceof GeolocationPermissions.Callback) {
            api = "GeolocationPermissionsCallback";
            replyCheck = 22;
        } else if (value instanceof HttpAuthHandler) {
            api = "HttpAuthHandler";
            replyCheck = 24;
        } else if (value instanceof PermissionRequest) {
            api = "PermissionRequest";
            replyCheck = 26;
        } else if (value instanceof PrivateKey) {
            api = "PrivateKey";
            replyCheck = 29;
        } else {
            throw new IllegalArgumentException("Unsupported value: '" + value + "' of type '" + value.getClass().getName() + "'");
        }
        // This throws if the object is already registered. announce is only reached after the
        // lookup in writeValue found no identifier.
        long identifier = instanceManager().addHostCreatedInstance(value);
        // This codec encodes the message as well. The identifier is a plain Long, so it goes out
        // as a number and not as another instance.
        new BasicMessageChannel<>((BinaryMessengerHandle) registrar.context, ClientProxyApi.PREFIX + api + ".pigeon_newInstance", this)
                .send(Collections.<Object>singletonList(identifier), new PigeonChannelHandler(replyCheck));
        return identifier;
    }
}
