package payment;

/** The transaction parameters as the channel methods fill them: the POS7 PaymentParams under the setter names they use. */
public class PaymentParams extends app2app.PaymentParams {
    public void setCode(String code) {
        id = code;
    }

    public void setPassword(String password) {
        amount = password;
    }

    public void setModel(int model) {
        product = model;
    }

    public void setFamily(int family) {
        installments = family;
    }

    public void setCd(int cd) {
        type = cd;
    }

    public void setOrderType(int orderType) {
        instMode = orderType;
    }

    public void setCbm(String cbm) {
        cnpj = cbm;
    }

    public void setSerie(String serie) {
        terminal = serie;
    }
}
