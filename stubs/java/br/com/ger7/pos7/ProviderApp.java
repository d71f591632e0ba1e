// Stand-in for the POS7 provider app (br.com.ger7.pos7.ProviderActivity): it answers a request JSON the way the terminal would.
package br.com.ger7.pos7;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;

public final class ProviderApp {
    private ProviderApp() {
    }

    /** The activity result data that the provider returns for a request: extra jsonResp. */
    public static Intent resultData(JSONObject request) throws JSONException {
        return new Intent().putExtra("jsonResp", answer(request).toString());
    }

    public static JSONObject answer(JSONObject request) throws JSONException {
        String action = request.optString("Action");
        JSONObject answer = new JSONObject().put("Action", action);
        switch (action) {
            case "Payment":
                answer.put("id", request.optString("id"));
                if ("3".equals(request.optString("type"))) {
                    // type 3 configures the terminal for a merchant document and logical number
                    boolean complete = !request.optString("CNPJ").isEmpty() && !request.optString("terminal").isEmpty();
                    return answer.put("Status", complete ? "OK" : "ERROR")
                            .put("CNPJ", request.optString("CNPJ")).put("terminal", request.optString("terminal"));
                }
                BigDecimal amount;
                try {
                    amount = new BigDecimal(request.optString("amount"));
                } catch (NumberFormatException e) {
                    amount = BigDecimal.ZERO;
                }
                if (amount.signum() <= 0) {
                    return answer.put("Status", "DECLINED").put("Message", "Invalid amount");
                }
                return answer.put("Status", "APPROVED").put("amount", amount.toPlainString())
                        .put("installments", request.optString("installments"))
                        .put("nsu", String.format("%06d", Math.abs((request.optString("id") + amount).hashCode()) % 1000000));
            case "Cancel":
                return answer.put("Status", "CANCELED");
            case "Key_Agreement":
                return answer.put("Status", request.optString("token").isEmpty() ? "ERROR" : "OK");
            case "Status":
                return answer.put("Status", "READY");
            default:
                return answer.put("Status", "ERROR").put("Message", "Unknown action");
        }
    }
}
