/*
 * Lets the user record a video with any camera app that handles ACTION_VIDEO_CAPTURE, or choose
 * one through ACTION_PICK. The returned Uri is turned into a file path and handed, with the
 * caller's video_type and activityTag extras, to the preview or play screen, and then this screen
 * closes. The request code used at launch decides which screen follows.
 */
package com.evdelix.app.video.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.evdelix.app.R;
import com.evdelix.app.base.BaseActivity;

/**
 * Records a short video with the camera (then previews it in VideoPreviewActivityOld) or picks
 * one from the gallery (then plays it in VideoPlayActivityOld). Passes on the extras
 * "video_type" and "activityTag".
 */
public class RecordVideoActivityOld extends BaseActivity {

    /**
     * These request codes let onActivityResult tell a recording apart from a pick.
     */
    private static final int REQUEST_RECORD = 1;
    private static final int REQUEST_PICK = 2;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_record_video_old;
    }

    @Override
    protected void initView() {
        findViewById(R.id.record_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.record_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                // Asks the camera app to stop recording after 15 seconds.
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);
                start(intent, REQUEST_RECORD);
            }
        });
        findViewById(R.id.record_pick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("video/*");
                start(intent, REQUEST_PICK);
            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * When no app handles the intent, startActivityForResult throws, so a toast is shown instead
     * of a crash.
     */
    private void start(Intent intent, int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Tshow("没有可用的应用");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result leaves this screen open so the user can try again.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String path = pathOf(data.getData());
        // Any request code other than REQUEST_RECORD, which means a pick, leads to
        // VideoPlayActivityOld.
        Intent intent = new Intent(this, requestCode == REQUEST_RECORD
                ? VideoPreviewActivityOld.class : VideoPlayActivityOld.class);
        intent.putExtra("path", path);
        // The extras are forwarded unchanged; a missing video_type becomes 0 and a missing
        // activityTag becomes null.
        intent.putExtra("video_type", getIntent().getIntExtra("video_type", 0));
        intent.putExtra("activityTag", getIntent().getStringExtra("activityTag"));
        startActivity(intent);
        // Finishing here means that going back from the next screen skips this one.
        finish();
    }

    /**
     * The file path of a content or file Uri.
     */
    private String pathOf(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Content Uris are resolved through the media store's DATA column, and the first row gives
        // the path.
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Video.Media.DATA}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
        }
        // When the resolver returns no cursor or no row, the Uri's path part is used as it is.
        return uri.getPath();
    }
}
