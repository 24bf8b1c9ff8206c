package commonres;

/** Common analytics names, from the generated R. */
public final class CommonStrings {
    private CommonStrings() {
    }

    public static int fa_payment_shipment = com.torlanix.R.string.fa_payment_shipment;
}
