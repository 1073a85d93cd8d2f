/*
 * Pads the bottom of each loaded page by the height held in a shared IntRef. Link navigation goes
 * out through BrowserUtils instead of loading in the WebView.
 */
package app.backup2;

import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Ref;

public final class PaddedWebViewClient extends WebViewClient {
    public final Ref.IntRef heightHolder;
    public final Context context;

    public PaddedWebViewClient(Ref.IntRef heightHolder, Context context) {
        this.heightHolder = heightHolder;
        this.context = context;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The holder is read when the page finishes, so it must be set by then. For 250, the
        // script sets paddingBottom to '250px'.
        view.evaluateJavascript("(function() { document.body.style.paddingBottom = '" + this.heightHolder.element + "px'; })();", null);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String uri = request.getUrl().toString();
        BrowserUtils.browseUrl(this.context, uri);
        // Returning true stops the WebView from loading the link itself.
        return true;
    }
}
