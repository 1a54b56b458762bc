/*
 * Describes service packages as a list, each with title strings, a thumbnail, a list of typed
 * article entries, a tag filter with three string lists and a page-view count. The outer class is
 * only read through its getter. The four nested classes are Parceler BEAN types with getter and
 * setter pairs, and their $$Parcelable wrappers write and read them through exactly these
 * accessors. A property added here is therefore not parceled until both write and read of its
 * wrapper are extended in matching order.
 */
package com.gallazo.app.android.network.response;

import java.util.List;
import org.parceler.Parcel;

public class ServicePackageResponse {
    private List<ServicePackageResponse.ServicePackage> servicePackages;

    public List<ServicePackageResponse.ServicePackage> getServicePackages() {
        return servicePackages;
    }

    @Parcel(Parcel.Serialization.BEAN)
    public static class ServicePackage {
        private String id;
        private String title;
        private String subTitle;
        private String thumbnail;
        /**
         * Stored as a List, but after a round trip through a Parcel it is an ArrayList, with null
         * and empty kept apart.
         */
        private List<ServicePackageResponse.Article> article;
        /**
         * The package's wrapper writes nested objects inline with shared identity keys, so a
         * filter or counts object used by two packages stays one object after reading.
         */
        private ServicePackageResponse.TopicTagFilter topicTagFilter;
        private ServicePackageResponse.Counts counts;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public List<ServicePackageResponse.Article> getArticle() {
            return article;
        }

        public void setArticle(List<ServicePackageResponse.Article> article) {
            this.article = article;
        }

        public ServicePackageResponse.TopicTagFilter getTopicTagFilter() {
            return topicTagFilter;
        }

        public void setTopicTagFilter(ServicePackageResponse.TopicTagFilter topicTagFilter) {
            this.topicTagFilter = topicTagFilter;
        }

        public ServicePackageResponse.Counts getCounts() {
            return counts;
        }

        public void setCounts(ServicePackageResponse.Counts counts) {
            this.counts = counts;
        }
    }

    @Parcel(Parcel.Serialization.BEAN)
    public static class Article {
        private String type;
        private String value;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    @Parcel(Parcel.Serialization.BEAN)
    public static class TopicTagFilter {
        private List<String> mustMatch;
        private List<String> mustHave;
        /**
         * Declared as mustMatch, mustHave, mustNot but parceled as mustHave, mustMatch, mustNot;
         * the wrapper's order, not this one, fixes the stream layout.
         */
        private List<String> mustNot;

        public List<String> getMustMatch() {
            return mustMatch;
        }

        public void setMustMatch(List<String> mustMatch) {
            this.mustMatch = mustMatch;
        }

        public List<String> getMustHave() {
            return mustHave;
        }

        public void setMustHave(List<String> mustHave) {
            this.mustHave = mustHave;
        }

        public List<String> getMustNot() {
            return mustNot;
        }

        public void setMustNot(List<String> mustNot) {
            this.mustNot = mustNot;
        }
    }

    @Parcel(Parcel.Serialization.BEAN)
    public static class Counts {
        /**
         * A primitive int, so it is 0 until set and never null, and the parcel always carries it.
         */
        private int pageView;

        public int getPageView() {
            return pageView;
        }

        public void setPageView(int pageView) {
            this.pageView = pageView;
        }
    }
}
