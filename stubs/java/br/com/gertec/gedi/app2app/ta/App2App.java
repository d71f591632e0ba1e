// Stand-in for the Gertec terminal's trusted application (TEE TA) client: ECDH key agreement on P-256 and AES-GCM with the derived key.
package br.com.gertec.gedi.app2app.ta;

import com.talnobex.tsdk.MemRefInput;
import com.talnobex.tsdk.MemRefOutput;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class App2App {
    public static final int TEE_SUCCESS = 0;
    public static final int TEE_ERROR_BAD_PARAMETERS = 0xFFFF0006;
    public static final int TEE_ERROR_ITEM_NOT_FOUND = 0xFFFF0008;
    public static final int TEE_ERROR_MAC_INVALID = 0xFFFF3071;

    private static KeyPair taKeys;
    private static final Map<Integer, byte[]> keys = new HashMap<>();

    private App2App() {
    }

    private static synchronized KeyPair taKeys() throws Exception {
        if (taKeys == null) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(new ECGenParameterSpec("secp256r1"));
            taKeys = generator.generateKeyPair();
        }
        return taKeys;
    }

    /** The TA's public point as unsigned 32-byte x and y, which the peer needs for its half of the agreement. */
    public static byte[][] taPublicPoint() throws Exception {
        ECPoint w = ((ECPublicKey) taKeys().getPublic()).getW();
        return new byte[][]{unsigned32(w.getAffineX()), unsigned32(w.getAffineY())};
    }

    /** Derives AES key keyId from the peer's public point (x, y): SHA-256 of the ECDH secret. */
    public static synchronized int taDeriveAesKey(int keyId, int keyBits, MemRefInput curveX, MemRefInput curveY) {
        if (keyBits != 256 || curveX.buffer == null || curveY.buffer == null) {
            return TEE_ERROR_BAD_PARAMETERS;
        }
        try {
            ECParameterSpec params = ((ECPublicKey) taKeys().getPublic()).getParams();
            BigInteger x = new BigInteger(1, curveX.buffer);
            BigInteger y = new BigInteger(1, curveY.buffer);
            BigInteger p = ((java.security.spec.ECFieldFp) params.getCurve().getField()).getP();
            BigInteger rhs = x.pow(3).add(params.getCurve().getA().multiply(x)).add(params.getCurve().getB()).mod(p);
            if (x.compareTo(p) >= 0 || y.compareTo(p) >= 0 || !y.modPow(BigInteger.TWO, p).equals(rhs)) {
                return TEE_ERROR_BAD_PARAMETERS;
            }
            KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
            agreement.init(taKeys().getPrivate());
            agreement.doPhase(KeyFactory.getInstance("EC").generatePublic(new ECPublicKeySpec(new ECPoint(x, y), params)), true);
            keys.put(keyId, MessageDigest.getInstance("SHA-256").digest(agreement.generateSecret()));
            return TEE_SUCCESS;
        } catch (Exception e) {
            return TEE_ERROR_BAD_PARAMETERS;
        }
    }

    /** Decrypts input (12-byte IV, then AES-GCM ciphertext and tag) with key keyId into output; returns the length or an error code. */
    public static synchronized int taAesDecrypt(int keyId, MemRefInput input, MemRefOutput output) {
        byte[] key = keys.get(keyId);
        if (key == null) {
            return TEE_ERROR_ITEM_NOT_FOUND;
        }
        if (input.buffer == null || input.buffer.length < 12 + 16) {
            return TEE_ERROR_BAD_PARAMETERS;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, input.buffer, 0, 12));
            byte[] plain = cipher.doFinal(input.buffer, 12, input.buffer.length - 12);
            if (plain.length > output.buffer.length) {
                return TEE_ERROR_BAD_PARAMETERS;
            }
            System.arraycopy(plain, 0, output.buffer, 0, plain.length);
            return plain.length;
        } catch (Exception e) {
            return TEE_ERROR_MAC_INVALID;
        }
    }

    private static byte[] unsigned32(BigInteger value) {
        byte[] raw = value.toByteArray();
        byte[] out = new byte[32];
        int copy = Math.min(raw.length, 32);
        System.arraycopy(raw, raw.length - copy, out, 32 - copy, copy);
        return out;
    }
}
