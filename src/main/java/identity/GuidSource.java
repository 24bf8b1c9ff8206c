package identity;

/**
 * Gives this installation's GUID.
 */
public interface GuidSource {
    String getGuid();
}
