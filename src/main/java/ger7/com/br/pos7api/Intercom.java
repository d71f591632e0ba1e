/*
 * An Activity that handles one incoming intent in two stages and then finishes. It first stores
 * itself and the app-to-app manager singleton in the shared SessionState. Then, depending on the
 * intent action, it verifies and answers an encrypted message, performs a key agreement from an
 * attested public key, or sends a fixed error response, each reply going out through the manager's
 * sendResponse. Next it copies the manager's token and package name into SessionState and,
 * depending on an integer request extra, cancels or starts a payment whose JSON body
 * buildPaymentJson assembles. finish() sits in a finally after the request stage, so it runs even
 * when that stage throws.
 */
package ger7.com.br.pos7api;

import app.integrity.BytesConverter;

import app2app.App2AppManager;
import app2app.PaymentParams;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import br.com.gertec.gedi.app2app.ta.App2App;

import com.talnobex.tsdk.MemRefInput;
import com.talnobex.tsdk.TeeException;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.support.AttestationHelper;

import org.json.JSONException;
import org.json.JSONObject;

import session.SessionState;

public class Intercom extends Activity {

    /**
     * Builds the payment request from the parcelled parameters. Integer fields are written as
     * decimal strings (installments 3 becomes "3"), booleans as "1" or "0", and the tax id goes
     * under both "CNPJ" and "taxpayer", while "apiversion" stays the number 2. A null
     * paymentParams, or any exception while building, returns null rather than a partial object.
     */
    public static JSONObject buildPaymentJson(PaymentParams paymentParams, String appId) {

        JSONObject jsonReq = new JSONObject();
        try {
            jsonReq.put("Action", "Payment");
            jsonReq.put("appid", appId);
            jsonReq.put("apiversion", 2);
            jsonReq.put("type", Integer.toString(paymentParams.getType()));
            jsonReq.put("id", paymentParams.getId());
            jsonReq.put("amount", paymentParams.getAmount());
            jsonReq.put("installments", Integer.toString(paymentParams.getInstallments()));
            jsonReq.put("instmode", Integer.toString(paymentParams.getInstMode()));
            jsonReq.put("product", Integer.toString(paymentParams.getProduct()));
            jsonReq.put("receipt", paymentParams.isReceipt() ? "1" : "0");
            jsonReq.put("refundid", paymentParams.getRefundId());
            jsonReq.put("voidid", paymentParams.getVoidId());
            jsonReq.put("pwdmerchant", paymentParams.isPwdMerchant() ? "1" : "0");
            jsonReq.put("refundpixid", paymentParams.getRefundPixId());
            jsonReq.put("CNPJ", paymentParams.getCnpj());
            jsonReq.put("taxpayer", paymentParams.getCnpj());
            jsonReq.put("terminal", paymentParams.getTerminal());
            jsonReq.put("merchant", paymentParams.getMerchant());
            // Extras are written after the fixed keys, and JSONObject.put replaces an existing
            // key, so an extra named "amount" overrides the amount set above; a null extras map
            // adds nothing.
            HashMap<String, String> extras = paymentParams.getExtras();
            if (extras != null) {
                Set<Map.Entry<String, String>> set = extras.entrySet();
                Iterator<Map.Entry<String, String>> iterator = set.iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    jsonReq.put(entry.getKey(), entry.getValue());

                }
            }

        } catch (Exception e) {
            return null;
        }

        return jsonReq;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The responses below read the manager back through SessionState.getInstance().appManager,
        // which is why it is stored in the session before any branch runs.
        App2AppManager appManager = App2AppManager.getInstance();
        SessionState session = SessionState.getInstance();
        session.activity = this;
        session.appManager = appManager;

