/*
 * Carries out one HTTP request per call: either a plain request whose body comes back as text or
 * as a Gson-parsed object, or a file download written to disk that can resume by byte range.
 * Setters fill public fields and a shared Request.Builder, and buildRequest turns them into a GET
 * with query parameters or a POST with a form or multipart body. execute enqueues through OkHttp
 * and passes the response to handleResponse. resume goes through startDownload, which adds Range
 * and Accept-Encoding headers, and then to handleDownloadResponse and writeToFile. Results leave
 * through notify methods that post to ThreadUtils when callbackOnMainThread is set and the caller
 * is off the main thread, and the volatile canceled flag lets cancel stop the write loop from
 * another thread.
 */
package download;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;


import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.util.StringUtils;
import app.util.ThreadUtils;

import app.fileutil.FileUtils;
import app.fileutil.StreamUtils;

import app.common.IntervalThrottle;
import app.common.Throttle;
import app.common.TransferCallback;

import http.HttpCall;
import http.HttpMethod;
import http.LayoutConstants;
import http.ResponseCallback;

/**
 * 下载文件
 * GET,POST,或者上传文件
 */
public class FileDownloader implements HttpCall {
    /**
     * Must be set before any build, since buildRequest throws IllegalArgumentException when it is
     * null.
     */
    public String url;  // 请求的地址
    /**
     * Entries become query parameters for GET and form or multipart fields for POST, in insertion
     * order. addHeaders never writes to this map.
     */
    public final LinkedHashMap<String, String> headers = new LinkedHashMap<>();  // 请求参数(GET拼接到url,POST作为表单参数)
    /**
     * Only GET selects buildGetRequest; a null method or any other value builds a POST.
     */
    public HttpMethod method;  // 请求方式
    /**
     * When non-null it forces a multipart POST and is sent as a part named body.
     */
    public RequestBody requestBody; // 请求体
    public Class<?> responseType; // 解析类型，如果为空，则返回String给回调
    /**
     * Each entry becomes a multipart part named file; the list is ignored for GET.
     */
    public final ArrayList<FileEntry> files = new ArrayList<>();  // 上传的文件(只能post)

    /**
     * Asked with the running byte count before each progress callback in writeToFile.
     */
    public Throttle progressThrottle = new IntervalThrottle(300);  // 进度回调的间隔控制
    /**
     * Read only by resume; false makes startDownload delete the target file before requesting.
     */
    public boolean resumable = true;  // 是否支持断点续传
    public String downloadPath; // 下载路径
    /**
     * Volatile because cancel may run on another thread while writeToFile polls it on the OkHttp
     * callback thread.
     */
    public volatile boolean canceled;  // 取消任务
    /**
     * Kept so cancel can abort the request; both callbacks clear it, so after a response arrives
     * cancel can only set the flag.
     */
    public Call call;  // 任务
    public boolean callbackOnMainThread = true;  // 回调到主线程
    /**
     * Shared by every build, so headers set through addHeaders stay in later requests until
     * removed.
     */
    public final Request.Builder requestBuilder = new Request.Builder();  // 请求构建器

    public FileDownloader() {
        canceled = false;
    }

    @Override
    public HttpCall setResponseType(Class<?> tClass) {
        responseType = tClass;
        return this;
    }

    /**
     * Each entry becomes a request header that replaces an earlier value with the same name.
     * Accept-Encoding is dropped only when its value is exactly gzip, ignoring case.
     */
    @Override
    public HttpCall addHeaders(@NonNull HashMap<String, String> headerMap) {
        // 不添加 Accept-Encoding: gzip
        for (Map.Entry<String, String> entry : headerMap.entrySet()) {
            if (!isGzipEncoding(entry.getKey(), entry.getValue())) {
                requestBuilder.header(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }

    /**
     * Sends asynchronously and answers through onSuccess or onError, with -100 for transport
     * failures. A null callback is rejected before anything is sent.
     */
    @Override
    public void execute(final ResponseCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("callback can not null");
        }
        canceled = false;
        SystemClock.uptimeMillis();
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // applyUserAgent only sets timeouts; if it throws, the client keeps OkHttp's default
        // timeouts.
        try {
            applyUserAgent(builder);
        } catch (Exception e) {
        }
        // Outside the try, so an IllegalArgumentException for a missing or unparsable url reaches
        // the caller of execute.
        final Request request = buildRequest();
        final OkHttpClient client = builder.build();
        call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp also reports a cancelled call here, so a cancelled execute ends in
                // onError with -100.
                FileDownloader.this.call = null;
                notifyError(callback, -100, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                FileDownloader.this.call = null;
                handleResponse(callback, response);
            }
        });
    }

