/*
 * Gson matches these snake_case fields to the reply's JSON keys, leaving absent strings null and
 * absent flags false; the getters only return them.
 */
package app1.fengchengcaigang.com.bean;

/**
 * The logged-in user's profile and membership, body of user_info.
 */
public class GetInfo {
    /**
     * A token arrives here too, besides the one that login returns.
     */
    private String token;
    private String name;
    private String phone;
    private String head_img;
    private String service;
    private String share;
    private String tips;
    private String tips2;
    private boolean show_tip;
    private boolean show_tips2;
    /**
     * expiry and vip_type stay raw strings; nothing here parses them.
     */
    private String expiry;
    private String vip_type;

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getService() {
        return service;
    }

    public String getShare() {
        return share;
    }

    public String getTips() {
        return tips;
    }

    public String getTips2() {
        return tips2;
    }

    /**
     * Named showTip rather than using the get prefix, as is showTips2.
     */
    public boolean showTip() {
        return show_tip;
    }

    public boolean showTips2() {
        return show_tips2;
    }

    public String getExpiry() {
        return expiry;
    }

    public String getVip_type() {
        return vip_type;
    }
}