        Intent mIntent = getIntent();
        // Stage one dispatches on the intent action; a missing or unrecognised action does nothing
        // here, and control then continues to the request stage below.
        if (mIntent != null && mIntent.getAction() != null) {
            String action = mIntent.getAction();
            switch (action) {
                case "msg_encrypt":
                    JSONObject jsonObject = new JSONObject();
                    try {
                        String encryptedMessage = mIntent.getStringExtra("encrypted_message");
                        // Missing or empty input skips verification and answers
                        // "ACTION_RESPONSE_ERROR" with its own message, keeping it distinct from a
                        // failed verification in the reply.
                        if (encryptedMessage != null && !encryptedMessage.isEmpty()) {
                            AttestationHelper attestationHelper = AttestationHelper.getInstance();
                            String responseData = attestationHelper.verifySignature(encryptedMessage);
                            if (responseData != null && !responseData.isEmpty()) {
                                // the decrypted request itself is sent back as the response
                                try {
                                    // If decryption or parsing fails, jsonObject stays empty, so
                                    // the get("Action") below throws a JSONException that the
                                    // outer catch turns into an "ACTION_RESPONSE_ERROR" reply
                                    // carrying the exception message.
                                    byte[] decrypted = SessionState.cryptoHelper.decrypt(responseData);
                                    String jsonRespStr = new String(decrypted, StandardCharsets.UTF_8);
                                    jsonObject = new JSONObject(jsonRespStr);
                                } catch (Exception ignored) {
                                }
                                // On success the reply goes back under the request's own Action
                                // value, with Status and Message set to "OK" on top of the
                                // decrypted fields.
                                String responseAction = (String) jsonObject.get("Action");
                                jsonObject.put("Status", "OK");
                                jsonObject.put("Message", "OK");
                                ((App2AppManager) SessionState.getInstance().appManager).sendResponse(responseAction, jsonObject);
                            } else {
                                jsonObject.put("Status", "ERROR");
                                jsonObject.put("Message", "Empty encrypted text");
                                ((App2AppManager) SessionState.getInstance().appManager).sendResponse("ACTION_RESPONSE_ERROR", jsonObject);
                            }
                        } else {
                            jsonObject.put("Status", "ERROR");
                            jsonObject.put("Message", "Empty attested encrypted text");
                            ((App2AppManager) SessionState.getInstance().appManager).sendResponse("ACTION_RESPONSE_ERROR", jsonObject);
                        }
                    } catch (Exception e) {
                        // The catch covers everything in this branch, including verifySignature
                        // and sendResponse failures; if sending the error reply also fails, it is
                        // dropped silently.
                        try {
                            jsonObject.put("Status", "ERROR");
                            jsonObject.put("Message", e.getMessage());
                            ((App2AppManager) SessionState.getInstance().appManager).sendResponse("ACTION_RESPONSE_ERROR", jsonObject);
                        } catch (Exception ignored) {
                        }
                    }
                    break;
                case "msg_key_agreement_response":

                    JSONObject jsonRespKeyAgreement = new JSONObject();
                    try {
                        // Every reply in this branch carries "Action": "Key_Agreement" in its
                        // body. It is also sent under the "Key_Agreement" action, except after a
                        // JSONException, which is sent as "ACTION_KEY_RESPONSE_ERROR".
                        jsonRespKeyAgreement.put("Action", "Key_Agreement");
                        String attestedPublicKey = mIntent.getStringExtra("auth_data");
                        if (attestedPublicKey != null && !attestedPublicKey.isEmpty()) {
                            AttestationHelper attestationHelper = AttestationHelper.getInstance();
                            String publicKeyJson = attestationHelper.verifySignature(attestedPublicKey);
                            if (publicKeyJson != null && !publicKeyJson.isEmpty()) {
                                // The verified payload must be a JSON object with fields "curveX"
                                // and "curveY"; non-JSON text or a missing field throws a
                                // JSONException that is caught at the end of this branch.
                                JSONObject jsonPublicKey = new JSONObject(publicKeyJson);

                                String publicKeyX = (String) jsonPublicKey.get("curveX");
                                // Each coordinate string is decoded to raw bytes by BytesConverter
                                // and wrapped as a memory-reference input for the
                                // trusted-application call.
                                byte[] curveX = BytesConverter.decode(publicKeyX);

                                String publicKeyY = (String) jsonPublicKey.get("curveY");
                                byte[] curveY = BytesConverter.decode(publicKeyY);

                                boolean taStatus;
                                try {
                                    // The inner catch rewraps any exception as TeeException, so
                                    // the outer catch is the single place where a failed call
                                    // becomes taStatus false; the agreement counts as done only
                                    // when the call returns 0.
                                    try {
                                        taStatus = App2App.taDeriveAesKey(1, 256, new MemRefInput(curveX),
                                                new MemRefInput(curveY)) == 0;
                                    } catch (Exception e) {
                                        throw new TeeException(e.getMessage());
                                    }
                                } catch (TeeException e) {
                                    // a failure in the trusted application counts as a failed agreement
                                    taStatus = false;
                                }
                                if (taStatus) {
                                    // keyAgreed is set only on success and is not cleared on
                                    // failure here, so a session that agreed earlier keeps the
                                    // flag after a later failed attempt.
                                    SessionState.getInstance().keyAgreed = taStatus;
                                    jsonRespKeyAgreement.put("Status", "OK");
                                    jsonRespKeyAgreement.put("Message", "OK");
                                } else {
                                    jsonRespKeyAgreement.put("Status", "ERROR");
                                    jsonRespKeyAgreement.put("Message", "Key agreement error");
                                }
                                ((App2AppManager) SessionState.getInstance().appManager).sendResponse("Key_Agreement", jsonRespKeyAgreement);
                            } else {
                                jsonRespKeyAgreement.put("Status", "ERROR");
                                jsonRespKeyAgreement.put("Message", "Empty public key");
                                ((App2AppManager) SessionState.getInstance().appManager).sendResponse("Key_Agreement", jsonRespKeyAgreement);
                            }
                        } else {
                            jsonRespKeyAgreement.put("Status", "ERROR");
                            jsonRespKeyAgreement.put("Message", "Empty attested public key");
                            ((App2AppManager) SessionState.getInstance().appManager).sendResponse("Key_Agreement", jsonRespKeyAgreement);
                        }
                    } catch (JSONException e) {
                        // Only JSONException is handled in this branch; the error reply reuses the
                        // partly built object, so it still holds the Key_Agreement action.
                        try {
                            jsonRespKeyAgreement.put("Status", "ERROR");
                            jsonRespKeyAgreement.put("Message", e.getMessage());
                            ((App2AppManager) SessionState.getInstance().appManager).sendResponse("ACTION_KEY_RESPONSE_ERROR", jsonRespKeyAgreement);
                        } catch (Exception ignored) {
                        }
                    }
                    break;
                case "ACTION_RESPONSE_ERROR":
                    // This action and "ACTION_KEY_RESPONSE_ERROR" below answer with fixed messages
                    // without reading any extras. Only their put calls are inside the try;
                    // sendResponse is called after it.
                    JSONObject jsonRespError = new JSONObject();
                    try {
                        jsonRespError.put("Status", "ERROR");
                        jsonRespError.put("Message", "Empty attested encrypted text");
                    } catch (JSONException ignored) {
                    }
                    ((App2AppManager) SessionState.getInstance().appManager).sendResponse("ACTION_RESPONSE_ERROR", jsonRespError);
                    break;
                case "ACTION_KEY_RESPONSE_ERROR":
                    JSONObject jsonRespKeyError = new JSONObject();
                    try {
                        jsonRespKeyError.put("Status", "ERROR");
                        jsonRespKeyError.put("Message", "Empty attested public key");
                    } catch (JSONException ignored) {
                    }
                    ((App2AppManager) SessionState.getInstance().appManager).sendResponse("ACTION_KEY_RESPONSE_ERROR", jsonRespKeyError);
                    break;
            }
        }
        // The token is logged masked as "***" when present, while the package name is logged as
        // is. Both, together with the provider activity name, are copied into SessionState after
        // the action stage.
        String mToken = (String) appManager.token;
        Log.d("[App2AppCallback]", "mToken=" + (mToken != null ? "***" : null));
        String mPackageName = (String) appManager.packageName;
        Log.d("[App2AppCallback]", "mPackageName=" + mPackageName);
        SessionState.getInstance().token = mToken;
        SessionState.getInstance().packageName = mPackageName;
        SessionState.getInstance().providerActivity = "br.com.ger7.pos7.POSPlugActivity";

        try {
            Intent intent = getIntent();
            // The request code defaults to 0 when the extra is absent, which matches neither case,
            // so such an intent only records session data and finishes; 2 cancels and 1 starts a
            // payment.
            int requestCode = intent.getIntExtra("POS7API_ReqTransaction", 0);
            switch (requestCode) {
                case 2:
                    appManager.cancel();
                    break;
                case 1:
                    // A missing parcel makes buildPaymentJson return null, and that value is
                    // passed to startPayment as is.
                    PaymentParams paymentParams = intent.getParcelableExtra("POS7API_ParamIn");
                    String appId = intent.getStringExtra("POS7API_AppId");
                    JSONObject jsonReq = buildPaymentJson(paymentParams, appId);
                    appManager.startPayment(jsonReq);
                    break;
            }
        } catch (Exception e) {
            // Exceptions from cancel or startPayment are only printed, and the finally still
            // closes the activity whether or not the request succeeded.
            e.printStackTrace();
        } finally {
            finish();
        }
    }
}
