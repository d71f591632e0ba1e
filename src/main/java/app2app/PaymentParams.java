/*
 * The payment request travels between processes as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order and with the same types,
 * because a Parcel stores no field names. Booleans are written as ints and extras as a serialized
 * HashMap. The fields are protected and exposed only through getters, so values are set by the
 * creator or by subclasses.
 */
package app2app;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

/** A payment request carried between apps (intent extra POS7API_ParamIn). */
public class PaymentParams implements Parcelable {
    /**
     * Android looks up this static field by the name CREATOR when it rebuilds the object from a
     * Parcel.
     */
    public static final Creator<PaymentParams> CREATOR = new Creator<PaymentParams>() {
        @Override
        public PaymentParams createFromParcel(Parcel in) {
            PaymentParams params = new PaymentParams();
            // The reads follow writeToParcel exactly. Moving or adding a field on one side only
            // would shift every value read after it.
            params.type = in.readInt();
            params.id = in.readString();
            params.amount = in.readString();
            params.installments = in.readInt();
            params.instMode = in.readInt();
            params.product = in.readInt();
            // Any nonzero int reads as true; the writer stores 1 or 0.
            params.receipt = in.readInt() != 0;
            params.refundId = in.readString();
            params.voidId = in.readString();
            params.pwdMerchant = in.readInt() != 0;
            params.refundPixId = in.readString();
            params.cnpj = in.readString();
            params.terminal = in.readString();
            params.merchant = in.readString();
            // This cast is unchecked. If null was written, readSerializable returns null and
            // extras stays null.
            params.extras = (HashMap<String, String>) in.readSerializable();
            return params;
        }

        @Override
        public PaymentParams[] newArray(int size) {
            return new PaymentParams[size];
        }
    };

    protected int type;
    protected String id;
    protected String amount;
    protected int installments;
    protected int instMode;
    protected int product;
    protected boolean receipt;
    protected String refundId;
    protected String voidId;
    protected boolean pwdMerchant;
    protected String refundPixId;
    protected String cnpj;
    protected String terminal;
    protected String merchant;
    protected HashMap<String, String> extras;

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getAmount() {
        return amount;
    }

    public int getInstallments() {
        return installments;
    }

    public int getInstMode() {
        return instMode;
    }

    public int getProduct() {
        return product;
    }

    public boolean isReceipt() {
        return receipt;
    }

    public String getRefundId() {
        return refundId;
    }

    public String getVoidId() {
        return voidId;
    }

    public boolean isPwdMerchant() {
        return pwdMerchant;
    }

    public String getRefundPixId() {
        return refundPixId;
    }

    public String getCnpj() {
        return cnpj;
    }

    public String getTerminal() {
        return terminal;
    }

    public String getMerchant() {
        return merchant;
    }

    public HashMap<String, String> getExtras() {
        return extras;
    }

    @Override
    public int describeContents() {
        // 0 means the contents contain no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order is the contract for createFromParcel. Strings may be null, since
        // writeString and readString carry null.
        out.writeInt(type);
        out.writeString(id);
        out.writeString(amount);
        out.writeInt(installments);
        out.writeInt(instMode);
        out.writeInt(product);
        // Booleans are written as 1 or 0, matching the nonzero test on the reading side.
        out.writeInt(receipt ? 1 : 0);
        out.writeString(refundId);
        out.writeString(voidId);
        out.writeInt(pwdMerchant ? 1 : 0);
        out.writeString(refundPixId);
        out.writeString(cnpj);
        out.writeString(terminal);
        out.writeString(merchant);
        out.writeSerializable(extras);
    }
}
