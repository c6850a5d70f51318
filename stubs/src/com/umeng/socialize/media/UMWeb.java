// Stand-in for Umeng sharing: a link card (address, title, description, thumbnail) to share.
package com.umeng.socialize.media;

public class UMWeb {
    private final String url;
    private String title;
    private String description;
    private UMImage thumbnail;

    public UMWeb(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumbnail(UMImage thumbnail) {
        this.thumbnail = thumbnail;
    }
}
