package app1.fengchengcaigang.com.bean;

/**
 * Every server reply: code (200 ok, 400 refused, 401 not logged in), message and body.
 */
public class BaseBean<T> {
    private int code;
    private String message;
    private T body;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getBody() {
        return body;
    }
}
