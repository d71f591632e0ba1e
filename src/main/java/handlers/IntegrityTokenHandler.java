package handlers;

import android.content.Context;

import app.documents.NonceProvider;
import app.integrity.IntegrityLocationHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import playintegrity.IntegrityTokenResponse;

/** Takes the Play Integrity answer to the request made for nonce and saves its token as the device integrity. */
public final class IntegrityTokenHandler implements Function1<Object, Unit> {
    private final IntegrityLocationHandler handler;
    private final Context context;

    public IntegrityTokenHandler(IntegrityLocationHandler handler, Context context, NonceProvider nonce, int kind) {
        this.handler = handler;
        this.context = context;
    }

    @Override
    public Unit invoke(Object response) {
        handler.saveDeviceIntegrity(context, ((IntegrityTokenResponse) response).token(), null, null);
        return Unit.INSTANCE;
    }
}
