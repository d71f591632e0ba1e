// Stand-in for the Play Integrity library's static holder of its component factory.
package playintegrity;

import app.documents.IntegrityManagerFactory;

public final class IntegrityManagerHolder {
    public static IntegrityManagerFactory factory;

    private IntegrityManagerHolder() {
    }
}
