/*
 * Mutable holder for a single string that callers read and write directly through the public
 * field.
 */
package app.text2;

public final class TextHolder {
  public String text;
}
