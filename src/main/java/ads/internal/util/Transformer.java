package ads.internal.util;

/** Maps an input object to an output object. */
public interface Transformer {
  /** Use the input to derive the output. */
  Object transform(Object input);
}
