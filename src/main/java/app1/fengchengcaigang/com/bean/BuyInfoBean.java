/*
 * Holds the buy reply for both payment routes: the fields of a WeChat Pay request as separate
 * strings, and the Alipay order as one string. Gson fills the private fields by their JSON names,
 * and nothing here checks which route was filled.
 */
package app1.fengchengcaigang.com.bean;

/**
 * A new order as each payment SDK wants it, body of buy.
 */
public class BuyInfoBean {
    private WxpayBean wxpay;
    /**
     * Kept as one opaque string, unparsed.
     */
    private String alipay;

    public WxpayBean getWxpay() {
        return wxpay;
    }

    public String getAlipay() {
        return alipay;
    }

    /**
     * The fields of a WeChat Pay request.
     */
    public static class WxpayBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
