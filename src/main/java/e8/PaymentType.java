package e8;

/**
 * Pay types the product page tells apart, with the pay-type value the server writes.
 */
public enum PaymentType {
    CathayPay("CathayPay"),
    AliPayHKEftPay("AliPayHKEftPay"),
    WechatPayHKEftPay("WechatPayHKEftPay");

    private final String value;

    PaymentType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
