package app.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Null-safe string checks.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** The text, or "" for null. */
    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    /** True when the text is neither null nor empty. */
    public static boolean isNotEmpty(CharSequence text) {
        return text != null && text.length() > 0;
    }

    /** The URL with its %-escapes decoded (UTF-8); the text as it is when it can't be decoded. */
    public static String decodeUrl(String url) {
        try {
            return URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return url;
        }
    }
    /**
     * The URL as the app compares it: surrounding blanks removed and a scheme-relative URL
     * ("//host/path") given https; "" for null.
     */
    public static String normalizeUrl(String url) {
        String trimmed = nullToEmpty(url).trim();
        return trimmed.startsWith("//") ? "https:" + trimmed : trimmed;
    }

    /** The texts joined with ", " (e.g. a pay type's banks); "" for null or an empty list. */
    public static String join(java.util.List<String> texts) {
        return texts == null ? "" : String.join(", ", texts);
    }

    /** A password the login refuses before asking the server: shorter than 6 characters. */
    public static boolean isInvalidPassword(String password) {
        return password == null || password.length() < 6;
    }

    /** [value] lower-cased with spaces and underscores removed, for comparing kind names. */
    public static String normalize(String value) {
        return value.toLowerCase(java.util.Locale.ROOT).replace(" ", "").replace("_", "");
    }

    /** An image URL as the cards load it: a scheme-less "//host/..." gets "https:". */
    public static String formatText(String url) {
        return url.startsWith("//") ? "https:" + url : url;
    }

    /** True when the text is null or empty. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** True for a mobile barcode invoice carrier: "/" and seven of 0-9, A-Z, ".", "+", "-" (DismissClickListener). */
    public static boolean isDrateRaValid(String code) {
        return code != null && code.matches("/[0-9A-Z.+\\-]{7}");
    }

    /** A card's picture URL: a scheme-less "//host/..." gets "https:"; "" for null ({@link #normalizeUrl}). */
    public static String formatImageUrl(String url) {
        return normalizeUrl(url);
    }

    /** A list's picture ratio setting (height to width, e.g. "1.5") as a card's edge; 1.0 when unset or unreadable. */
    public static com.torlanix.data.model.cms.model.data.CmsProductCardEdge toCmsProductCardEdge(String ratio) {
        double value = 1.0;
        try {
            if (ratio != null) value = Double.parseDouble(ratio);
        } catch (NumberFormatException e) {
            value = 1.0;
        }
        return new com.torlanix.data.model.cms.model.data.CmsProductCardEdge(value);
    }
}
