/*
 * Gathers three unrelated jobs that share no state. createLine builds a one-segment Android Path.
 * verifyCertificateChain checks a key-attestation chain against a root key embedded as PEM text.
 * The interface methods return a named PlayCoreLogger and a SchedulerConfig built from a clock and a per-Priority
 * configuration map. The public static instance slot is never assigned in this class.
 */
package app.documents;

import android.graphics.Path;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.time.WallTimeClock;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Provider;

import playcore.LazyProvider;

public final class AttestationVerifier implements Provider, LazyProvider {
    public static AttestationVerifier instance;

    /**
     * Each call returns a new Path holding one segment from (startX, startY) to (endX, endY);
     * nothing is cached or shared.
     */
    public static Path createLine(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }

    // Verifies each certificate against its issuer, then requires the chain's root key to match the pinned attestation root.
    public static void verifyCertificateChain(X509Certificate[] certificates) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, SignatureException, CertificateException {
        // The array runs leaf first, root last. The last element starts as its own issuer, so in
        // the first pass the root is verified with its own key and must be self-signed. An empty
        // array throws ArrayIndexOutOfBoundsException here, before any check.
        X509Certificate issuer = certificates[certificates.length - 1];
        // For [leaf, intermediate, root] the passes check root against root, then intermediate
        // against root, then leaf against intermediate. checkValidity throws if a certificate is
        // expired or not yet valid, and verify throws if its signature does not match.
        for (int index = certificates.length - 1; index >= 0; index--) {
            X509Certificate current = certificates[index];
            current.checkValidity();
            current.verify(issuer.getPublicKey());
            // Moving the issuer down one step ties each certificate to the one above it; without
            // this line every certificate would be checked against the root key.
            issuer = current;
        }
        // The embedded PEM is parsed on every call. Only the encoded public keys are compared,
        // byte for byte, so any root certificate carrying the same key passes. This runs after the
        // loop, so a broken link fails with a signature or validity exception before the root is
        // compared.
        if (!Arrays.equals(((X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream("-----BEGIN CERTIFICATE-----\nMIIFYDCCA0igAwIBAgIJAOj6GWMU0voYMA0GCSqGSIb3DQEBCwUAMBsxGTAXBgNVBAUTEGY5MjAwOWU4NTNiNmIwNDUwHhcNMTYwNTI2MTYyODUyWhcNMjYwNTI0MTYyODUyWjAbMRkwFwYDVQQFExBmOTIwMDllODUzYjZiMDQ1MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEAr7bHgiuxpwHsK7Qui8xUFmOr75gvMsd/dTEDDJdSSxtf6An7xyqpRR90PL2abxM1dEqlXnf2tqw1Ne4Xwl5jlRfdnJLmN0pTy/4lj4/7tv0Sk3iiKkypnEUtR6WfMgH0QZfKHM1+di+y9TFRtv6y//0rb+T+W8a9nsNL/ggjnar86461qO0rOs2cXjp3kOG1FEJ5MVmFmBGtnrKpa73XpXyTqRxB/M0n1n/W9nGqC4FSYa04T6N5RIZGBN2z2MT5IKGbFlbC8UrW0DxW7AYImQQcHtGl/m00QLVWutHQoVJYnFPlXTcHYvASLu+RhhsbDmxMgJJ0mcDpvsC4PjvB+TxywElgS70vE0XmLD+OJtvsBslHZvPBKCOdT0MS+tgSOIfga+z1Z1g7+DVagf7quvmag8jfPioyKvxnK/EgsTUVi2ghzq8wm27ud/mIM7AY2qEORR8Go3TVB4HzWQgpZrt3i5MIlCaY504LzSRiigHCzAPlHws+W0rB5N+er5/2pJKnfBSDiCiFAVtCLOZ7gLiMm0jhO2B6tUXHI/+MRPjy02i59lINMRRev56GKtcd9qO/0kUJWdZTdA2XoS82ixPvZtXQpUpuL12ab+9EaDK8Z4RHJYYfCT3Q5vNAXaiWQ+8PTWm2QgBR/bkwSWc+NpUFgNPN9PvQi8WEg5UmAGMCAwEAAaOBpjCBozAdBgNVHQ4EFgQUNmHhAHyIBQlRi0RsR/8aTMnqTxIwHwYDVR0jBBgwFoAUNmHhAHyIBQlRi0RsR/8aTMnqTxIwDwYDVR0TAQH/BAUwAwEB/zAOBgNVHQ8BAf8EBAMCAYYwQAYDVR0fBDkwNzA1oDOgMYYvaHR0cHM6Ly9hbmRyb2lkLmdvb2dsZWFwaXMuY29tL2F0dGVzdGF0aW9uL2NybC8wDQYJKoZIhvcNAQELBQADggIBACDIw41L3KlXG0aMiS//cqrG+EShHUGo8HNsw30W1kJtjn6UBwRM6jnmiwfBPb8VA91chb2vssAtX2zbTvqBJ9+LBPGCdw/E53Rbf86qhxKaiAHOjpvAy5Y3m00mqC0w/Zwvju1twb4vhLaJ5NkUJYsUS7rmJKHHBnETLi8GFqiEsqTWpG/6ibYCv7rYDBJDcR9W62BW9jfIoBQcxUCUJouMPH25lLNcDc1ssqvC2v7iUgI9LeoM1sNovqPmQUiG9rHli1vXxzCyaMTjwftkJLkf6724DFhuKug2jITV0QkXvaJWF4nUaHOTNA4uJU9WDvZLI1j83A+/xnAJUucIv/zGJ1AMH2boHqF8CY16LpsYgBt6tKxxWH00XcyDCdW2KlBCeqbQPcsFmWyWugxdcekhYsAWyoSf818NUsZdBWBaR/OukXrNLfkQ79IyZohZbvabO/X+MVT3rriAoKc8oE2Uws6DF+60PV7/WIPjNvXySdqspImSN78mflxDqwLqRBYkA3I75qppLGG9rp7UCdRjxMl8ZDBld+7yvHVgt1cVzJx9xnyGCC23UaicMDSXYrB4I4WHXPGjxhZuCuPBLTdOLU8YRvMYdEvYebWHMpvwGCF6bAx3JBpIeOQ1wDB5y0USicV3YgYGmi+NZfhA4URSh77Yd6uuJOJENRaNVTzk\n-----END CERTIFICATE-----".getBytes(StandardCharsets.UTF_8)))).getPublicKey().getEncoded(), certificates[certificates.length - 1].getPublicKey().getEncoded())) {
            // The text of this message is the only difference from CertificateException raised by
            // the parsing and validity steps above.
            throw new CertificateException("The root certificate is NOT correct. The attestation was probably generated by software, not in secure hardware. This means that, although the attestation contents are probably valid and correct, there is no proof that they are in fact correct. If you're using a production-level system, you should now treat the properties of this attestation certificate as advisory only, and you shouldn't rely on this attestation certificate to provide security guarantees.");
        }
    }

