package config;

/**
 * Where the ad SDK sends its ad requests. The system property "hisavana.ad.server" replaces the
 * base url, e.g. with a server on this machine in runs and tests.
 */
public class UrlConfig {

    private static final String BASE_URL = "https://ssp.ad-server.example";
    private static final String AD_PATH = "/ssp/v2/ad";

    public static String getBaseUrl() {
        return System.getProperty("hisavana.ad.server", BASE_URL);
    }

    public static String getPath() {
        return AD_PATH;
    }
}
