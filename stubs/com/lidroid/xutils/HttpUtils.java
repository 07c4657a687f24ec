// Stand-in for xUtils 2 HttpUtils: multipart send and file download over OkHttp (OkGo's client when one is set).
package com.lidroid.xutils;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * xUtils 2 runs requests through Apache HttpClient. This stub instead derives a new OkHttp client
 * from OkGo's shared one for every call, copying in only the two timeouts. It offers no user agent
 * or cookie store settings.
 */
public class HttpUtils {
    private static final Pattern FILE_NAME = Pattern.compile("filename\\*?=\"?(?:UTF-8'')?([^\";]+)\"?", Pattern.CASE_INSENSITIVE);

    private int connTimeout = 15000;
    private int soTimeout = 15000;
    private String responseTextCharset = "UTF-8";

    public HttpUtils() {
    }

    public HttpUtils(int connTimeout) {
        this.connTimeout = connTimeout;
    }

    public HttpUtils configResponseTextCharset(String charSet) {
        this.responseTextCharset = charSet;
        return this;
    }

    /** There is no HTTP cache here; accepted for the callers. */
    public HttpUtils configCurrentHttpCacheExpiry(long currRequestExpiry) {
        return this;
    }

    public HttpUtils configSoTimeout(int timeout) {
        this.soTimeout = timeout;
        return this;
    }

    private OkHttpClient client() {
        return OkGo.getInstance().getOkHttpClient().newBuilder()
                .connectTimeout(connTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(soTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(soTimeout, TimeUnit.MILLISECONDS)
                .build();
    }

    /** Sends the params as a multipart body (GET has none); the answer is the body text. */
    @SuppressWarnings("unchecked")
    public <T> HttpHandler<T> send(HttpRequest.HttpMethod method, String url, RequestParams params,
                                   RequestCallBack<T> callBack) {
        final HttpHandler<T> handler = new HttpHandler<>(callBack);
        RequestBody body = null;
        if (method != HttpRequest.HttpMethod.GET && method != HttpRequest.HttpMethod.HEAD) {
            // Only the file parts of params reach the body here, while xUtils 2 also sends the
            // query-string and body parameters added to RequestParams. A POST with no file parts
            // therefore goes out as an empty form.
            if (params == null || params.getFileParts().isEmpty()) {
                body = new FormBody.Builder().build();
            } else {
                MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (RequestParams.FilePart part : params.getFileParts()) {
                    multipart.addFormDataPart(part.key, part.file.getName(),
                            RequestBody.create(MediaType.parse(part.mimeType), part.file));
                }
                body = new ProgressBody(multipart.build(), handler);
            }
        }
        Call call = client().newCall(new Request.Builder().url(url).method(method.name(), body).build());
        handler.setCall(call);
        handler.start();
        final String charset = responseTextCharset;
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.failure(0, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.code() >= 300) {
                        handler.failure(response.code(), response.message());
                        return;
                    }
                    ResponseBody responseBody = response.body();
                    String text = responseBody == null ? null
                            : new String(responseBody.bytes(), Charset.forName(charset));
                    handler.success(new ResponseInfo<>((T) text, response.code()));
                } catch (IOException e) {
                    handler.failure(0, String.valueOf(e.getMessage()));
                } finally {
                    response.close();
                }
            }
        });
        return handler;
    }

    /** GETs url into target; resumes a partial file with a Range request, renames after Content-Disposition. */
    public HttpHandler<File> download(String url, final String target, final boolean autoResume,
                                      final boolean autoRename, RequestCallBack<File> callBack) {
        final HttpHandler<File> handler = new HttpHandler<>(callBack);
        final File file = new File(target);
        final long existing = autoResume && file.isFile() ? file.length() : 0;
        Request.Builder request = new Request.Builder().url(url).get();
        if (existing > 0) {
            request.header("Range", "bytes=" + existing + "-");
        }
        Call call = client().newCall(request.build());
        handler.setCall(call);
        handler.start();
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.failure(0, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.code() == 416 && existing > 0) {
                        handler.success(new ResponseInfo<>(file, response.code()));
                        return;
                    }
                    if (response.code() >= 300) {
                        handler.failure(response.code(), response.message());
                        return;
                    }
                    boolean append = existing > 0 && response.code() == 206;
                    long done = append ? existing : 0;
                    ResponseBody body = response.body();
                    long length = body == null ? -1 : body.contentLength();
                    long total = length < 0 ? -1 : done + length;
                    File parent = file.getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    if (body != null) {
                        InputStream in = body.byteStream();
                        OutputStream out = new FileOutputStream(file, append);
                        try {
                            byte[] buffer = new byte[8192];
                            int read;
                            while ((read = in.read(buffer)) != -1) {
                                if (handler.isCancelled()) {
                                    return;
                                }
                                out.write(buffer, 0, read);
                                done += read;
                                handler.loading(total, done, false);
                            }
                        } finally {
                            out.close();
                            in.close();
                        }
                    }
                    File result = file;
                    String disposition = response.header("Content-Disposition");
                    if (autoRename && disposition != null) {
                        Matcher m = FILE_NAME.matcher(disposition);
                        if (m.find()) {
                            File renamed = new File(file.getParentFile(), new File(m.group(1)).getName());
                            if (!renamed.exists() && file.renameTo(renamed)) {
                                result = renamed;
                            }
                        }
                    }
                    handler.success(new ResponseInfo<>(result, response.code()));
                } catch (IOException e) {
                    handler.failure(0, String.valueOf(e.getMessage()));
                } finally {
                    response.close();
                }
            }
        });
        return handler;
    }

    /** Counts the bytes written and reports them as upload progress. */
    private static class ProgressBody extends RequestBody {
        private final RequestBody delegate;
        private final HttpHandler<?> handler;

        ProgressBody(RequestBody delegate, HttpHandler<?> handler) {
            this.delegate = delegate;
            this.handler = handler;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    handler.loading(total, written, true);
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }
}
