/*
 * Serializable holder of an int type and a URL string; being Serializable lets one instance be put
 * into an Intent or Bundle as a single extra.
 */
package com.talririx.shoppingguide.aapush.bean;

import java.io.Serializable;

public class IntentDataBean implements Serializable {
    private int type;
    private String url;

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
