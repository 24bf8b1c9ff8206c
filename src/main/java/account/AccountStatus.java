/*
 * Three states an account can be in: alive, deleted or suspended.
 */
package account;

public enum AccountStatus {
    ALIVE,
    DELETED,
    SUSPENDED
}
