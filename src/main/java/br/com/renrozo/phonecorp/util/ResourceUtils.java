package br.com.renrozo.phonecorp.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Helpers for what the screens show.
 */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    /**
     * Wraps an HTML fragment (a news body) in a document a WebView can load; null counts as empty.
     */
    @NonNull
    public static String addHtml(@Nullable String body) {
        return "<html><body>" + (body == null ? "" : body) + "</body></html>";
    }
}
