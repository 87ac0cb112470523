/*
 * Plain mutable holder pairing a command name or argument array with GslbSdk callbacks and
 * hidden/locked flags; each constructor fills only one pairing.
 */
package app.config4;

public class CommandSpec {
    public String name;
    public String[] args;
    public GslbSdk.DomainsCallback completer;
    public GslbSdk.UrlCallback resolver;
    public GslbSdk.StringCallback converter;
    public GslbSdk.DomainsListener executor;
    public boolean hidden;
    public boolean locked;

    /**
     * Leaves args and the other three callbacks null.
     */
    public CommandSpec(String name, GslbSdk.UrlCallback resolver) {
        this.name = name;
        this.resolver = resolver;
        hidden = false;
    }

    /**
     * Leaves name and the other three callbacks null.
     */
    public CommandSpec(String[] args, GslbSdk.DomainsListener executor) {
        this.args = args;
        this.executor = executor;
        locked = false;
    }
}
