/*
 * Wraps xUtils HTTP calls so screens can do GET, form POST, multipart upload and file download.
 * GET and POST variants that take a HttpCallback first check that the body is a JSON object, then
 * read its result flag through CommonResp, repeat the same call when the server answers code 403
 * or 404, and finally report success or a message to the caller. Every handle returned by get and
 * post is kept in ccList so Cancel can stop those requests later. Uploads can first shrink large
 * files off the calling thread, collecting them in newlist until all are ready before one
 * multipart POST goes out.
 */
package com.drarovio.supervision.common.utils;

import android.content.Context;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.utils.compresshelper.CompressHelper;
import com.drarovio.supervision.struct.CommonResp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HttpUtils {

    /**
     * Context used for string resources, the version header and the compressor.
     */
    private Context mContext;
    /**
     * 1000 * 120 = 120000 ms, two minutes, applied to every GET and POST but not to download or
     * uploadFile.
     */
    private final int connectTimeout = 1000 * 120;
    /**
     * Handles of every request sent through get and post, retries included; Cancel walks it, and
     * entries are never removed, so it grows with each request made on this instance.
     */
    private List<Callback.Cancelable> ccList = new ArrayList<>();

    /**
     * 文件不小于500KB时在子线程中压缩，完成后回调
     */
    private void compress(UploadInfo upload, CompressCallback callback) {
        final File oldFile = upload.getValue();
        // Threshold is 1024 * 500 = 512000 bytes: a 600 KB file is compressed on a new thread and
        // the callback fires there, while a 100 KB file is handed back at once on the caller's
        // thread.
        if (oldFile.length() >= 1024 * 500) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    File file = CompressHelper.getDefault(mContext).compressToFile(oldFile);
                    // Only value is replaced; tag keeps the original path so uploadFile can still
                    // match this entry.
                    upload.setValue(file);
                    callback.onCallback(upload);
                }
            }).start();
        } else {
            callback.onCallback(upload);
        }
    }

    /**
     * Collects UploadInfo entries whose compression step has finished during one uploadFile call;
     * uploadFile clears it at the start and the callbacks add to it under its own lock.
     */
    private List<UploadInfo> newlist = new ArrayList();

    public HttpUtils(Context context) {
        mContext = context;
    }

    /**
     * Cancels every recorded get/post request that is not already cancelled; downloads and uploads
     * are not in the list, so they keep running.
     */
    public void Cancel() {
        for (int i = 0; i < ccList.size(); i++) {
            Callback.Cancelable cc = ccList.get(i);
            if (!cc.isCancelled()) {
                cc.cancel();
            }
        }
    }

    /**
     * Passes no callback, so the caller gets no result from this GET.
     */
    public void get(String url) {
        RequestParams params = new RequestParams(url);
        params.setConnectTimeout(connectTimeout);
        Callback.Cancelable cc = x.http().get(params, null);
        ccList.add(cc);
    }

    /**
     * Hands the raw response to HttpWhatCallBack, which turns it into a Handler message.
     */
    public void get(String url, HttpWhatCallBack httpWhatCallBack) {
        RequestParams params = new RequestParams(url);
        params.setConnectTimeout(connectTimeout);
        Callback.Cancelable cc = x.http().get(params, httpWhatCallBack);
        ccList.add(cc);
    }

    public void get(String url, Map<String, Object> parms, HttpWhatCallBack httpWhatCallBack) {
        RequestParams params = new RequestParams(url);
        params.setConnectTimeout(connectTimeout);
        // Null values are sent as empty strings here, unlike the HttpCallback GET that drops them
        // and post that passes them unchanged.
        for (Map.Entry<String, Object> entry : parms.entrySet()) {
            params.addParameter(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        // Logs the URL with its query as built by printUrl; LogUtils only writes it in debug
        // builds.
        LogUtils.e(printUrl(url, parms));
        Callback.Cancelable cc = x.http().get(params, httpWhatCallBack);
        ccList.add(cc);
    }

    /**
     * Only checks that the body is a JSON object; unlike the map variant it does not read the
     * result flag or retry, and on error it passes the exception's own message.
     */
    public void get(String url, final HttpCallback httpCallback) {
        RequestParams params = new RequestParams(url);
        params.setConnectTimeout(connectTimeout);
        Callback.Cancelable cc = x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (JsonUtils.IsJSONObject(result)) {
                    httpCallback.onSuccess(result);
                } else {
                    httpCallback.onFail(mContext.getString(R.string.request_error));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                httpCallback.onFail(ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
        ccList.add(cc);
    }

    /**
     * Retry counter for 403/404 replies, shared by every get and post on this instance rather than
     * kept per request.
     */
    private int tryCount = 0;

    public void get(final String url, final Map<String, Object> parms, final HttpCallback httpCallback) {
        RequestParams params = new RequestParams(url);
        params.setConnectTimeout(connectTimeout);
        // Entries with a null value are left out of the query entirely.
        for (Map.Entry<String, Object> entry : parms.entrySet()) {
            if (entry.getValue() != null) {
                params.addParameter(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        LogUtils.e(printUrl(url, parms));
        Callback.Cancelable cc = x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String rst) {
                LogUtils.i("GET-onSuccess=" + rst);
                if (JsonUtils.IsJSONObject(rst)) {
                    CommonResp resp = JsonUtils.parseObject(rst, CommonResp.class);
                    // A true result resets the shared counter and passes the raw body on.
                    if (resp.isResult()) {
                        tryCount = 0;
                        httpCallback.onSuccess(rst);
                    } else {
                        // Code 403 or 404 repeats the identical request: the first such reply sets
                        // tryCount to 1 and retries, and the tenth sets it to 10, resets it and
                        // reports the server's msg, so at most ten requests go out, nine of them
                        // retries.
                        if (resp.getCode() == 403 || resp.getCode() == 404) {
                            tryCount++;
                            if (tryCount < 10) {
                                LogUtils.d(url + "_try=" + tryCount);
                                get(url, parms, httpCallback);
                            } else {
                                tryCount = 0;
                                httpCallback.onFail(resp.getMsg());
                            }
                        } else {
                            tryCount = 0;
                            httpCallback.onFail(resp.getMsg());
                        }
                    }
                } else {
                    // A body that is not a JSON object resets the counter and reports the generic
                    // request_error string.
                    tryCount = 0;
                    httpCallback.onFail(mContext.getString(R.string.request_error));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport errors also use the generic string instead of the exception message.
                tryCount = 0;
                httpCallback.onFail(mContext.getString(R.string.request_error));
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
        ccList.add(cc);
    }


    public void post(final String url, final Map<String, Object> parms, final HttpCallback httpCallback) {
        RequestParams params = new RequestParams(url);
        // Each POST carries the app's version name in a "version" header, read anew on every call.
        String version = new AppUtils(mContext).getVersionName();
        params.setHeader("version",version);
        params.setConnectTimeout(connectTimeout);
        for (Map.Entry<String, Object> entry : parms.entrySet()) {
            // Values go in unchanged, null included.
            params.addParameter(entry.getKey(), entry.getValue());
        }
        LogUtils.e(printUrl(url, parms));
        Callback.Cancelable cc = x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String rst) {
                LogUtils.i("POST-onSuccess=" + rst);
                if (JsonUtils.IsJSONObject(rst)) {
                    CommonResp resp = JsonUtils.parseObject(rst, CommonResp.class);
                    if (resp.isResult()) {
                        tryCount = 0;
                        httpCallback.onSuccess(rst);
                    } else {
                        // Same 403/404 rule as the map GET, calling post again with the same
                        // arguments and the same shared counter.
                        if (resp.getCode() == 403 || resp.getCode() == 404) {
                            tryCount++;
                            if (tryCount < 10) {
                                LogUtils.d(url + "_try=" + tryCount);
                                post(url, parms, httpCallback);
                            } else {
                                tryCount = 0;
                                httpCallback.onFail(resp.getMsg());
                            }
                        } else {
                            tryCount = 0;
                            httpCallback.onFail(resp.getMsg());
                        }
                    }
                } else {
                    tryCount = 0;
                    httpCallback.onFail(mContext.getString(R.string.request_error));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                httpCallback.onFail(mContext.getString(R.string.request_error));
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
        ccList.add(cc);
    }

    /**
     * Saves the response body to path and forwards progress; the handle is not kept, so Cancel
     * does not stop downloads, and no connect timeout is set.
     */
    public void download(String url, String path, final DownloadCallback downloadCallback) {
        RequestParams params = new RequestParams(url);
        params.setSaveFilePath(path);
        x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onSuccess(File result) {
                downloadCallback.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                downloadCallback.onFail(ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                downloadCallback.onLoading(total, current);
            }
        });
    }

    /**
     * Sends one multipart POST with the form fields and files; the raw body goes to httpCallback
     * without the JSON or result-flag checks that get and post make.
     */
    public void uploadFile(String url, Map<String, Object> parms, final List<UploadInfo> list, boolean isCompress, final HttpCallback httpCallback) {
        final RequestParams params = new RequestParams(url);
        params.setMultipart(true);
        for (Map.Entry<String, Object> entry : parms.entrySet()) {
            params.addParameter(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        final Callback.CommonCallback callback = new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                httpCallback.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                httpCallback.onFail(ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        };
        // With a null or empty list only the form fields are posted.
        int len = list == null ? 0 : list.size(); //文件数量
        // Cleared before compression starts so entries from an earlier call don't count toward
        // completion.
        newlist.clear();
        if (len == 0) {
            x.http().post(params, callback);
        } else {
            if (isCompress) {
                for (int i = 0; i < len; i++) {
                    // compress may call back at once or from a worker thread, so completion is
                    // counted under the newlist lock and whichever callback brings the count to
                    // list.size() sends the request, possibly off the main thread. With files of
                    // 600 KB and 100 KB, the small one calls back first and leaves newlist at 1;
                    // the large one finishes later, brings it to 2 and posts from its own thread.
                    compress(list.get(i), new CompressCallback() {
                        @Override
                        public void onCallback(UploadInfo upload) {
                            boolean complete;
                            synchronized (newlist) {
                                if (!newlist.contains(upload)) {
                                    newlist.add(upload);
                                }
                                complete = newlist.size() == list.size();
                            }
                            if (complete) {
                                // Matches each original entry to its processed copy by tag, the
                                // path fixed at construction, and adds the possibly compressed
                                // file under the original key.
                                for (int i = 0; i < list.size(); i++) {
                                    String key = list.get(i).getKey();
                                    String oldFilePath = list.get(i).getTag();
                                    for (int j = 0; j < newlist.size(); j++) {
                                        String newFilePath = newlist.get(j).getTag();
                                        if (oldFilePath.equals(newFilePath)) {
                                            params.addParameter(key, newlist.get(j).getValue());
                                        }
                                    }

                                }
                                x.http().post(params, callback);
                            }
                        }
                    });
                }
            } else {
                // Without compression each file is added under its own key as given.
                for (int i = 0; i < len; i++) {
                    params.addParameter(list.get(i).getKey(), list.get(i).getValue());
                }
                x.http().post(params, callback);
            }
        }
    }

    /**
     * Builds a view of the request for logging only: every entry is appended as &key=value and the
     * first & becomes ?, so base with {a=1, b=null} gives base?a=1&b=null; the order follows the
     * map's iteration.
     */
    private String printUrl(String url, Map<String, Object> parms) {
        StringBuilder sb = new StringBuilder(url);
        for (Map.Entry<String, Object> entry : parms.entrySet()) {
            sb.append("&").append(entry.getKey()).append("=").append(entry.getValue());
        }
        return sb.toString().replaceFirst("&", "?");
    }

    /**
     * One file field of an upload: key is the form field name, value the file to send (replaced by
     * compress), tag the original file's path string kept for matching.
     */
    public static class UploadInfo {
        String key;
        File value;
        String tag;

        /**
         * tag comes from file.toString(), so file must not be null.
         */
        public UploadInfo(String key, File file) {
            this.key = key;
            this.value = file;
            this.tag = file.toString();
        }

        public String getKey() {
            return key;
        }

        public File getValue() {
            return value;
        }

        public void setValue(File value) {
            this.value = value;
        }

        public String getTag() {
            return tag;
        }
    }

    /**
     * Result of get, post and uploadFile: onSuccess gets the raw response body, onFail a message
     * string.
     */
    public interface HttpCallback {
        void onSuccess(String result);

        void onFail(String msg);
    }

    /**
     * onLoading receives total and current exactly as xUtils reports progress.
     */
    public interface DownloadCallback {
        void onSuccess(File file);

        void onFail(String msg);

        void onLoading(long total, long current);
    }

    /**
     * Called once per file by compress, with the same UploadInfo it was given.
     */
    private interface CompressCallback {
        void onCallback(UploadInfo upload);
    }
}
