/*
 * Holds one article's display data: text fields for headline, author, cover, source and url, plus
 * the counters collect and thumbs and a ctime value.
 */
package com.prilario.gmidphoto.mvvm.model;

public class ArticleBean {

    private String author;
    private Integer collect;
    private String cover;
    private Long ctime;
    private String headline;
    private String source;
    private Integer thumbs;
    private String url;

    /**
     * Takes headline first, unlike the field order, so swapping the first two arguments silently
     * stores the author as the headline; collect, ctime and thumbs stay null until their setters
     * run.
     */
    public ArticleBean(String headline,String author, String cover, String source, String url) {
        this.author = author;
        this.cover = cover;
        this.headline = headline;
        this.source = source;
        this.url = url;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * Boxed counters such as this return null when never set, so unboxing them to int needs a null
     * check first.
     */
    public Integer getCollect() {
        return collect;
    }

    public void setCollect(Integer collect) {
        this.collect = collect;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public Long getCtime() {
        return ctime;
    }

    public void setCtime(Long ctime) {
        this.ctime = ctime;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Integer getThumbs() {
        return thumbs;
    }

    public void setThumbs(Integer thumbs) {
        this.thumbs = thumbs;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
