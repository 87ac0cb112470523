package com.valvatec.album.bean;

/**
 * A row of the documents tab: either a date title or a document of that date.
 */
public class DocumentWrap {
    public Document document;
    public String title;
    public boolean isTitle;
    public boolean isChecked;

    public static DocumentWrap createFileBean(Document document, String date) {
        DocumentWrap wrap = new DocumentWrap();
        wrap.document = document;
        wrap.title = date;
        return wrap;
    }

    public static DocumentWrap createTitleFileBean(String date) {
        DocumentWrap wrap = new DocumentWrap();
        wrap.title = date;
        wrap.isTitle = true;
        return wrap;
    }
}
