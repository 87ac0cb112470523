/*
 * Keeps a process-wide table from each known domain to its mapped domain, saved as one
 * "&"-separated line in the app's files directory, and answers CommandSpec requests from it.
 * handleRequest answers at once when every requested mapping is usable and a country is known, and
 * otherwise queues the request in pendingRequests. After a fetch, parseResponse merges the result,
 * stamps the fetch time and saves the cache. processPendingRequests then answers and empties the
 * queue, while retainPendingRequests fails single-name requests and keeps domain-list requests.
 * getMappedDomain also checks expiry and may ask the service to refresh.
 */
package app.config4;

import android.text.TextUtils;
import android.util.Log;

import com.transsion.gslb.GslbUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class DomainManager {
    /**
     * Volatile, so the double-checked locking in getInstance never hands out a half-built object.
     */
    public static volatile DomainManager instance;
    /**
     * The constructor appends a suffix before building cacheFilePath, so the full value is the
     * cache file's name.
     */
    public String cachePrefix = "gslb_";
    public String cacheFilePath;
    /**
     * A value of "blank" marks a domain whose mapping has not been fetched yet. It starts as a
     * ConcurrentHashMap, but loadCache may replace it with whatever parseDomainMap returns.
     */
    public Map<String, String> domainMap;
    /**
     * Filled by handleRequest, answered and emptied by processPendingRequests, and pruned by
     * retainPendingRequests.
     */
    public List<CommandSpec> pendingRequests;
    public String clientIp = "";
    public String country = "";
    /**
     * Defaults to one day (86,400,000 ms), and setRefreshIntervalMillis never lets it go lower.
     */
    public long refreshIntervalMillis;
    /**
     * Stays zero until a cache is loaded or a response is parsed. While it is zero,
     * checkRefreshState never asks for a refresh.
     */
    public long lastFetchTime;
    public final String fieldSeparator = "&";

    /**
     * Start of the current one-day retry window. Its initial 0 makes the first check reset
     * retryCount.
     */
    public long firstRetryTime = 0;

    /**
     * Counts the expired checks in the window. It keeps growing past maxRetries, but only the
     * first four checks call the service.
     */
    public long retryCount = 0;
    public final long maxRetries = 4;

    /**
     * Needs GslbSdk's app context already set, because getFilesDir is called on it. The cache is
     * loaded before the placeholders, so a cached table wins over them.
     */
    public DomainManager() {
        domainMap = new ConcurrentHashMap<>();
        pendingRequests = new ArrayList<>();
        refreshIntervalMillis = 24 * 60 * 60 * 1000;
        cachePrefix += GslbUtils.getCacheSuffix(GslbSdk.getAppContext());
        File appDir = GslbSdk.getAppContext().getFilesDir();
        cacheFilePath = appDir.getPath() + File.separator + cachePrefix;

        loadCache();
        // The three placeholder domains are seeded only when the cache gave no entries.
        if (domainMap.size() == 0) {
            domainMap.put("primary.service.example", "blank");
            domainMap.put("secondary.service.example", "blank");
            domainMap.put("api.service.example", "blank");
        }
        // Running after loadCache lets a stale cached table trigger a refresh right at startup.
        checkRefreshState();
    }

    // Asks the service for a refresh once the mappings expired, at most maxRetries times a day.
    private void checkRefreshState() {
        long currentTime = System.currentTimeMillis();
        // For example, with firstRetryTime still 0, the difference is the whole current time, far
        // above a day, so the count restarts.
        if (Math.abs(firstRetryTime - currentTime) > 24 * 60 * 60 * 1000) {
            retryCount = 0;
        }
        // For example, with an interval of 86,400,000 and a last fetch 25 hours ago, the
        // difference of 90,000,000 exceeds it and a refresh is due. Math.abs makes a clock moved
        // backwards count too.
        if (lastFetchTime > 0 && Math.abs(currentTime - lastFetchTime) > refreshIntervalMillis) {
            if (retryCount == 0) {
                firstRetryTime = currentTime;
            }
            if (retryCount < maxRetries) {
                GslbService service = GslbSdk.getService();
                if (service != null) {
                    service.refreshDomains();
                }
            }
            retryCount++;
        }
    }

    public static DomainManager getInstance() {
        if (instance == null) {
            synchronized (DomainManager.class) {
                if (instance == null) {
                    instance = new DomainManager();
                }
            }
        }
        return instance;
    }

    private void loadCache() {
        // Field order is table, client ip, interval, fetch time, country, matching saveCache.
        String cacheInfo = GslbUtils.readFile(new File(cacheFilePath));
        String[] fields = cacheInfo.split(fieldSeparator);
        // With fewer than four fields, such as when there is no file yet, the defaults set by the
        // constructor stay.
        if (fields.length < 4) {
            return;
        }
        try {
            domainMap = GslbUtils.parseDomainMap(fields[0]);
            clientIp = fields[1];
            refreshIntervalMillis = Long.parseLong(fields[2]);
            lastFetchTime = Long.parseLong(fields[3]);
            // With exactly four fields this index throws, and the catch keeps the four values
            // already assigned, leaving country empty.
            country = fields[4];
        } catch (Throwable ex) {
            // malformed cache: keep what was read so far
        }
    }

    private void saveCache() {
        String mapped = GslbUtils.formatDomainMap(domainMap);
        StringBuilder builder = new StringBuilder();
        builder.append(mapped).append(fieldSeparator)
                .append(clientIp).append(fieldSeparator)
                .append(refreshIntervalMillis).append(fieldSeparator)
                .append(lastFetchTime).append(fieldSeparator)
                .append(country);
        // Rewrites the whole line on each call, in the same order that loadCache reads back by
        // index.
        GslbUtils.writeFile(cacheFilePath, builder.toString());
    }

    /**
     * Handles two request shapes: a list of domains in args, or a single name with a resolver or
     * converter. Requests that cannot be answered yet are queued for processPendingRequests.
     */
    public void handleRequest(CommandSpec request) {
        if (request.args != null) {
            boolean isEmpty = true;
            boolean needRefresh = false;
            boolean hasInvalidMapping = false;
            for (int i = 0; i < request.args.length; i++) {
                // Args are rewritten in place to bare domains, so the later lookups in
                // processPendingRequests use the same keys.
                request.args[i] = GslbUtils.getDomain(request.args[i]);
                if (TextUtils.isEmpty(request.args[i])) {
                    continue;
                }
                isEmpty = false;
                String mappedDomain = domainMap.get(request.args[i]);
                if (mappedDomain == null) {
                    needRefresh = true;
                    // An unknown domain is added as "blank" so that getInvalidDomains lists it for
                    // the next fetch. The save below keeps it across restarts.
                    domainMap.put(request.args[i], "blank");
                } else if (!isValidMapping(mappedDomain)) {
                    hasInvalidMapping = true;
                }
            }
            if (isEmpty) {
                if (request.locked) {
                    if (request.completer != null) {
                        request.completer.onFailure("all domains are empty");
                    }
                } else {
                    if (request.executor != null) {
                        request.executor.onFailure();
                    }
                }
            } else if (needRefresh) {
                saveCache();
                pendingRequests.add(request);
            } else if (hasInvalidMapping || TextUtils.isEmpty(getCountry()) ) {
                pendingRequests.add(request);
            } else {
                if (request.locked) {
                    if (request.completer != null) {
                        // The callback receives a copy of the whole table, not only the requested
                        // domains.
                        request.completer.onSuccess(new HashMap<>(domainMap));
                    }
                } else {
                    if (request.executor != null) {
                        request.executor.onSuccess(new HashMap<>(domainMap));
                    }
                }
            }

        } else if (request.name != null && (request.resolver != null || request.converter != null)) {
            String domain = GslbUtils.getDomain(request.name);
            String mappedDomain = domainMap.get(domain);
            if (isValidMapping(mappedDomain)) {
                if (request.hidden) {
                    if (request.converter != null) {
                        // String.replace swaps every occurrence of the domain text in the name,
                        // not only the host part.
                        request.converter.onSuccess(request.name.replace(domain, mappedDomain));
                    }
                } else {
                    if (request.resolver != null) {
                        request.resolver.onSuccess(request.name.replace(domain, mappedDomain));
                    }
                }
            } else {
                // An absent mapping is queued too, but unlike the list branch it is not added to
                // the table.
                pendingRequests.add(request);
            }
        }
    }

    public List<String> getDomains() {
        List<String> domains = new ArrayList<>();
        for (Map.Entry<String, String> entry : domainMap.entrySet()) {
            domains.add(entry.getKey());
        }
        return domains;
    }

    /**
     * Returns unfetched or empty entries, the domains that still need a mapping.
     */
    public List<String> getInvalidDomains() {
        List<String> domains = new ArrayList<>();
        for (Map.Entry<String, String> entry : domainMap.entrySet()) {
            if (!isValidMapping(entry.getValue())) {
                domains.add(entry.getKey());
            }
        }
        return domains;
    }

    public String getMappedDomain(String domain) {
        // The value is read before the expiry check, so a refresh triggered here does not change
        // this result.
        String d = domainMap.get(domain);
        checkRefreshState();
        return d;
    }

    /**
     * For example, an old "blank" or a missing key takes the new value. An old usable value is
     * replaced only when overwrite is true.
     */
    public void mergeDomains(Map<String, String> newDomains, boolean overwrite) {
        for (Map.Entry<String, String> entry : newDomains.entrySet()) {
            String oldValue = domainMap.get(entry.getKey());
            if (!isValidMapping(oldValue) || overwrite) {
                domainMap.put(entry.getKey(), entry.getValue());
            }
        }
    }

    public void processPendingRequests() {
        try {

            // Each request is matched by the same four checks in the same order as in
            // handleRequest, so each request falls into exactly one branch.
            for (CommandSpec request : pendingRequests) {
                if (!request.locked && request.executor != null) {
                    boolean hasInvalidArg = false;
                    // Args were already normalized to domains by handleRequest.
                    for (String str : request.args) {
                        if (TextUtils.isEmpty(str)) {
                            continue;
                        }
                        if (!isValidMapping(domainMap.get(str))) {
                            hasInvalidArg = true;
                        }
                    }
                    if (hasInvalidArg) {
                        request.executor.onFailure();
                    } else {
                        // Success is reported only once a country is known.
                        if (!TextUtils.isEmpty(getCountry())) {
                            request.executor.onSuccess(new HashMap<>(domainMap));
                        }
                    }
                } else if (request.locked && request.completer != null) {
                    boolean hasInvalidArg = false;
                    String invalidArg = "";
                    for (String str : request.args) {
                        if (TextUtils.isEmpty(str)) {
                            continue;
                        }
                        if (!isValidMapping(domainMap.get(str))) {
                            // When several args are unusable, the message names the last one
                            // found.
                            invalidArg = str;
                            hasInvalidArg = true;
                        }
                    }
                    if (hasInvalidArg) {
                        request.completer.onFailure("domain map not found for " + invalidArg);
                    } else {
                        if (!TextUtils.isEmpty(getCountry())) {
                            request.completer.onSuccess(new HashMap<>(domainMap));
                        }
                    }
                } else if (request.name != null && !request.hidden && request.resolver != null) {
                    String domain = GslbUtils.getDomain(request.name);
                    String mappedDomain = domainMap.get(domain);
                    if (isValidMapping(mappedDomain)) {
                        request.resolver.onSuccess(request.name.replace(domain, mappedDomain));
                    } else {
                        request.resolver.onFailure();
                    }

                } else if (request.name != null && request.hidden && request.converter != null) {
                    String domain = GslbUtils.getDomain(request.name);
                    String mappedDomain = domainMap.get(domain);
                    if (isValidMapping(mappedDomain)) {
                        request.converter.onSuccess(request.name.replace(domain, mappedDomain));
                    } else {
                        request.converter.onFailure("the mapping result is empty for " + domain);
                    }
                }
            }
            // The whole queue is emptied after one pass.
            pendingRequests.clear();

        } catch (Exception ex) {
            ex.printStackTrace();
            for (CommandSpec request : pendingRequests) {
                if (!request.locked && request.executor != null) {
                    request.executor.onFailure();
                } else if (request.locked && request.completer != null) {
                    request.completer.onFailure("get domain exception " + ex.toString());
                } else if (request.name != null && !request.hidden && request.resolver != null) {
                    request.resolver.onFailure();
                } else if (request.name != null && request.hidden && request.converter != null) {
                    request.converter.onFailure("get domain exception " + ex.toString());
                }
            }
            pendingRequests.clear();
        }
    }

    public void retainPendingRequests() {
        try {
            List<CommandSpec> newPendingRequest = new ArrayList<>();
            for (CommandSpec request : pendingRequests) {
                // Domain-list requests stay queued for a later pass, while single-name requests
                // are failed at once with "no network".
                if (!request.locked && request.executor != null) {
                    newPendingRequest.add(request);
                } else if (request.locked && request.completer != null) {
                    newPendingRequest.add(request);
                } else if (request.name != null && !request.hidden && request.resolver != null) {
                    request.resolver.onFailure();
                } else if (request.name != null && request.hidden && request.converter != null) {
                    request.converter.onFailure("no network");
                }
            }
            pendingRequests.clear();
            pendingRequests.addAll(newPendingRequest);

        } catch (Exception ex) {
            ex.printStackTrace();
            for (CommandSpec request : pendingRequests) {
                if (!request.locked && request.executor != null) {
                    request.executor.onFailure();
                } else if (request.locked && request.completer != null) {
                    request.completer.onFailure("get domain exception " + ex.toString());
                } else if (request.name != null && !request.hidden && request.resolver != null) {
                    request.resolver.onFailure();
                } else if (request.name != null && request.hidden && request.converter != null) {
                    request.converter.onFailure("get domain exception " + ex.toString());
                }
            }
            pendingRequests.clear();
        }
    }

    /**
     * For example, an expireTime of 3,600,000 is raised to 86,400,000. Stamping lastFetchTime
     * restarts the expiry clock.
     */
    public void setRefreshIntervalMillis(long time) {
        refreshIntervalMillis = time;
        if (refreshIntervalMillis < 24 * 60 * 60 * 1000) {
            refreshIntervalMillis = 24 * 60 * 60 * 1000;
        }
        lastFetchTime = System.currentTimeMillis();
    }

    /**
     * parse response from backend
     *
     * @param response backend server response
     * @param ip       clientIp
     * @return false if the response is not valid json or reports an error code
     */

    public boolean parseResponse(String response, String ip) {
        // The ip is stored before validation, even when false is returned.
        setClientIp(ip);
        JSONObject resultObj;
        try {
            resultObj = new JSONObject(response);
            int code = resultObj.getInt("code");
            String message = resultObj.getString("message");
            if (code != 200) {
                GslbUtils.logger.e("error message is " + message);
                return false;
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
            return false;
        }

        // These defaults apply when the data part is missing or partly broken: no overwrite, a
        // one-day interval and an empty country.
        Map<String, String> newDomainMap = new HashMap<>(4);
        boolean overrideFlag = false;
        long expireTime = 24 * 60 * 60 * 1000;
        String country = "";
        try {
            JSONObject dataObj;

            dataObj = resultObj.getJSONObject("data");
            JSONObject domainObj = dataObj.getJSONObject("domainPairs");

            overrideFlag = dataObj.getBoolean("overrideFlag");
            expireTime = dataObj.getInt("expireTime");

            for (Iterator it = domainObj.keys(); it.hasNext(); ) {
                String key = String.valueOf(it.next());
                String value = domainObj.getString(key);
                newDomainMap.put(key, value);
            }

            country = dataObj.getString("country");
        } catch (Exception e) {
            GslbUtils.logger.e(Log.getStackTraceString(e));
        }
        mergeDomains(newDomainMap, overrideFlag);

        setRefreshIntervalMillis(expireTime);
        setCountry(country);
        saveCache();
        // Returns true once the code is 200, even if the data part was partial.
        return true;
    }

    // "blank" marks a domain whose mapping has not been fetched yet
    private boolean isValidMapping(String mappedDomain) {
        // Null, "" and "blank" all count as unusable.
        return !TextUtils.isEmpty(mappedDomain) && !mappedDomain.equals("blank");
    }


    public String getCountry() {
        return country;
    }

    public String getClientIp() {
        return clientIp;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }
}
