// Stands in for versionchecklib's DownloadBuilder: sends the version request (OkHttp) and shows the update dialog.
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.allenliu.versionchecklib.core.http.HttpRequestMethod;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadBuilder {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final RequestVersionBuilder request;
    private final RequestVersionListener listener;

    DownloadBuilder(RequestVersionBuilder request, RequestVersionListener listener) {
        this.request = request;
        this.listener = listener;
    }

    /** Sends the request; the listener and the dialog run on the main thread. */
    public void excuteMission(final Context context) {
        final Handler main = new Handler(Looper.getMainLooper());
        HttpUrl.Builder url = HttpUrl.get(request.url).newBuilder();
        Request.Builder builder = new Request.Builder();
        if (request.method == HttpRequestMethod.POST) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> param : request.params.entrySet()) {
                form.add(param.getKey(), String.valueOf(param.getValue()));
            }
            builder.post(form.build());
        } else {
            for (Map.Entry<String, Object> param : request.params.entrySet()) {
                url.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
            }
        }
        CLIENT.newCall(builder.url(url.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onRequestVersionFailure(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                if (!response.isSuccessful()) {
                    main.post(() -> listener.onRequestVersionFailure("HTTP " + response.code()));
                    return;
                }
                main.post(() -> {
                    UIData uiData = listener.onRequestVersionSuccess(body);
                    if (uiData != null) {
                        showDialog(context, uiData);
                    }
                });
            }
        });
    }

    private void showDialog(Context context, UIData uiData) {
        // The download button only hands the URL to another app with ACTION_VIEW, such as a
        // browser, in this stub; the library instead downloads the file itself inside the app.
        new AlertDialog.Builder(context)
                .setTitle(uiData.title)
                .setMessage(uiData.content)
                .setPositiveButton("立即下载", (dialog, which) ->
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uiData.downloadUrl))))
                .setNegativeButton("取消", null)
                .show();
    }
}
