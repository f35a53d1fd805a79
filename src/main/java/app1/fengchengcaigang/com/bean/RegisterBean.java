package app1.fengchengcaigang.com.bean;

/**
 * The token given by login, register and reset_pass.
 */
public class RegisterBean {
    private String token;

    public String getToken() {
        return token;
    }
}
