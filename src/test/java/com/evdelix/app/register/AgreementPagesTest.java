/*
 * Opens the policy page, the older agreement page and the release web view, and checks the URL
 * each one loads into its WebView; the release page takes its URL from the "url" extra.
 */
package com.evdelix.app.register;

import android.content.Intent;
import android.webkit.WebView;

import com.evdelix.app.R;
import com.evdelix.app.register.activity.PolicyActivity;
import com.evdelix.app.register.activity.ProtocolActivityOld;
import com.evdelix.app.webview.WebviewOfReleaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AgreementPagesTest {

    /**
     * Reads the URL most recently passed to the WebView with this id, using Robolectric's shadow.
     */
    private static String loaded(android.app.Activity activity, int webViewId) {
        return shadowOf((WebView) activity.findViewById(webViewId)).getLastLoadedUrl();
    }

    @Test
    public void policyAndAgreementPagesLoadTheirUrls() {
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        assertEquals("https://m.portal.example/policy.htm", loaded(policy, R.id.gj_policy));
        ProtocolActivityOld protocol = Robolectric.buildActivity(ProtocolActivityOld.class).setup().get();
        assertEquals("https://m.portal.example/agree.htm", loaded(protocol, R.id.gj_protocol));

        // The query string must survive unchanged, so the extra and the loaded URL are compared
        // whole.
        Intent intent = new Intent().putExtra("url", "https://m.company.example/agree.htm?comeFrom=home");
        WebviewOfReleaseActivity release = Robolectric.buildActivity(WebviewOfReleaseActivity.class, intent).setup().get();
        assertEquals("https://m.company.example/agree.htm?comeFrom=home", loaded(release, R.id.webView));
    }
}
