/*
 * Two-valued join state: joined or not joined.
 */
package account;

public enum JoinStatus {
    JOINED,
    NOT_JOINED
}
