/*
 * Checks that a server address typed on the address-switching page is saved and used for later
 * requests. The test starts its own stub backend and clears the preference the page writes. It
 * types the stub's base URL into the list's last row and confirms it. After that it fires a
 * welcome request through RequestHelper, whose callback captures the identifier that the success
 * callback receives.
 */
package com.evdelix.app.activity;

import android.widget.EditText;
import android.widget.ListView;

import com.evdelix.app.R;
import com.evdelix.app.TestBackend;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChangeUrlActivityTest {

    @Test
    public void aTypedServerIsSavedAndRequestsGoThere() {
        StubServer server = TestBackend.start();
        // Removes any value under the key " " so the assert at 253 can only pass through what this
        // page writes.
        TestBackend.prefs().edit().remove(" ").commit();
        try {
            ChangeUrlActivity activity = Robolectric.buildActivity(ChangeUrlActivity.class).setup().get();
            ListView list = (ListView) activity.findViewById(R.id.list_view);
            // the last row takes a typed address
            int last = list.getAdapter().getCount() - 1;
            android.view.View row = list.getAdapter().getView(last, null, list);
            ((EditText) row.findViewById(R.id.et_url)).setText(server.baseUrl());
            row.findViewById(R.id.tv_sure).performClick();
            // Applying the choice saves the address and finishes the page, as the next two asserts
            // check.
            activity.findViewById(R.id.tv_change).performClick();
            assertTrue(activity.isFinishing());
            assertEquals(server.baseUrl(), TestBackend.prefs().getString(" ", ""));

            // Filled by the callback on a background thread; the AtomicReference makes the value
            // visible to the polling wait.
            AtomicReference<String> reply = new AtomicReference<String>();
            // The request is built after the address was saved, so it reaches the stub server only
            // if the saved address is used.
            new RequestHelper(new OkHttpHelperCallBack(reply)).welcome();
            TestBackend.await(() -> reply.get() != null);
            // Compares the identifier handed to onSuccess, not the response body.
            assertEquals("welcome", reply.get());
        } finally {
            server.stop();
        }
    }

    /**
     * Captures the identifier passed to onSuccess; onError records nothing, so a failed request
     * leaves the reference null and the wait never sees a value.
     */
    private static class OkHttpHelperCallBack implements com.evdelix.app.network.OkHttpHelper.HttpCallBack {
        private final AtomicReference<String> reply;

        OkHttpHelperCallBack(AtomicReference<String> reply) {
            this.reply = reply;
        }

        @Override
        public void onError(Request request, String identifier, IOException e) {
        }

        @Override
        public void onSuccess(Request request, String identifier, String result) {
            reply.set(identifier);
        }
    }
}