    /**
     * The flag is set first so writeToFile stops even when call is already null because onResponse
     * has run.
     */
    @Override
    public void cancel() {
        canceled = true;
        if (call != null) {
            call.cancel();
        }
        call = null;
    }

    /**
     * With resumable true the request asks for the bytes after the file's current length; with
     * false the file is downloaded from scratch.
     */
    @Override
    public void resume(TransferCallback callback) {
        startDownload(callback, resumable);
    }

    @Override
    public HttpCall setUrl(@NonNull String url) {
        if (url == null) {
            throw new IllegalArgumentException("url can not null");
        }
        this.url = url;
        return this;
    }

    @Override
    public HttpCall setResumable(boolean resumable) {
        this.resumable = resumable;
        return this;
    }

    @Override
    public HttpCall setMethod(HttpMethod method) {
        this.method = method;
        return this;
    }

    @Override
    public HttpCall setDownloadPath(@NonNull String downloadPath) {
        if (downloadPath == null) {
            throw new IllegalArgumentException("download path can not null");
        }
        this.downloadPath = downloadPath;
        return this;
    }

    /**
     * 构建GET请求
     */
    public final Request buildGetRequest() {
        // The shared builder is modified in place; the method is reset to GET, while headers from
        // earlier builds carry over.
        Request.Builder builder = requestBuilder;
        // Resetting to GET drops any body that an earlier POST build left on the shared builder.
        builder.get();
        if (!headers.isEmpty()) {
            // 这里url有可能带?,也有可能还没有?
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            Set<Map.Entry<String, String>> entrySet = headers.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            builder.url(urlBuilder.build());
        } else {
            // Request.Builder.url throws IllegalArgumentException for a string it cannot parse as
            // an HTTP or HTTPS URL.
            builder.url(url);
        }
        return builder.build();
    }

