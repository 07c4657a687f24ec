/*
 * Downloads an update APK from a URL passed in the start intent and shows download progress in a
 * notification. It launches the system installer only if the file carries this app's package name
 * and signatures. onCreate picks the download directory, and onStartCommand starts one download at
 * a time, guarded by the down flag. The xUtils callback drives the notification from start through
 * progress to cancel. The down flag is reset on success, on failure, or when starting throws,
 * which lets a later start command begin a new download.
 */
package com.evdelix.app.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.evdelix.app.R;
import com.evdelix.app.util.LogUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public class DownAPKService extends Service {
    private HttpHandler<File> mDownLoadHelper;
    /**
     * Fixed id (65536) shared by notify and cancel, so progress updates replace one notification
     * rather than stacking.
     */
    private final int NotificationID = 1024 * 64;
    private NotificationCompat.Builder builder;
    private NotificationManager mNotificationManager = null;
    /**
     * apkUrl keeps the value from the most recent start whose intent was non-null.
     */
    private String apkUrl = "";
    private String apkDir = "";

    public DownAPKService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initAPKDir();
    }

    /**
     * False while a download is running. Further start commands are ignored until success, failure
     * or an exception during start sets it back to true.
     */
    boolean down = true;
    @Override
    public int onStartCommand(Intent i, int flags, int Id) {

        try {
            if(down){
                down=false;
                if (i != null) {
                    apkUrl = i.getStringExtra("versionUrl");
                    LogUtils.showLogs("MainActivity", apkUrl);
                }
                // The timestamp in the file name (month, day and time to the second) makes each
                // download write a new file instead of reusing an older one.
                SimpleDateFormat df = new SimpleDateFormat("MM-dd_HH:mm:ss");//设置日期格式
                String date = df.format(new Date());
                DownFile(apkUrl, apkDir + "evdelix_" + date + ".apk");
            }

        } catch (Exception e) {
            LogUtils.showLogs("MainActivity=", e.toString());
            down = true;
        }
        return super.onStartCommand(i, flags, Id);
    }

    /**
     * 初始化下载apk文件的根目录
     */
    private void initAPKDir() {
        // Uses external storage when it is mounted, otherwise the app's internal files directory.
        // Both paths end in /evdelix/download/, so a file name can be appended directly.
        if (isHasSdcard()) {
            apkDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/evdelix/download/";
        } else {
            apkDir = getApplicationContext().getFilesDir().getAbsolutePath() + "/evdelix/download/";
        }

        File destDir = new File(apkDir);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
    }



    private boolean isHasSdcard() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    private void DownFile(String file_url, String target_name) {
        // The two true arguments are xUtils' auto-resume and auto-rename options. The returned
        // handler is kept so that onCancelled can stop it.
        mDownLoadHelper = new HttpUtils().download(file_url, target_name,
                true, true, new RequestCallBack<File>() {

                    @Override
                    public void onStart() {
                        super.onStart();

                        // The manager and builder are created here and reused by onLoading,
                        // onSuccess and onFailure, so those callbacks depend on onStart having run
                        // first.
                        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        builder = new NotificationCompat.Builder(getApplicationContext());
                        builder.setSmallIcon(R.mipmap.logo_evdelix);
                        builder.setTicker("正在下载新版本");
                        builder.setContentTitle(getApplicationName());
                        builder.setContentText("正在下载,请稍后...");
                        builder.setNumber(0);
                        builder.setAutoCancel(true);
                        mNotificationManager.notify(NotificationID, builder.build());
                    }


                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                        super.onLoading(total, current, isUploading);

                        // Byte counts are narrowed to int for setProgress. For example, 5,242,880
                        // of 10,485,760 bytes draws a half-full bar labelled 50.00%.
                        int x = Long.valueOf(current).intValue();
                        int totalS = Long.valueOf(total).intValue();

                        builder.setProgress(totalS, x, false);
                        builder.setContentInfo(getPercent(x, totalS));
                        mNotificationManager.notify(NotificationID, builder.build());
                    }

                    @Override
                    public void onSuccess(ResponseInfo<File> responseInfo) {
                        String apkPath = responseInfo.result.getAbsolutePath();
                        // A package that fails the name and signature check is deleted and never
                        // offered to the installer.
                        if (isSignedAsThisApp(apkPath)) {
                            startInstall(apkPath);
                        } else {
                            LogUtils.showLogs("MainActivity", "安装包签名校验失败");
                            responseInfo.result.delete();
                        }
                        // The notification is removed and the guard reopened whether or not
                        // installation was started.
                        mNotificationManager.cancel(NotificationID);
                        down = true;
                    }

                    /**
                     * 开始安装
                     * @param apkPath
                     */
                    private void startInstall(String apkPath) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // From Android N on, file URIs cannot be shared with other apps, so a
                        // FileProvider content URI with read permission is used instead. Its
                        // authority is the package name plus .fileprovider and must match the
                        // provider declared in the manifest.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Uri apkUri = FileProvider.getUriForFile(getApplicationContext(), getApplication().getPackageName() + ".fileprovider",
                                    new File(apkPath));//在AndroidManifest中的android:authorities值
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setDataAndType(apkUri,
                                    "application/vnd.android.package-archive");
                        } else {
                            Uri apkUri = Uri.fromFile(new File(apkPath));
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setDataAndType(apkUri,
                                    "application/vnd.android.package-archive");
                        }
                        startActivity(intent);
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        Log.d("======", "文件下载失败");
                        down = true;
                        mNotificationManager.cancel(NotificationID);
                        LogUtils.showLogs("MainActivity", msg);
                        LogUtils.showLogs("MainActivity", error.toString());
                    }

                    @Override
                    public void onCancelled() {
                        super.onCancelled();
                        LogUtils.showLogs("MainActivity","文件下载结束，停止下载器");
                        mDownLoadHelper.cancel();
                    }
                });
    }

    /**
     * @param x     当前大小
     * @param total 总大小
     * @return 传入的当前大小和总大小与获取百分比。
     * 50/100=50%
     */
    private boolean isSignedAsThisApp(String apkPath) {
        // True only when the archive parses, declares this app's package name, and has a signature
        // array equal to the installed app's, element by element in the same order. Missing data
        // or a failed lookup gives false.
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Formats x/total as a percentage with two decimals; for example, 50 of 200 gives 0.25, shown
     * as 25.00%.
     */
    private String getPercent(int x, int total) {
        double x_double = x * 1.0;
        double tempresult = x_double / total;
        DecimalFormat df1 = new DecimalFormat("0.00%");    //将tempresult转换成百分比形式
        return df1.format(tempresult);
    }

    /**
     * 获取程序的名字
     *
     * @return 返回获取的程序名字
     */
    private String getApplicationName() {
        // 获得包管理器
        PackageManager packageManager = null;
        // 获得应用信息
        ApplicationInfo applicationInfo = null;
        try {
            // Supplies the notification title from the application label.
            packageManager = getApplicationContext().getPackageManager();
            // 获得应用信息
            applicationInfo = packageManager.getApplicationInfo(
                    getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        // 获得应用的名字
        String applicationName = (String) packageManager.getApplicationLabel(applicationInfo);
        return applicationName;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopSelf();// 销毁服务
    }
}
