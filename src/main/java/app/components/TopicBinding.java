/*
 * Immutable AutoValue pairing of a name with its list of topics.
 */
package app.components;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class TopicBinding {

    public static TopicBinding create(String name, List<String> topics) {
        // The arguments follow the getter declaration order, so topics come before name.
        return new AutoValue_TopicBinding(topics, name);
    }

    public abstract List<String> getTopics();

    public abstract String getName();
}
