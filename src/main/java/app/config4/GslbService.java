package app.config4;

import com.transsion.gslb.GslbUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.config3.ServerHosts;

/**
 * Works the domain requests one after another on its own thread, and asks the domain service for
 * the mappings that are missing. The system property "analytics.host" stands in for the scheme and
 * host of the service.
 */
public class GslbService {
    private static volatile GslbService instance;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public static GslbService getInstance() {
        if (instance == null) {
            synchronized (GslbService.class) {
                if (instance == null) {
                    instance = new GslbService();
                }
            }
        }
        return instance;
    }

    public void submit(CommandSpec request) {
        worker.execute(() -> {
            DomainManager manager = DomainManager.getInstance();
            manager.handleRequest(request);
            if (!manager.pendingRequests.isEmpty()) {
                fetch(manager);
            }
        });
    }

    public void refreshDomains() {
        worker.execute(() -> fetch(DomainManager.getInstance()));
    }

    private void fetch(DomainManager manager) {
        String origin = System.getProperty("analytics.host", "https://" + ServerHosts.hosts[1]);
        String url = origin + "/gslb/v1/domains?domains=" + String.join(",", manager.getDomains());
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] b = new byte[4096];
                for (int n; (n = in.read(b)) > 0; ) {
                    body.write(b, 0, n);
                }
            }
            if (manager.parseResponse(body.toString("UTF-8"), conn.getHeaderField("x-client-ip"))) {
                manager.processPendingRequests();
                return;
            }
        } catch (Exception e) {
            GslbUtils.logger.e("fetch domains " + e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        manager.retainPendingRequests();
    }
}
