/*
 * Exercises Intercom, the activity that answers its peer with broadcasts to the br.com.ger7.pos7
 * package. A key agreement takes an attested EC point, and the shared AES key then opens attested
 * AES-GCM messages, whose decrypted JSON is echoed back. Payment and cancel intents go through
 * ProviderConnector and the IntercomActivity relay, and each provider answer comes back as a
 * broadcast named after the request's action. SessionState and ProviderConnector are singletons
 * shared across calls, so state left by one step is seen by the next.
 */
package ger7.com.br.pos7api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Base64;

import app.support.AttestationHelper;
import app2app.PaymentParams;
import app2app.ProviderConnector;
import br.com.gertec.gedi.app2app.ta.App2App;
import br.com.ger7.pos7.ProviderApp;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import session.SessionState;

@RunWith(RobolectricTestRunner.class)
public class IntercomTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // keyAgreed lives in a singleton, so it is reset here or an agreement from an earlier test
        // would leak into this one.
        SessionState.getInstance().keyAgreed = false;
    }

    private JSONObject lastResponse(String action) throws Exception {
        // Every answer from Intercom is a broadcast, so the newest one recorded by the shadow
        // application is the reply to the last intent.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent last = sent.get(sent.size() - 1);
        assertEquals(action, last.getAction());
        assertEquals("br.com.ger7.pos7", last.getPackage());
        return new JSONObject(last.getStringExtra("jsonResp"));
    }

    private static String attest(String payload) throws Exception {
        byte[] bytes = payload.getBytes(StandardCharsets.UTF_8);
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        // Payload and signature are each URL-safe, unpadded, unwrapped Base64, joined by a single
        // dot.
        return Base64.encodeToString(bytes, flags) + "." + Base64.encodeToString(AttestationHelper.sign(bytes), flags);
    }

    private static Intent intent(String action, String extra, String value) {
        return new Intent(action).putExtra(extra, value);
    }

    private static String hex(BigInteger value) {
        // Pads to 64 hex digits, the 32 bytes of a P-256 coordinate; BigInteger.ONE becomes 63
        // zeros followed by 1.
        return String.format("%064x", value);
    }

    /** Agrees a key with the TA as the terminal does and returns the AES key the terminal then holds. */
    private byte[] agreeKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        KeyPair terminal = generator.generateKeyPair();
        ECPoint w = ((ECPublicKey) terminal.getPublic()).getW();
        // The terminal's public point goes out as curveX and curveY inside the attested JSON, just
        // as the real terminal sends it.
        String authData = attest(new JSONObject().put("curveX", hex(w.getAffineX())).put("curveY", hex(w.getAffineY())).toString());
        // create() is enough, since Intercom handles its intent while it is being created.
        Robolectric.buildActivity(Intercom.class, intent("msg_key_agreement_response", "auth_data", authData)).create();

        JSONObject response = lastResponse("Key_Agreement");
        assertEquals("OK", response.getString("Status"));
        assertTrue(SessionState.getInstance().keyAgreed);

        // The terminal side now derives the same key: it runs ECDH against the TA's point, read as
        // unsigned big-endian coordinates, and hashes the shared secret with SHA-256 into a
        // 32-byte AES key.
        byte[][] ta = App2App.taPublicPoint();
        KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
        agreement.init(terminal.getPrivate());
        agreement.doPhase(KeyFactory.getInstance("EC").generatePublic(new ECPublicKeySpec(
                new ECPoint(new BigInteger(1, ta[0]), new BigInteger(1, ta[1])), ((ECPublicKey) terminal.getPublic()).getParams())), true);
        return MessageDigest.getInstance("SHA-256").digest(agreement.generateSecret());
    }

    @Test
    public void keyAgreementAnswersOkForAValidPointAndErrorsWhenEmpty() throws Exception {
        agreeKey();

        Robolectric.buildActivity(Intercom.class, intent("msg_key_agreement_response", "auth_data", "")).create();
        JSONObject empty = lastResponse("Key_Agreement");
        assertEquals("ERROR", empty.getString("Status"));
        assertEquals("Empty attested public key", empty.getString("Message"));
    }

    @Test
    public void keyAgreementRejectsAPointOffTheCurve() throws Exception {
        // The point (1, 1) is not on P-256, so the agreement fails with a message and keyAgreed
        // stays false.
        String authData = attest(new JSONObject().put("curveX", hex(BigInteger.ONE)).put("curveY", hex(BigInteger.ONE)).toString());
        Robolectric.buildActivity(Intercom.class, intent("msg_key_agreement_response", "auth_data", authData)).create();
        assertEquals("Key agreement error", lastResponse("Key_Agreement").getString("Message"));
        assertFalse(SessionState.getInstance().keyAgreed);
    }

    @Test
    public void encryptedMessageIsDecryptedAndEchoedAndEmptyOrUndecryptableOneIsAnError() throws Exception {
        byte[] key = agreeKey();
        // The sealed message is a 12-byte IV followed by the GCM output, which carries a 16-byte
        // tag; the 33-byte JSON becomes 49 bytes and the whole message 61 bytes.
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        byte[] sealed = cipher.doFinal("{\"Action\":\"Sale\",\"value\":\"12.50\"}".getBytes(StandardCharsets.UTF_8));
        byte[] message = new byte[iv.length + sealed.length];
        System.arraycopy(iv, 0, message, 0, iv.length);
        System.arraycopy(sealed, 0, message, iv.length, sealed.length);

        // The message is standard Base64, not URL-safe, and only the attestation layer uses
        // URL-safe encoding.
        String encrypted = attest(Base64.encodeToString(message, Base64.NO_WRAP));
        Robolectric.buildActivity(Intercom.class, intent("msg_encrypt", "encrypted_message", encrypted)).create();
        // The broadcast's action is the decrypted Action, Sale, and the JSON fields come back with
        // Status OK.
        JSONObject echo = lastResponse("Sale");
        assertEquals("OK", echo.getString("Status"));
        assertEquals("12.50", echo.getString("value"));

        // This payload is validly attested but is not an IV plus a ciphertext sealed with the
        // agreed key, so decryption fails and the reply is a generic error.
        Robolectric.buildActivity(Intercom.class, intent("msg_encrypt", "encrypted_message", attest("bm90IHNlYWxlZA=="))).create();
        JSONObject undecryptable = lastResponse("ACTION_RESPONSE_ERROR");
        assertEquals("ERROR", undecryptable.getString("Status"));
        assertTrue(undecryptable.has("Message"));

        Robolectric.buildActivity(Intercom.class, intent("msg_encrypt", "encrypted_message", "")).create();
        assertEquals("Empty attested encrypted text", lastResponse("ACTION_RESPONSE_ERROR").getString("Message"));
    }

    @Test
    public void forgedSignatureIsTreatedAsEmptyText() throws Exception {
        String attested = attest("{}");
        // Keeping the payload but replacing the signature makes verification fail, and Intercom
        // then sees empty text rather than reporting an attestation error; the message differs
        // from the empty-input case above.
        String forged = attested.substring(0, attested.indexOf('.') + 1) + "AAAA";
        Robolectric.buildActivity(Intercom.class, intent("msg_encrypt", "encrypted_message", forged)).create();
        assertEquals("Empty encrypted text", lastResponse("ACTION_RESPONSE_ERROR").getString("Message"));
    }

    /** The relay that the last request started; it has started the provider's activity. */
    private IntercomActivity relay() {
        // getNextStartedActivity consumes the entry, so each call picks up the relay of the next
        // request in order.
        return Robolectric.buildActivity(IntercomActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** The provider's answer, as the relay's activity result for the request code it started the provider with. */
    private static void answer(IntercomActivity relay, ShadowActivity.IntentForResult provider, Intent data) {
        // onActivityResult is called directly with the request code the relay used, as the system
        // would on return.
        relay.onActivityResult(provider.requestCode, Activity.RESULT_OK, data);
    }

    private Intercom pay() {
        payment.PaymentParams params = new payment.PaymentParams();
        params.setId("T-1");
        params.setAmount("25.00");
        params.setInstallments(2);
        params.setType(1);
        // ReqTransaction 1 selects a payment, and the app id travels alongside the parameters.
        Intent pay = new Intent().putExtra("POS7API_ReqTransaction", 1).putExtra("POS7API_ParamIn", (PaymentParams) params)
                .putExtra("POS7API_AppId", "shop");
        Intercom intercom = Robolectric.buildActivity(Intercom.class, pay).create().get();
        // The request left in the connector must match buildPaymentJson exactly, which ties
        // Intercom's intent handling to that builder.
        assertEquals(Intercom.buildPaymentJson(params, "shop").toString(), ProviderConnector.getInstance().request.toString());
        return intercom;
    }

    @Test
    public void paymentAndCancelGoToTheProviderAndEachAnswerReachesThePeer() throws Exception {
        assertTrue(pay().isFinishing());
        // Kept now because the cancel below replaces the connector's request.
        JSONObject payment = ProviderConnector.getInstance().request;
        // Installments are set as an int and come out as the string "2".
        assertEquals("2", payment.getString("installments"));
        IntercomActivity paying = relay();
        ShadowActivity.IntentForResult payProvider = shadowOf(paying).getNextStartedActivityForResult();

        // ReqTransaction 2 is a cancel and needs no parameters.
        Robolectric.buildActivity(Intercom.class, new Intent().putExtra("POS7API_ReqTransaction", 2)).create();
        JSONObject cancel = ProviderConnector.getInstance().request;
        assertEquals("Cancel", cancel.getString("Action"));
        IntercomActivity canceling = relay();
        answer(canceling, shadowOf(canceling).getNextStartedActivityForResult(), ProviderApp.resultData(cancel));
        assertEquals("CANCELED", lastResponse("Cancel").getString("Status"));
        // Answering the cancel clears the connector's pending request.
        assertNull(ProviderConnector.getInstance().request);

        // the terminal had approved the payment already: the peer is told so
        answer(paying, payProvider, ProviderApp.resultData(payment));
        // The earlier relay still answers the payment from its own request JSON, even though the
        // connector's request has been cleared.
        assertEquals("APPROVED", lastResponse("Payment").getString("Status"));
    }

    @Test
    public void anAnswerThatIsNotJsonReachesThePeerAsError4() throws Exception {
        pay();
        IntercomActivity paying = relay();
        // A reply that does not parse as JSON becomes ERROR code 4, and the relay still finishes.
        answer(paying, shadowOf(paying).getNextStartedActivityForResult(), new Intent().putExtra("jsonResp", "<html>oops"));
        JSONObject error = lastResponse("Payment");
        assertEquals("ERROR", error.getString("Status"));
        assertEquals(4, error.getInt("Code"));
        assertTrue(paying.isFinishing());
    }
}