    /**
     * 构建POST请求
     */
    public final Request buildPostRequest() {
        // The shared builder keeps the request headers set earlier; url and body are replaced
        // here.
        Request.Builder builder = requestBuilder;
        builder.url(url);
        // 有请求体或者有文件时使用multipart
        if (requestBody != null || !files.isEmpty()) {
            // Parameters become plain text parts and come ahead of the body part and the file
            // parts.
            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
            multipartBuilder.setType(MultipartBody.FORM);
            // 参数
            if (!headers.isEmpty()) {
                Set<Map.Entry<String, String>> entrySet = headers.entrySet();
                for (Map.Entry<String, String> entry : entrySet) {
                    multipartBuilder.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
            if (requestBody != null) {
                // Added with a null filename as an ordinary field named body.
                multipartBuilder.addFormDataPart("body", null, requestBody);
            }
            // 文件
            if (!files.isEmpty()) {
                // 添加上传的文件
                for (FileEntry file : files) {
                    // The file is not opened here; OkHttp reads it while sending, so a missing
                    // path fails during the call and reaches onFailure.
                    File upFile = new File(file.path);
                    // MediaType.parse returns null for a string it cannot parse, which leaves the
                    // part without a Content-Type.
                    MediaType mediaType = MediaType.parse(file.mimeType);
                    RequestBody requestBody = RequestBody.create(upFile, mediaType);
                    // Every file shares the field name file and is told apart only by file.name as
                    // its filename.
                    multipartBuilder.addFormDataPart("file", file.name, requestBody);
                }
            }
            MultipartBody body = multipartBuilder.build();
            builder.post(body);
        } else {
            // With no body and no files, parameters go out as a form body; with no parameters
            // either, the form body is empty.
            if (!headers.isEmpty()) {
                FormBody.Builder formBuilder = new FormBody.Builder();
                Set<Map.Entry<String, String>> entrySet = headers.entrySet();
                for (Map.Entry<String, String> entry : entrySet) {
                    formBuilder.add(entry.getKey(), entry.getValue());
                }
                FormBody formBody = formBuilder.build();
                builder.post(formBody);
            } else {
                builder.post(new FormBody.Builder().build());
            }
        }
        return builder.build();
    }

    /**
     * 构建Request
     */
    public final Request buildRequest() {
        // Checked once here so that neither builder has to handle a null url.
        if (url == null) {
            throw new IllegalArgumentException("url can not null");
        }
        if (method == HttpMethod.GET) {
            return buildGetRequest();
        } else {
            return buildPostRequest();
        }
    }

    /**
     * 下载文件启动
     */
    public final void startDownload(final TransferCallback callback, final boolean reStart) {
        // Called by resume and by handleDownloadResponse when it restarts. reStart true asks for
        // the rest of the file, and false deletes the file first. A missing argument throws, and
        // later failures arrive through notifyFail.
        if (callback == null) {
            throw new IllegalArgumentException("callback can not null");
        }
        if (downloadPath == null) {
            throw new IllegalArgumentException("download path can not null");
        }
        canceled = false;
        SystemClock.uptimeMillis();
        // 设置压缩为no
        requestBuilder.removeHeader("Accept-Encoding");
        // Identity encoding makes Content-Length and Range offsets count the raw bytes stored in
        // the file. Because the header is set, OkHttp does not add gzip on its own.
        requestBuilder.addHeader("Accept-Encoding", "identity");
        final File file = new File(downloadPath);
        // Clears a Range left from an earlier build so a non-resuming run asks for the whole file.
        requestBuilder.removeHeader("Range");
        if (reStart) {
            // 如果支持断点续传,看看文件是否存在,计算出开始下载的偏移量
            if (file.exists()) {
                // For a 1000-byte partial file this sends Range: bytes=1000-, asking for byte 1000
                // through the end.
                String seek = "bytes=" + file.length() + "-";
                requestBuilder.addHeader("Range", seek);
            }
        } else {
            // 如果不支持断点续传,每次下载需要清空原来的文件
            FileUtils.delete(file);
        }
        // The built Request keeps its own headers, so removing them right after affects only later
        // builds.
        final Request request = buildRequest();
        // Cleared again so later requests from this builder do not carry them.
        requestBuilder.removeHeader("Range");
        requestBuilder.removeHeader("Accept-Encoding");
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        try {
            applyUserAgent(builder);
        } catch (Exception e) {
        }
        OkHttpClient client = builder.build();
        call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                FileDownloader.this.call = null;
                // A cancelled call also lands here and is reported as onFail with -100, not as
                // onCancel.
                notifyFail(callback, -100, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                FileDownloader.this.call = null;
                handleDownloadResponse(response, file, callback, reStart);
            }
        });
    }

    /**
     * 处理下载的Response
     */
    public final void handleDownloadResponse(Response response, File file, TransferCallback callback, boolean reStart) {
        // Decides whether the existing file is already complete, should be appended to, or must be
        // downloaded again, then hands the body to writeToFile.
        int code = response.code();
        // 416 可以当做一次成功(不用重新下载了)
        if (!response.isSuccessful() && code != 416) {
            // Closing without reading releases the connection.
            response.close();
            notifyFail(callback, code, "response error");
            return;
        }
        ResponseBody body = response.body();
        if (body == null) {
            notifyFail(callback, code, "error body null");
            return;
        }
        long total = body.contentLength();
        // 长度为负(未知)时按0处理
        if (total < 0) {
            total = 0;
        }
        // 续传时服务器返回的长度只是剩余部分,total要加上已经下载的长度
        long start = file.length();
        // 416 means the requested start lies at or beyond the end of the resource, so the existing
        // length is reported as the total and the file as the result.
        if (code == 416) {
            response.close();
            notifyStart(callback, start);
            notifyComplete(callback, file.getAbsolutePath());
            return;
        }
        // Decided from this response's status and headers, not from the resumable flag.
        boolean rangeSupported = code == 206 && supportsRange(response);
        // The offset counts only when the request resumed and the server answered 206 with range
        // support. A 200 reply to a ranged request leaves rangeSupported false, so writeToFile
        // overwrites from zero.
        if (reStart && rangeSupported) {
            // Checks the raw length so that an unknown length (-1, stored as total 0) does not
            // become start. With a 1000-byte file and Content-Length 500, total becomes 1500.
            if (body.contentLength() >= 0) {
                total += start;
            }
            String contentRange = response.header("Content-Range");
            // 出现预期之外的字节的时候先删除再下载
            if (!TextUtils.isEmpty(contentRange) && TextUtils.indexOf(contentRange, "bytes " + start + "-") == -1) {
                response.close();
                startDownload(callback, false);
                return;
            }
        }
        // onProgress receives the expected file size, or 0 when it is unknown.
        notifyStart(callback, total);
        // No bytes remain. For example, a 200 reply of 1500 bytes to a file already 1500 bytes
        // long completes without reading the body. A total of 0 never takes this path.
        if (total > 0 && total == start) {
            response.close();
            notifyComplete(callback, file.getAbsolutePath());
        } else {
            writeToFile(response, file, callback, rangeSupported, total);
        }
    }

