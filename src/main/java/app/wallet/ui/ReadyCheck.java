/*
 * Single boolean readiness query; its type parameter T appears in no method.
 */
package app.wallet.ui;

public interface ReadyCheck<T> {
    boolean isReady();
}
