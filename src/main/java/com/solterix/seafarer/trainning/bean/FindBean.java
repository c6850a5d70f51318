/*
 * Describes the entries of the discover list; ListBean is the reply that carries them along with a
 * message.
 */
package com.solterix.seafarer.trainning.bean;

import java.util.List;

/**
 * One entry of the discover list: a title, a drawable resource id and the page it opens. The
 * server sends title and url; the list picks the icon.
 */
public class FindBean {
    private String title;
    private int icon;
    private String url;

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    /**
     * The only setter: title and url arrive filled from the reply, while icon stays 0 until the
     * list assigns a drawable id.
     */
    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Reply of the discover list request.
     */
    public static class ListBean {
        private String msg;
        private List<FindBean> data;

        public String getMsg() {
            return msg;
        }

        public List<FindBean> getData() {
            return data;
        }
    }
}