    /**
     * 写入流到文件中
     */
    public final void writeToFile(Response response, File file, TransferCallback callback, boolean reStart, long total) {
        // 计算出续传的偏移量
        long start = 0;
        // Its reStart argument is the caller's rangeSupported: true appends at the current end of
        // the file and false truncates it. Progress counts absolute bytes in the file so it lines
        // up with total.
        if (file.exists()) {
            start = file.length();
        }
        // Not null here because handleDownloadResponse returned earlier for a null body.
        ResponseBody body = response.body();
        // 开始读入写入文件
        InputStream input = null;
        BufferedInputStream bis = null;
        RandomAccessFile output = null;
        long currentLength = 0;
        try {
            // read
            byte[] buffer = new byte[4096];
            int readLength;
            // 确保父文件夹创建了
            File parentFile = file.getParentFile();
            if (parentFile != null && !parentFile.exists()) {
                // The result is not checked; if the folders cannot be made, opening the file
                // throws and the error goes to notifyFail.
                parentFile.mkdirs();
            }
            // r只读读取,rw可读可写
            output = new RandomAccessFile(file, "rw");
            // 如果支持续传则继续写入,不支持则重新写入
            if (reStart) {
                currentLength = start;
                // New bytes follow the existing ones, and currentLength starts at the old length
                // so that progress counts absolute bytes.
                output.seek(start);
            } else {
                currentLength = 0;
                // 重新写之前,先清空
                output.seek(0);
                // Truncation ensures that a shorter new download leaves none of the old file's
                // tail behind.
                output.setLength(0);
            }
            // 开始写入
            input = body.byteStream();
            bis = new BufferedInputStream(input);
            loop:
            while (!canceled) {
                // Blocks on the network. canceled is tested only between reads, so cancel takes
                // effect after the current chunk.
                readLength = bis.read(buffer);
                if (readLength != -1) {
                    // 续传的话要拼上已经下载的数据
                    currentLength += readLength;
                    // 逐步写入到本地
                    output.write(buffer, 0, readLength);
                    // 写入进度回调
                    if (progressThrottle.allow(currentLength)) {
                        // total may be 0 when the length is unknown, so currentLength can exceed
                        // it.
                        notifyProgress(callback, currentLength, total);
                    }
                    continue;
                }
                // Reached when read returns -1, the end of the stream.
                break loop;
            }
            // A cancelled download ends in onCancel, and one that runs to the end of the stream
            // ends in onSuccess. The partial file stays on disk either way, ready for a later
            // resume.
            if (canceled) {
                notifyCancel(callback);
            }
            if (!canceled) {
                notifyComplete(callback, file.getAbsolutePath());
            }
        } catch (Exception e) {
            // Read and write failures report the response's HTTP status, not -100. Bytes written
            // before the failure stay in the file.
            notifyFail(callback, response.code(), e.getMessage());
        } finally {
            // 流一定要关闭
            StreamUtils.closeQuietly(input);
            StreamUtils.closeQuietly(bis);
            StreamUtils.closeQuietly(output);
        }
    }

