/*
 * Tracker implementation with no members of its own, handed out by EmptyTrackerFactory.
 */
package di;

import coupon.core.Tracker;

public final class EmptyTracker
  implements Tracker
{
}
