/*
 * A translucent, short-lived activity that receives the TikTok SDK's return intent. It gives the
 * intent to openApi.handleIntent, which calls onResp, and onResp forwards the result to the shared
 * TiktokImpl through handleResponse.
 */
package cn.sharesdk.tiktok.tiktokapi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import cn.sharesdk.framework.utils.SSDKLog;
import cn.sharesdk.tiktok.TiktokImpl;

import com.bytedance.sdk.open.tiktok.TikTokOpenApiFactory;
import com.bytedance.sdk.open.tiktok.api.TikTokOpenApi;
import com.bytedance.sdk.open.tiktok.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.tiktok.common.model.BaseReq;
import com.bytedance.sdk.open.tiktok.common.model.BaseResp;

public class TikTokHandlerActivity extends Activity implements IApiEventHandler {

    private TikTokOpenApi openApi;

    @Override
    public void onCreate( Bundle savedInstanceState) {
        try {
            SSDKLog.b().a("Tiktok callback Start", new Object[0]);
            // The theme and window flags are set before super.onCreate, and the status bar is made
            // transparent only below SDK level 35.
            setTheme(android.R.style.Theme_Translucent);
            int Version = Build.VERSION.SDK_INT;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Version < 35) {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }

            super.onCreate(savedInstanceState);

            // Create tiktok api with this activity
            openApi = TikTokOpenApiFactory.create(TikTokHandlerActivity.this);

            // Handle the intent from the Partner app
            openApi.handleIntent(getIntent(), TikTokHandlerActivity.this);
        } catch (Throwable t) {
            SSDKLog.b().a(t);
        }
        // finish runs even after an exception, so the invisible activity never stays on screen.
        finish();
    }

    /**
     * Incoming requests are ignored, because this activity only handles responses.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        try {
            TiktokImpl impl = TiktokImpl.getInstance();
            impl.handleResponse(baseResp);
        } catch (Throwable t) {
            SSDKLog.b().a(t);
        }
        // finish runs after forwarding whether or not handleResponse threw.
        finish();
    }

    @Override
    public void onErrorIntent(Intent intent) {
        SSDKLog.b().a("TikTokHandlerActivity onErrorIntent", new Object[0]);
        finish();
    }
}
