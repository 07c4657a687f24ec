// Stand-in for xUtils 2 RequestParams: the file parts of a multipart body.
package com.lidroid.xutils.http;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps only file parts; xUtils RequestParams also carries string body, query-string and header
 * parameters.
 */
public class RequestParams {
    public static class FilePart {
        public final String key;
        public final File file;
        public final String mimeType;

        FilePart(String key, File file, String mimeType) {
            this.key = key;
            this.file = file;
            this.mimeType = mimeType;
        }
    }

    private final String charset;
    private final List<FilePart> fileParts = new ArrayList<>();

    public RequestParams(String charset) {
        this.charset = charset;
    }

    public String getCharset() {
        return charset;
    }

    public void addBodyParameter(String key, File file, String mimeType) {
        fileParts.add(new FilePart(key, file, mimeType));
    }

    public List<FilePart> getFileParts() {
        return fileParts;
    }
}
