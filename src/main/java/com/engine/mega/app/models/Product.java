package com.engine.mega.app.models;

/**
 * One product record of the database (demo_game and the other game nodes). pos orders the
 * products; script, when longer than 10 characters, holds comma-separated entries for the url's
 * randomElement.
 */
public class Product {

    private String name;
    private String url;
    private String script;
    private String image_url;
    private int pos;

    public Product() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getScript() {
        return script;
    }

    public void setScript(String script) {
        this.script = script;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
