/*
 * Gives channel code a way to fill the inherited app2app transaction fields one at a time. Each
 * setter stores its argument as given, with no checks or conversions.
 */
package payment;

/** The transaction parameters as the channel methods fill them: the POS7 PaymentParams with setters. */
public class PaymentParams extends app2app.PaymentParams {
    public void setId(String id) {
        this.id = id;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setProduct(int product) {
        this.product = product;
    }

    public void setInstallments(int installments) {
        this.installments = installments;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setInstMode(int instMode) {
        this.instMode = instMode;
    }

    public void setCnpj(String cnpj) {
        this.cnpj = cnpj;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }
}
