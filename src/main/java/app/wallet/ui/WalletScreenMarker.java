/*
 * Marker type with no members; EmptyBodyMarker is one type that implements it.
 */
package app.wallet.ui;

public interface WalletScreenMarker {}
