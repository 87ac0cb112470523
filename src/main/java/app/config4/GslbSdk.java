/*
 * Static entry point for the mapping feature. init stores the application context, creates the
 * GslbService singleton and submits the starting domain list. The URL methods then read
 * DomainManager's table, and the async variant hands unfetched domains to the service. init must
 * come first, because DomainManager's constructor reads the stored context; the service null
 * checks reject earlier calls.
 */
package app.config4;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.transsion.gslb.GslbUtils;

import java.util.Map;

public class GslbSdk {

    /**
     * Set only by init, so a non-null value also means the SDK is initialized.
     */
    public static volatile GslbService service;

    public static boolean enabled;

    public static Context appContext;

    public static String country;

    public static String clientIp;

    public static boolean isEnabled() {
        return enabled;
    }


    public static Context getAppContext() {
        return appContext;
    }


    public static String getCountry() {
        return country;
    }

    public static GslbService getService() {
        return service;
    }

    public static String getClientIp() {
        return clientIp;
    }


    /**
     * Maps the domain of a url, asking the service when no mapping is cached yet.
     *
     * @param url         input original url
     * @param urlCallback callback to receive the mapped url
     */
    public static void getMappedUrlAsync(String url, UrlCallback urlCallback) {
        if (service == null) {
            GslbUtils.logger.e("GslbSdk is not initialized");
            if (urlCallback != null) {
                urlCallback.onFailure();
            }
            return;
        }
        if (TextUtils.isEmpty(url)) {
            GslbUtils.logger.e("url is empty");
            if (urlCallback != null) {
                urlCallback.onFailure();
            }
            return;
        }
        String domain = GslbUtils.getDomain(url);
        String mappedDomain = DomainManager.getInstance().getMappedDomain(domain);
        // Null means the domain was never registered, so no fetch is requested for it.
        if (mappedDomain == null) {
            GslbUtils.logger.w(domain + " this domain is not in init list ");
            if (urlCallback != null) {
                urlCallback.onFailure();
            }
        } else if (mappedDomain.equals("blank")) {
            // An unfetched mapping hands the request to the service instead of answering now.
            service.submit(new CommandSpec(url, urlCallback));
        } else {
            if (urlCallback != null) {
                // Replaces every occurrence of the domain text in the url.
                urlCallback.onSuccess(url.replace(domain, mappedDomain));
            }
        }
    }

    /**
     * Maps the domain of a url from the cached mappings.
     *
     * @param url                          input original url
     * @param isReturnOriginStringIfFailed return the original url instead of null when no mapping is available
     */
    public static String getMappedUrl(String url, boolean isReturnOriginStringIfFailed) {
        if (service == null) {
            GslbUtils.logger.e("GslbSdk is not initialized");
            // Returns the url unchanged here whatever the flag says, and does the same for an
            // empty url below.
            return url;
        }
        if (TextUtils.isEmpty(url)) {
            GslbUtils.logger.e("url is empty");
            return url;
        }
        String domain = GslbUtils.getDomain(url);
        String mappedDomain = DomainManager.getInstance().getMappedDomain(domain);
        if (mappedDomain == null || mappedDomain.equals("blank")) {
            if (mappedDomain == null) {
                GslbUtils.logger.w(domain + " is not in init list ");
            }
            // For example, an unfetched domain with the flag set to false returns null, which
            // isDomainAvailable relies on.
            return isReturnOriginStringIfFailed ? url : null;
        } else {
            return url.replace(domain, mappedDomain);
        }
    }

    /**
     * Init domains
     *
     * @param context  {@link Context}
     * @param domains  domain list to parse,
     * @param executor listener that receives the mapping result
     */
    public static void init(Context context, String[] domains, DomainsListener executor) {
        // Stores the application context rather than the one passed in.
        appContext = context.getApplicationContext();
        // A repeated init reuses the existing service but still submits its domains.
        if (service == null) {
            service = GslbService.getInstance();
        }
        if (domains != null && domains.length > 0) {
            service.submit(new CommandSpec(domains, executor));
        } else {
            Log.e("GslbSdk", "Init with invalid domains");
        }
    }

    public static boolean isDomainAvailable(String url) {
        if (service == null) {
            GslbUtils.logger.e("GslbSdk is not initialized");
            return false;
        }
        if (url != null) {
            // True only when the domain has a usable cached mapping, because getMappedUrl returns
            // null otherwise.
            return !TextUtils.isEmpty(getMappedUrl(url, false));
        }
        return false;
    }

    public interface UrlCallback {
        void onSuccess(String mappedUrl);

        void onFailure();
    }

    public interface StringCallback {
        void onSuccess(String str);

        void onFailure(String err);
    }

    public interface DomainsListener {
        void onSuccess(Map<String, String> map);

        void onFailure();
    }

    public interface DomainsCallback {
        void onSuccess(Map<String, String> map);

        void onFailure(String err);
    }
}
