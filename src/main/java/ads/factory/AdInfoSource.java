package ads.factory;

/** A source of ad info; each AdInfoSourceFactory call makes a new one. */
public final class AdInfoSource {
}