    /**
     * 配置客户端
     */
    public final void applyUserAgent(OkHttpClient.Builder builder) {
        // Only sets connect and read timeouts in seconds from LayoutConstants, and both callers
        // ignore any exception it throws.
        builder.connectTimeout(LayoutConstants.connectTimeout(), TimeUnit.SECONDS).readTimeout(LayoutConstants.readTimeout(), TimeUnit.SECONDS);
    }

    /**
     * 处理请求响应
     */
    public final void handleResponse(final ResponseCallback callback, Response response) {
        // Any status outside 200–299 closes the body unread and reports the HTTP code.
        if (!response.isSuccessful()) {
            response.close();
            notifyError(callback, response.code(), "response error");
            return;
        }
        ResponseBody body = response.body();
        if (body == null) {
            notifyError(callback, response.code(), "response body error");
            return;
        }
        final int code = response.code();
        String respString = null;
        String contentEncoding = response.header("Content-Encoding");
        // OkHttp strips Content-Encoding when it decompresses a body itself, so a remaining gzip
        // value means the bytes are still compressed.
        if ("gzip".equalsIgnoreCase(contentEncoding)) {
            respString = readGzipBody(body);
            if (respString == null) {
                notifyError(callback, code, "gzip body error");
                return;
            }
        } else {
            try {
                // A read error is reported as an error with the HTTP status.
                respString = body.string();
            } catch (Exception e) {
                notifyError(callback, code, e.getMessage());
                return;
            }
        }
        if (StringUtils.isBlank(respString)) {
            // 200或者204时空body也算成功
            if (code == 200 || code == 204) {
                // No parsed object exists, so result is null and the raw string is passed as it
                // is.
                postSuccess(callback, null, respString);
            } else {
                // A blank body with another 2xx status, such as 201, is reported as -120 rather
                // than the HTTP code.
                notifyError(callback, -120, "empty body");
            }
        } else {
            // 没有类型的时候
            if (responseType == null) {
                postSuccess(callback, null, respString);
            } else {
                try {
                    // A new Gson for each response; a syntax error or type mismatch is caught
                    // below and reported as -120.
                    Gson gson = new Gson();
                    Object result = gson.fromJson(respString, responseType);
                    postSuccess(callback, result, respString);
                } catch (Throwable e) {
                    notifyError(callback, -120, e.getMessage());
                }
            }
        }
    }

