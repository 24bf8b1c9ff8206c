package webview;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Handles a URL that a web view was about to load (open a screen, an outside app, ...). Declared in
 * Java so that handlers may take the parameters as nullable or not.
 */
public interface UrlHandler {
    void handle(FragmentActivity activity, Fragment fragment, WebView view, String url);
}
