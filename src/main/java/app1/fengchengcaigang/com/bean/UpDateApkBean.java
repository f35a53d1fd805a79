/*
 * Gson maps the update-check reply onto the four string fields of body. The class is not a
 * BaseBean, so any code or message in the reply is ignored.
 */
package app1.fengchengcaigang.com.bean;

/**
 * The reply of the update check.
 */
public class UpDateApkBean {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    /**
     * The latest version.
     */
    public static class BodyBean {
        private String v_num;
        private String v_name;
        private String url;
        private String info;

        public String getV_num() {
            return v_num;
        }

        public String getV_name() {
            return v_name;
        }

        public String getUrl() {
            return url;
        }

        public String getInfo() {
            return info;
        }
    }
}
