package app1.fengchengcaigang.com.event;

/**
 * The WeChat Pay result posted to BuyActivity; status 1 means paid.
 */
public class WeChatPayStatus {
    private int status;

    public WeChatPayStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
