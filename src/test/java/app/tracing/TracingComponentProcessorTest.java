package app.tracing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.firebase.components.OooO0OO_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrace;

import app.components.ComponentFactory;
import app.components.ComponentMarker;
import app.components.TopicBinding;

/** The tracing processor wraps each named component's factory in a trace section. */
@RunWith(RobolectricTestRunner.class)
public class TracingComponentProcessorTest {

    @Test
    public void namedComponentsAreCreatedInsideTheirTraceSection() {
        OooO0OO_2<?> marker = ComponentFactory.component();
        OooO0OO_2<String> named = new OooO0OO_2<>("fire-app", Collections.singleton(String.class), c -> {
            assertEquals("fire-app", ShadowTrace.getCurrentSections().peekLast());
            return "value";
        });

        List<OooO0OO_2<?>> processed = new TracingComponentProcessor().OooO00o(() -> Arrays.asList(marker, named));

        assertSame("an unnamed component stays as it is", marker, processed.get(0));
        assertTrue(marker.getProvidedInterfaces().contains(ComponentMarker.class));
        assertTrue(marker.OooO0oo().OooO00o(null) instanceof ComponentMarker);
        assertEquals("value", processed.get(1).OooO0oo().OooO00o(null));
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
        assertEquals("fire-app", ShadowTrace.getPreviousSections().peek());
    }

    @Test
    public void topicBindingKeepsNameAndTopicsApart() {
        TopicBinding binding = TopicBinding.create("news", Arrays.asList("a", "b"));
        assertEquals("news", binding.getName());
        assertEquals(Arrays.asList("a", "b"), binding.getTopics());
    }
}
