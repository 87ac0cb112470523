package consent.form;

/** Marks the package-private constructor of ConsentParams; never instantiated. */
final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
