/*
 * Plain data holder for a download URL, release notes and two flags, needUpdate and canBeIgnored,
 * with no logic tying them together. The four-argument constructor sets all of them at once, while
 * the no-argument constructor leaves both flags false and both strings null until the setters run.
 */
package com.gallazo.app.android.network.response;

public class CheckVerResponse {

    private String downloadUrl;

    private boolean needUpdate;

    private boolean canBeIgnored;

    private String releaseNotes;

    public CheckVerResponse() {
    }

    /**
     * Argument order is the URL, then the two flags, then the notes; the two booleans can be
     * swapped without any compile error.
     */
    public CheckVerResponse(String downloadUrl, boolean needUpdate, boolean canBeIgnored, String releaseNotes) {
        this.downloadUrl = downloadUrl;
        this.needUpdate = needUpdate;
        this.canBeIgnored = canBeIgnored;
        this.releaseNotes = releaseNotes;
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    public boolean isCanBeIgnored() {
        return canBeIgnored;
    }

    public void setCanBeIgnored(boolean canBeIgnored) {
        this.canBeIgnored = canBeIgnored;
    }

    public String getReleaseNotes() {
        return releaseNotes;
    }

    public void setReleaseNotes(String releaseNotes) {
        this.releaseNotes = releaseNotes;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
