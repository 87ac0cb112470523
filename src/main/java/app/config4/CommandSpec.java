package app.config4;

public class CommandSpec {
    public String name;
    public String[] args;
    public EventBus.Completer completer;
    public EventBus.Resolver resolver;
    public EventBus.Converter converter;
    public EventBus.Executor2 executor;
    public boolean hidden;
    public boolean locked;

    /**
     * Leaves args, completer, converter and executor null, so callers must check before using
     * them.
     */
    public CommandSpec(String name, EventBus.Resolver resolver) {
        this.name = name;
        this.resolver = resolver;
        hidden = false;
    }

    /**
     * Leaves name, resolver, completer and converter null.
     */
    public CommandSpec(String[] args, EventBus.Executor2 executor) {
        this.args = args;
        this.executor = executor;
        locked = false;
    }
}
