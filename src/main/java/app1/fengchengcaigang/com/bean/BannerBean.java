package app1.fengchengcaigang.com.bean;

import java.util.List;

/**
 * The two home banners, body of banner.
 */
public class BannerBean {
    private List<Banner1Bean> banner1;
    private List<Banner1Bean> banner2;

    public List<Banner1Bean> getBanner1() {
        return banner1;
    }

    public List<Banner1Bean> getBanner2() {
        return banner2;
    }

    /**
     * One picture of either banner.
     */
    public static class Banner1Bean {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