    /**
     * 回调成功
     */
    public final <T> void postSuccess(final ResponseCallback callback, final T result, final String respString) {
        // The callback runs inline when the current thread is already the main thread or when
        // callbackOnMainThread is false. Otherwise it is posted through ThreadUtils.postOnThread.
        // The notify methods below follow the same pattern.
        if (callbackOnMainThread) {
            if (ThreadUtils.isMainThread()) {
                callback.onSuccess(result, respString);
            } else {
                ThreadUtils.postOnThread(2, new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(result, respString);
                    }
                });
            }
        } else {
            callback.onSuccess(result, respString);
        }
    }

    /**
     * 判断是否是 Accept-Encoding: gzip
     */
    public final boolean isGzipEncoding(String headerKey, String headerValue) {
        // Name and value are compared whole and ignoring case, so a value such as "gzip, deflate"
        // does not match and is kept.
        if ("Accept-Encoding".equalsIgnoreCase(headerKey)) {
            if ("gzip".equalsIgnoreCase(headerValue)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否支持断点续传
     */
    public final boolean supportsRange(Response response) {
        // Accept-Ranges must equal bytes exactly, including case. Otherwise a Content-Range
        // beginning with bytes is enough, which a single-range 206 reply carries.
        String acceptRanges = response.header("Accept-Ranges");
        if (TextUtils.equals(acceptRanges, "bytes")) {
            return true;
        }
        String contentRange = response.header("Content-Range");
        if (contentRange != null && contentRange.startsWith("bytes")) {
            return true;
        }
        return false;
    }

    /**
     * 回调取消
     */
    public final void notifyCancel(final TransferCallback callback) {
        // A null callback is ignored, unlike in postSuccess and notifyError, whose caller execute
        // has already rejected null.
        if (callback == null) {
            return;
        }
        if (callbackOnMainThread) {
            if (ThreadUtils.isMainThread()) {
                callback.onCancel();
            } else {
                ThreadUtils.postOnThread(2, new Runnable() {
                    @Override
                    public void run() {
                        callback.onCancel();
                    }
                });
            }
        } else {
            callback.onCancel();
        }
    }

    /**
     * 回调完成
     */
    public final void notifyComplete(final TransferCallback callback, final String path) {
        // Success carries the file's absolute path.
        if (callback == null) {
            return;
        }
        if (callbackOnMainThread) {
            if (ThreadUtils.isMainThread()) {
                callback.onSuccess(path);
            } else {
                ThreadUtils.postOnThread(2, new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(path);
                    }
                });
            }
        } else {
            callback.onSuccess(path);
        }
    }

    /**
     * 回调失败
     */
    public final void notifyFail(final TransferCallback callback, final int code, final String msg) {
        // code is -100 for transport failures and otherwise the HTTP status of the response.
        if (callback == null) {
            return;
        }
        if (callbackOnMainThread) {
            if (ThreadUtils.isMainThread()) {
                callback.onFail(code, msg);
            } else {
                ThreadUtils.postOnThread(2, new Runnable() {
                    @Override
                    public void run() {
                        callback.onFail(code, msg);
                    }
                });
            }
        } else {
            callback.onFail(code, msg);
        }
    }

    /**
     * 回调进度
     */
    public final void notifyProgress(final TransferCallback callback, final long currentLength, final long total) {
        // Reports bytes now in the file against the expected total, at intervals set by
        // progressThrottle.
        if (callback == null) {
            return;
        }
        if (callbackOnMainThread) {
            if (ThreadUtils.isMainThread()) {
                callback.onRangeProgress(currentLength, total);
            } else {
                ThreadUtils.postOnThread(2, new Runnable() {
                    @Override
                    public void run() {
                        callback.onRangeProgress(currentLength, total);
                    }
                });
            }
        } else {
            callback.onRangeProgress(currentLength, total);
        }
    }

    /**
     * 回调总长度
     */
    public final void notifyStart(final TransferCallback callback, final long total) {
        // Reports the expected size once per download, before any body bytes are written.
        if (callback == null) {
            return;
        }
        if (callbackOnMainThread) {
            if (ThreadUtils.isMainThread()) {
                callback.onProgress(total);
            } else {
                ThreadUtils.postOnThread(2, new Runnable() {
                    @Override
                    public void run() {
                        callback.onProgress(total);
                    }
                });
            }
        } else {
            callback.onProgress(total);
        }
    }

    /**
     * 回调错误
     */
    public final void notifyError(final ResponseCallback callback, final int code, final String msg) {
        // The callback takes the message first and the code second, the reverse of this method's
        // parameters.
        if (callbackOnMainThread) {
            if (ThreadUtils.isMainThread()) {
                callback.onError(msg, code);
            } else {
                ThreadUtils.postOnThread(2, new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(msg, code);
                    }
                });
            }
        } else {
            callback.onError(msg, code);
        }
    }

    /**
     * 读取gzip
     */
    public final String readGzipBody(ResponseBody body) {
        // decompress
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        // The whole body is decompressed into memory before it is decoded to a string.
        InputStream inputStream = body.byteStream();
        GZIPInputStream gzipInputStream = null;
        try {
            gzipInputStream = new GZIPInputStream(inputStream);
            byte[] buffer = new byte[4096];
            int len = -1;
            while ((len = gzipInputStream.read(buffer)) >= 0) {
                byteStream.write(buffer, 0, len);
            }
            byte[] srcBytes = byteStream.toByteArray();
            MediaType mediaType = body.contentType();
            Charset charset = mediaType != null ? mediaType.charset() : null;
            // Decodes with the charset from Content-Type and falls back to UTF-8 when none is
            // given.
            if (charset == null) {
                charset = StandardCharsets.UTF_8;
            }
            return new String(srcBytes, charset);
        } catch (Throwable e) {
            // Any failure, including a body that is not gzip data, yields null, which
            // handleResponse reports as an error.
            return null;
        } finally {
            StreamUtils.closeQuietly(gzipInputStream);
            StreamUtils.closeQuietly(inputStream);
        }
    }
}
