package app1.fengchengcaigang.com.bean;

import java.util.List;

/**
 * The areas under one area code, body of address.
 */
public class AddressBean {
    private List<ChildBean> child;

    public List<ChildBean> getChild() {
        return child;
    }

    /**
     * One area.
     */
    public static class ChildBean {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