    @Override
    public Object provide() {
        // Returns a new playcore.PlayCoreLogger on every call, made from the fixed string "IntegrityService".
        return new playcore.PlayCoreLogger("IntegrityService");
    }

    @Override
    public Object get() {
        // Each call builds a fresh clock and a fresh map, so callers never share a configuration
        // object.
        WallTimeClock clock = new WallTimeClock();
        HashMap configs = new HashMap<>();
        Priority defaultPriority = Priority.DEFAULT;
        Set defaultFlags = Collections.emptySet();
        if (defaultFlags == null) {
            throw new NullPointerException("Null flags");
        }
        // DEFAULT and HIGHEST differ only in their first number (30000 against 1000); all three
        // priorities share the second value, 86400000.
        configs.put(defaultPriority, new SchedulerConfig.ConfigValue(30000L, 86400000L, defaultFlags));
        Priority highestPriority = Priority.HIGHEST;
        Set highestFlags = Collections.emptySet();
        if (highestFlags == null) {
            throw new NullPointerException("Null flags");
        }
        configs.put(highestPriority, new SchedulerConfig.ConfigValue(1000L, 86400000L, highestFlags));
        Priority veryLowPriority = Priority.VERY_LOW;
        if (Collections.emptySet() == null) {
            throw new NullPointerException("Null flags");
        }
        // VERY_LOW is the only priority with a flag, DEVICE_IDLE. The flag is put in an
        // unmodifiable set, so any attempt to change the set through that reference throws.
        SchedulerConfig.Flag[] idleFlags = {SchedulerConfig.Flag.DEVICE_IDLE};
        Set veryLowFlags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(idleFlags)));
        if (veryLowFlags == null) {
            throw new NullPointerException("Null flags");
        }
        configs.put(veryLowPriority, new SchedulerConfig.ConfigValue(86400000L, 86400000L, veryLowFlags));
        // The map holds exactly three distinct keys, so this check passes only while Priority has
        // at most three constants. Adding a constant without a matching put makes get throw
        // IllegalStateException.
        if (configs.keySet().size() < Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        new HashMap<>();
        // configs is passed on directly; this method makes no copy of it.
        return new SchedulerConfig(clock, configs);
    }
}
