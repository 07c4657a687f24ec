package com.evdelix.app.video.activity;

/**
 * The report dialog as the video detail screen names it; the same screen as the single's report
 * (it reads the extra "videoCode").
 */
public class ReportDialogActivity extends com.evdelix.app.find_mate.model.ReportDialogActivity {
}
