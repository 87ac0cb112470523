/*
 * Turns a registrar's components into a new list of the same size and order. A component whose
 * OooO() gives a non-null name is replaced by what OooOo00 returns for a factory that runs the
 * original inside a trace section of that name. Every other component passes through unchanged.
 */
package app.tracing;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.OooO0OO_2;
import com.google.firebase.components.OooOOOO_2;

import java.util.ArrayList;
import java.util.List;

public class TracingComponentProcessor implements OooOOOO_2 {

  @Override
  public List<OooO0OO_2<?>> OooO00o(ComponentRegistrar componentRegistrar) {
    List<OooO0OO_2<?>> wrapped = new ArrayList<>();

    // Raw type so the wrapping factory can return what the original factory creates.
    for (OooO0OO_2 component : componentRegistrar.getComponents()) {
      OooO0OO_2 toAdd = component;
      String traceFrame = component.OooO();

      if (traceFrame != null) {
        toAdd = component.OooOo00(c -> {
          try {
            // The section opens before the original factory runs, and the finally block closes it
            // even if that factory throws, so each begin has exactly one matching end.
            TraceSections.beginSection(traceFrame);
            return component.OooO0oo().OooO00o(c);
          } finally {
            TraceSections.endSection();
          }
        });
      }

      wrapped.add(toAdd);
    }

    return wrapped;
  }
}
