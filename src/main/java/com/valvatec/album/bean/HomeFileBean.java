package com.valvatec.album.bean;

/**
 * A row of the home timeline: either a date title or a file of that date.
 */
public class HomeFileBean {
    public FileBean fileBean;
    public String title;
    public boolean isTitle;
    public boolean isChecked;

    public static HomeFileBean createFileBean(FileBean fileBean, String date) {
        HomeFileBean bean = new HomeFileBean();
        bean.fileBean = fileBean;
        bean.title = date;
        return bean;
    }

    public static HomeFileBean createTitleFileBean(String date) {
        HomeFileBean bean = new HomeFileBean();
        bean.title = date;
        bean.isTitle = true;
        return bean;
    }
}
