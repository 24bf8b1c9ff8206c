/*
 * Four verification kinds: none, approval, code, or undefined.
 */
package account;

public enum VerificationType {
    NONE,
    APPROVAL,
    CODE,
    UNDEFINED
}
