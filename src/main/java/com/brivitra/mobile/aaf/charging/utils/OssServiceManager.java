/*
 * Uploads files to an OSS bucket and reports the public URL of each upload through a callback. A
 * single manager per process is created through Companion.getInstance, and it builds its OSS
 * client lazily on the first upload using the context from the first getInstance call. Both upload
 * methods build a PutObjectRequest from an object key, attach a callback that carries the final
 * URL, and send it asynchronously.
 */
package com.brivitra.mobile.aaf.charging.utils;

import android.content.Context;
import android.util.Log;

import com.brivitra.mobile.aaf.service.charge.BuildConfig;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.util.UUID;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OssServiceManager {
    /**
     * Volatile so that a thread reading outside the lock sees a fully published manager in the
     * double-checked lock below.
     */
    private static volatile OssServiceManager instance = null;
    public static final Companion Companion = new Companion(null);
    /**
     * Holds the lazily built OSSClient; getOss reads it through getValue.
     */
    private final Lazy ossDelegate;

    private OssServiceManager(Context context) {
        // The OSS client is created lazily on first use
        this.ossDelegate = LazyKt.lazy(new Function0<OSSClient>() {
            @Override
            public OSSClient invoke() {
                return OssServiceManager.createOssClient(context);
            }
        });
    }

    public OssServiceManager(Context context, DefaultConstructorMarker marker) {
        this(context);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final OssServiceManager getInstance(Context context) {
            OssServiceManager manager = OssServiceManager.instance;
            if (manager == null) {
                synchronized (this) {
                    // Rechecked inside the lock so two threads racing past the first null check
                    // create only one manager.
                    manager = OssServiceManager.instance;
                    if (manager == null) {
                        // The context is captured only here; contexts passed to later calls are
                        // ignored.
                        manager = new OssServiceManager(context, null);
                        Companion companion = OssServiceManager.Companion;
                        OssServiceManager.instance = manager;
                    }
                }
            }
            return manager;
        }
    }

    /**
     * Static form of Companion.getInstance, for Kotlin callers.
     */
    public static OssServiceManager getInstance(Context context) {
        return Companion.getInstance(context);
    }

    private final OSSClient getOss() {
        return (OSSClient) this.ossDelegate.getValue();
    }

    private static OSSClient createOssClient(Context context) {
        ClientConfiguration configuration = new ClientConfiguration();
        configuration.setConnectionTimeout(15000);
        configuration.setSocketTimeout(15000);
        configuration.setMaxConcurrentRequest(5);
        configuration.setMaxErrorRetry(2);
        // Timeouts are 15000 ms for connect and socket, at most 5 requests run at once and a
        // failed request is retried up to 2 times; credentials come from the STS server address
        // through OSSAuthCredentialsProvider.
        return new OSSClient(context, BuildConfig.END_POINT, new OSSAuthCredentialsProvider(BuildConfig.STS_SERVER), configuration);
    }

    private final OSSCompletedCallback<PutObjectRequest, PutObjectResult> createOSSCallback(final Function1<? super String, Unit> callback, final String url) {
        return new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // On success the caller gets the URL built by the upload method, not anything read
                // from the result.
                callback.invoke(url);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcept, ServiceException serviceExcept) {
                // On failure the caller gets null, after the exception details are logged.
                if (clientExcept != null) {
                    Log.e("OSS", "ClientException: " + clientExcept.getMessage());
                    callback.invoke(null);
                }
                if (serviceExcept != null) {
                    Log.e("OSS", "ServiceException: Code=" + serviceExcept.getErrorCode() + ", RequestId=" + serviceExcept.getRequestId() + ", HostId=" + serviceExcept.getHostId() + ", Message=" + serviceExcept.getRawMessage());
                    callback.invoke(null);
                }
            }
        };
    }

    public final void uploadFileWithPath(String objectName, String filePath, Function1<? super String, Unit> callBack) {
        // The key is objectName joined directly to the file's own name, so objectName \"avatar/\"
        // with path \"/sdcard/a.png\" gives key \"avatar/a.png\"; a folder prefix needs its
        // trailing slash.
        String name = new File(filePath).getName();
        PutObjectRequest request = new PutObjectRequest(BuildConfig.BUCKET_NAME, objectName + name, filePath);
        // The reported URL is IMAGE_URL plus the same key, so it matches what was stored.
        OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback = createOSSCallback(callBack, BuildConfig.IMAGE_URL + objectName + name);
        getOss().asyncPutObject(request, callback);
    }

    public final void uploadImage(String objectName, String filePath, Function1<? super String, Unit> callBack) {
        // The stored name ignores the local file's name and extension: a yyyyMMddHHmmss time in
        // GMT+8, then a random UUID, then \".jpg\", which keeps repeated uploads under distinct
        // keys.
        String fileName = "" + DateUtil.getNowTime("yyyyMMddHHmmss") + UUID.randomUUID() + ".jpg";
        PutObjectRequest request = new PutObjectRequest(BuildConfig.BUCKET_NAME, objectName + fileName, filePath);
        OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback = createOSSCallback(callBack, BuildConfig.IMAGE_URL + objectName + fileName);
        getOss().asyncPutObject(request, callback);
    }
}
