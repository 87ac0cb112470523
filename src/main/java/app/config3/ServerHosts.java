/*
 * Exposes one implicitly public static final array of four host name strings.
 */
package app.config3;

public interface ServerHosts {

    String[] hosts = {
            "dsu.analytics-host.example", "dsc.analytics-host.example",
            "dsu-test.analytics-host.example", "dsc-test.analytics-host.example"
    };

}
