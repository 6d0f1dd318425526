/*
 * Read-only page of home-screen news: a text total, news rows and banner items, each with getters
 * only.
 */
package com.fentano.user.bean;

import java.util.List;

/**
 * 首页新闻（getHomeList）的一页：总条数 total、新闻行 rows 和轮播图 banner。
 */
public class HomeNewsBean {

    private String total;
    private List<HomeNews> rows;
    private List<HomeBanner> banner;

    public String getTotal() {
        return total;
    }

    public List<HomeNews> getRows() {
        return rows;
    }

    public List<HomeBanner> getBanner() {
        return banner;
    }

    /**
     * 一条新闻。pics 为逗号分隔的图片地址，template 决定行的样式
     * （image1_left、image1_right、image1_bottom、image3_bottom、title）。
     */
    public static class HomeNews {

        private String title;
        private String summary;
        private String id;
        /**
         * Holds all image addresses in one string; splitting on commas turns "a,b,c" into three
         * entries.
         */
        private String pics;
        /**
         * Kept as the raw string.
         */
        private String create_time;
        /**
         * A plain string; only the style names listed in the class comment carry a meaning.
         */
        private String template;

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getId() {
            return id;
        }

        public String getPics() {
            return pics;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getTemplate() {
            return template;
        }
    }

    /**
     * 一张轮播图：图片、标题，以及打开的 url 或 params（"tag=news&<id>"）。
     */
    public static class HomeBanner {

        private String pic_url;
        private String title;
        private String url;
        /**
         * For "tag=news&42", splitting on & gives "tag=news" and the news id "42".
         */
        private String params;

        public String getPic_url() {
            return pic_url;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getParams() {
            return params;
        }
    }
}
