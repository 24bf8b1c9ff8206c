/*
 * CouponAnalytics implementation whose log forwards the given string to AnalyticsTracker.track,
 * after calling AnalyticsTracker.Holder.getInstance.
 */
package di;

import analytics.AnalyticsTracker;
import coupon.core.CouponAnalytics;
import analytics.AnalyticsLogger;

public final class ShopSearchListener
  implements CouponAnalytics
{
  @Override
  public final void log(String paramString)
  {
    AnalyticsLogger logger = AnalyticsTracker.logger;
    AnalyticsTracker.Holder.getInstance();
    AnalyticsTracker.track(paramString);
  }
}
