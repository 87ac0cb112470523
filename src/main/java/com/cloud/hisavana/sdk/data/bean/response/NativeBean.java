package com.cloud.hisavana.sdk.data.bean.response;

/**
 * Native parts of an ad: title, button, description and logo, each wrapped in its own object.
 */
public class NativeBean {

    public static class TitleDTO {
        private String text;

        public TitleDTO(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    public static class ButtonDTO {
        private String text;

        public ButtonDTO(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    public static class DescriptDTO {
        private String text;

        public DescriptDTO(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    public static class LogoDTO {
        private String url;

        public LogoDTO(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
    private TitleDTO title;
    private ButtonDTO button;
    private DescriptDTO descript;
    private LogoDTO logo;

    public TitleDTO getTitle() {
        return title;
    }

    public void setTitle(TitleDTO title) {
        this.title = title;
    }

    public ButtonDTO getButton() {
        return button;
    }

    public void setButton(ButtonDTO button) {
        this.button = button;
    }

    public DescriptDTO getDescript() {
        return descript;
    }

    public void setDescript(DescriptDTO descript) {
        this.descript = descript;
    }

    public LogoDTO getLogo() {
        return logo;
    }

    public void setLogo(LogoDTO logo) {
        this.logo = logo;
    }
}
