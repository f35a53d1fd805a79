package app1.fengchengcaigang.com.bean;

import java.util.List;

/**
 * The distinct names, types and makers of the listings, body of filter.
 */
public class FilterBean {
    private List<String> name;
    private List<String> type;
    private List<String> maker;

    public List<String> getName() {
        return name;
    }

    public List<String> getType() {
        return type;
    }

    public List<String> getMaker() {
        return maker;
    }
}
