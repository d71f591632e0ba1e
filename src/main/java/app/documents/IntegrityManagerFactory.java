/*
 * Two roles under one name: built from a Context it is the Play Integrity component factory, whose
 * managerProvider makes the IntegrityManager on first use; built from a kind and a session it holds
 * the session whose file store the capture screens save pictures into (DocumentVerifier).
 */
package app.documents;

import android.content.Context;

import playcore.LazyProvider;
import playintegrity.IntegrityManagerProvider;

public final class IntegrityManagerFactory {
    public final int kind;
    public final Object session;
    public final LazyProvider managerProvider;

    public IntegrityManagerFactory(Context context) {
        this.kind = 0;
        this.session = null;
        this.managerProvider = new IntegrityManagerProvider(context);
    }

    public IntegrityManagerFactory(int kind, Object session) {
        this.kind = kind;
        this.session = session;
        this.managerProvider = null;
    }
}
