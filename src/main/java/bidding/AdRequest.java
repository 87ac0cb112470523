package bidding;

/**
 * Request parameters an app may hand to an ad view or loader; the loaders keep none of them.
 */
public class AdRequest {
}
