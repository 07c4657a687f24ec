/*
 * An activity base that sets the layout from getLayout and binds it with ButterKnife before
 * calling onViewCreated. It also offers a transparent status bar, the app's version name and a
 * back handler that finishes the screen.
 */
package com.evdelix.app.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;

/**
 * Base of the older screens: sets the layout, binds the views, then runs onViewCreated.
 */
public abstract class OldBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before binding, and subclasses may use bound fields in
        // onViewCreated.
        setContentView(getLayout());
        ButterKnife.bind(this);
        onViewCreated();
    }

    protected abstract int getLayout();

    protected abstract void onViewCreated();

    /**
     * Lays the content under a transparent status bar; dark asks for dark status-bar icons.
     */
    protected void transparentStateBar(boolean dark) {
        // Below Lollipop nothing changes and the system status bar is kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The translucent flag is cleared, and the window is allowed to draw the bar
            // background, so the transparent colour below can take effect.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            // The content is laid out under the status bar, so layouts must add their own top
            // space where the bar would cover them.
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            // Dark icons need API 23 (M); on API 21–22 a dark request still gives light icons.
            if (dark && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            // Replaces all earlier system UI flags on the decor view with this set.
            getWindow().getDecorView().setSystemUiVisibility(flags);
        }
    }

    public String getLocalVersion(Context ctx) {
        String localVersion = "";
        try {
            // Returns "" when the package lookup fails, after printing the stack trace.
            localVersion = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }

    /**
     * Click handler of a layout's back button (android:onClick="back").
     */
    public void back(View view) {
        finish();
    }
}
