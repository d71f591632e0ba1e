/*
 * Decrypts Base64 text inside the TA. The decoded bytes go in as a MemRefInput, and the TA writes
 * the plaintext into a MemRefOutput buffer, which the returned length trims. The method requires
 * SessionState.keyAgreed, and a negative TA return becomes a TeeException carrying the code in
 * hex.
 */
package session;

import android.util.Base64;

import br.com.gertec.gedi.app2app.ta.App2App;

import com.talnobex.tsdk.MemRefInput;
import com.talnobex.tsdk.MemRefOutput;
import com.talnobex.tsdk.TeeException;

import java.util.Arrays;

/** Session crypto: the TA decrypts with the AES key that the key agreement derived (key 1). */
public final class SessionCrypto {
    public byte[] decrypt(String base64) throws TeeException {
        if (!SessionState.getInstance().keyAgreed) {
            throw new IllegalStateException("No session key agreed");
        }
        MemRefOutput output = new MemRefOutput();
        int length = App2App.taAesDecrypt(1, new MemRefInput(Base64.decode(base64, Base64.NO_WRAP)), output);
        if (length < 0) {
            throw new TeeException("TA error " + Integer.toHexString(length));
        }
        return Arrays.copyOf(output.buffer, length);
    }
}
