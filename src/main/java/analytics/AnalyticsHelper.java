package analytics;

/** The coupon list's analytics helper; the list adapter is given it. */
public final class AnalyticsHelper {
}
