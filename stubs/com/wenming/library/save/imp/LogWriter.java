// Stand-in for LogReport (com.github.wenmingvs:LogReport): appends the app's log lines to a daily file.
package com.wenming.library.save.imp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * writeLog appends "yyyy-MM-dd HH:mm:ss:SSS tag: content" to log-yyyy-MM-dd.txt in the directory
 * given to setLogDir (the app's init of LogReport). Before that it writes nothing: the caller
 * (LogUtil) has already logged the line to logcat. The real library throws instead when not set up.
 */
public class LogWriter {

    private static File sLogDir;

    public static synchronized void setLogDir(File dir) {
        sLogDir = dir;
    }

    public static synchronized void writeLog(String tag, String content) {
        if (sLogDir == null) {
            return;
        }
        Date now = new Date();
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.US).format(now);
        sLogDir.mkdirs();
        try (Writer w = new OutputStreamWriter(new FileOutputStream(new File(sLogDir, "log-" + day + ".txt"), true), "UTF-8")) {
            w.write(time + " " + tag + ": " + content + "\n");
        } catch (IOException e) {
            // a log line that can't be written is dropped
        }
    }
}
