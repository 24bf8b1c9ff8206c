/*
 * Two constants, TradesSum and OneDayTradesSum, with no fields or methods.
 */
package app.brivanor.level;

public enum TradesSumType {
    TradesSum,
    OneDayTradesSum
}
