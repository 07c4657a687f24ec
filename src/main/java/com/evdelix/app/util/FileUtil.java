/*
 * Helpers for local files: a stream copy, a size read from an open input stream, and an image's
 * width, height and MIME type read from its header without decoding pixels. Failures are printed
 * with printStackTrace and not thrown, so callers get no sign that a copy failed.
 */
package com.evdelix.app.util;

import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {
	 /** 
	  * 复制文件 
	  */  
	 public static void copy(File source, File target) {  
	  FileInputStream in = null;  
	  FileOutputStream out = null;  
	  try {  
	   in = new FileInputStream(source);  
	   out = new FileOutputStream(target);  
	   // The file is copied in 1 KB chunks.
	   byte[] buffer = new byte[1024];  
	   int len;  
	   // read returns -1 at end of stream, which ends the loop. Each pass writes only len bytes,
	   // so the last partial chunk is not padded with stale buffer contents.
	   while((len = in.read(buffer)) > 0){  
	    out.write(buffer, 0, len);  
	   }  
	  } catch (Exception e) {  
	   e.printStackTrace();  
	  } finally {  
	   // The two streams are closed in separate try blocks, so an IOException while closing the
	   // input still lets the output be closed.
	   if (null != in) {  
	    try {  
	     in.close();  
	    } catch (IOException e) {  
	     e.printStackTrace();  
	    }  
	  }  
	   if (null != out) {  
	    try {  
	     out.close();  
	    } catch (IOException e) {  
	     e.printStackTrace();  
	    }  
	  }  
	 }  
	} 
	
	 /** 
     * 获取文件大小 
     */  
    public static long getFileSize(File file) {  
  
        long size = 0;  
  
        FileInputStream fis = null;  
  
        // A null file, or a file that does not exist, reports size 0.
        if (file == null) {  
  
            return 0;  
        }  
  
        if (file.exists()) {  
  
            try {  
  
                fis = new FileInputStream(file);  
  
                size = fis.available();  
  
            } catch (FileNotFoundException e) {  
  
                e.printStackTrace();  
  
            } catch (IOException e) {  
  
                e.printStackTrace();  
  
            }  
  
        }  
  
        return size;  
  
    }  
    
    public static int[] getImageWidthHeight(String filePath){
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile only fills the out* fields of opts and allocates
        // no bitmap.
        opts.inJustDecodeBounds= true;
        BitmapFactory.decodeFile(filePath, opts);
        return new int[]{opts.outWidth,opts.outHeight};
    }
    
    public static String getImageMimeType(String filePath){
    	BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds= true;
        BitmapFactory.decodeFile(filePath, opts);
        return opts.outMimeType;
    }
}
