package app.util;

/**
 * An action run in place of the default one (e.g. the update prompt's OK on a build that is not
 * sold through Google Play).
 */
public interface Callback {
    void run();
}
