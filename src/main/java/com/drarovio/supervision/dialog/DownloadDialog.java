/*
 * Downloads a file through HttpUtils while a blocking progress dialog shows the percentage, then
 * hands the file to the caller. The dialog cannot be cancelled by back or by an outside touch, so
 * it closes only when the download succeeds or fails.
 */
package com.drarovio.supervision.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.utils.HttpUtils;

import java.io.File;
import java.text.DecimalFormat;

public class DownloadDialog  {

    public interface DownloadDialogCallback{
        void onSuccess(File file);
    }

    private Context mContext;
    private HttpUtils httpUtils;
    private ProgressDialog progressDialog;

    public DownloadDialog(Context context) {
        this.mContext=context;
        httpUtils=new HttpUtils(mContext);
        progressDialog=new ProgressDialog(mContext);

        // Starts at 0% so the message is filled before the first progress update.
        progressDialog.setMessage(mContext.getString(R.string.apk_downloading_percent,"0%"));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    public void start(String url,String path, DownloadDialogCallback callback){
        progressDialog.show();

        httpUtils.download(url, path, new HttpUtils.DownloadCallback() {
            @Override
            public void onSuccess(File file) {
                progressDialog.dismiss();
                // callback is called without a null check, so start needs a non-null callback.
                callback.onSuccess(file);
            }

            @Override
            public void onFail(String error) {
                progressDialog.dismiss();
                // Failure is reported only by a toast, and the caller's callback is not called.
                Toast.makeText(mContext, R.string.apk_download_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLoading(long total, long current) {

                // Float division keeps the fraction. Current 512 of total 2048 gives 0.25, shown
                // as 25%, and 1 of 3 shows as 33.3 under the one-decimal pattern.
                String new_s = Float.parseFloat(String.valueOf(current)) /
                        Float.parseFloat(String.valueOf(total)) + "";
                DecimalFormat df1 = new DecimalFormat("#.#");
                String i_s = df1.format(Float.valueOf(new_s) * 100);

                progressDialog.setMessage(mContext.getString(R.string.apk_downloading_percent,i_s+"%"));
            }
        });
    }


}
