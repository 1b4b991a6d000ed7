/*
 * Keeps one shared instance that holds TikTok credentials, listeners and share parameters, and
 * routes results from the TikTok open SDK back to ShareSDK callbacks. authorize builds a request
 * with the joined scopes and a fresh random state, then sends it through openApi. The handler
 * activity later passes the SDK's answer to handleResponse. That method reports share results to
 * the PlatformActionListener, or checks the state and calls exchangeCodeAsync. exchangeCodeAsync
 * uses requestAccessToken on a background thread and turns the JSON reply into a Bundle for the
 * AuthorizeListener. setOpenApi, setClientKey and setClientSecret must be called before authorize,
 * because authorize and the token exchange read these fields directly.
 */
package cn.sharesdk.tiktok;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.ShareSDKCallback;
import cn.sharesdk.framework.authorize.AuthorizeListener;
import cn.sharesdk.framework.network.SSDKNetworkHelper;
import cn.sharesdk.framework.utils.SSDKLog;
import cn.sharesdk.framework.utils.i_2;

import com.bytedance.sdk.open.tiktok.api.TikTokOpenApi;
import com.bytedance.sdk.open.tiktok.authorize.model.Authorization;
import com.bytedance.sdk.open.tiktok.common.model.BaseResp;
import com.bytedance.sdk.open.tiktok.share.Share;
import com.mob.MobSDK;
import com.mob.tools.network.HttpConnection;
import com.mob.tools.network.HttpResponseCallback;
import com.mob.tools.network.KVPair;
import com.mob.tools.network.NetworkHelper;
import com.mob.tools.utils.DH;
import com.mob.tools.utils.Hashon;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;

public class TiktokImpl {
	/**
	 * Declared volatile so that the double-checked locking in getInstance never hands another
	 * thread a partly constructed object.
	 */
	private static volatile TiktokImpl instance;
	private SSDKNetworkHelper networkHelper;

	private TikTokOpenApi openApi;
	private String accessToken;
	private String openId;
	private String clientKey;
	private String clientSecret;
	private Platform platform;
	private Platform.ShareParams shareParams;
	private AuthorizeListener authorizeListener;
	private PlatformActionListener actionListener;
	/**
	 * Written by authorize and consumed once by handleResponse, so it only ever holds the state of
	 * the one pending authorization request.
	 */
	private volatile String authState;

	// 授权的用户信息范围
	private String scopes[]={""};

	/**
	 * Double-checked locking: the unlocked check avoids synchronizing once the instance exists,
	 * and the check inside the lock stops two racing threads from each creating one.
	 */
	public static TiktokImpl getInstance() {
		if(instance == null) {
			synchronized (TiktokImpl.class) {
				if(instance == null) {
					instance = new TiktokImpl();
				}
			}
		}

		return instance;
	}

	public void setPlatform(Platform platform) {
		this.platform = platform;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public void setClientKey(String clientKey) {
		this.clientKey = clientKey;
	}

	public void setClientSecret(String clientSecret) {
		this.clientSecret = clientSecret;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public String getOpenId() {
		return  openId;
	}

	public Platform getPlatform() {
		return platform;
	}

	public void setActionListener(PlatformActionListener actionListener) {
		this.actionListener = actionListener;
	}

	public void setShareParams(Platform.ShareParams shareParams) {
		this.shareParams = shareParams;
	}

	public void setOpenApi(TikTokOpenApi openApi) {
		this.openApi = openApi;
	}

	// Empty or null arrays keep the current scopes
	public void setScopes(String[] scopes) {
		if (scopes != null && scopes.length > 0) {
			this.scopes = scopes;
		}
	}

	@SuppressLint("WrongConstant")
	public static void isTiktokInstalled(final ShareSDKCallback<Boolean> shareCallback) {
		// Two lookups are queued in this order, so indexes 0 and 1 in the response refer to them
		// in the same order.
		DH.requester(MobSDK.getContext()).getPInfoForce(true, "", 0).
				getPInfoForce(true, "com.ss.android.ugc.trill", 0).request(new DH.DHResponder() {
			@Override
			public void onResponse(DH.DHResponse dhResponse) {
				try {
					if(shareCallback!=null) {
						PackageInfo pi1 = dhResponse.getPInfoForce(0);
						// When the DH result is null, i_2.a is tried with the same package name
						// before giving up on that lookup.
						pi1 = pi1 == null ? i_2.a("", 0) : pi1;

						PackageInfo pi2 = dhResponse.getPInfoForce(1);
						pi2 = pi2 == null ? i_2.a("com.ss.android.ugc.trill", 0) : pi2;
						// Reports true as soon as either lookup produced a PackageInfo; any
						// throwable along the way reports false instead.
						shareCallback.onCallback(pi1!=null || pi2!=null);
					}
				} catch(Throwable t) {
					SSDKLog.b().a("TiktokImpl isAppInstalled catch" + t, new Object[0]);
					if(shareCallback!=null) {
						shareCallback.onCallback(false);
					}
				}
			}
		});
	}

	/**
	 * Chooses a branch from the response type: 4 is handled as a share response, 2 as an
	 * authorization response, and any other type is only logged.
	 */
	public void handleResponse(BaseResp response) {
		if(response == null) {
			if (actionListener != null) {
				Throwable throwable = new Throwable("Tiktok Illegal redirection from external application.");
				actionListener.onError(getPlatform(), 9, throwable);
				return;
			}
		} else if (response.getType() == 4) {
			Share.Response shResp = (Share.Response) response;
			if (actionListener != null) {
				// An errorCode of 0 counts as success and returns the current shareParams under
				// the key "ShareParams" when they are set. An errorCode of -2 counts as a cancel,
				// and any other code becomes an error message made from subErrorCode, errorCode
				// and errorMsg.
				if (shResp.errorCode == 0) {
					if (shareParams != null) {
						HashMap<String, Object> data = new HashMap<String, Object>();
						data.put("ShareParams", shareParams);
						actionListener.onComplete(platform, 9, data);
					} else {
						actionListener.onComplete(platform, 9, null);
					}
				} else if (shResp.errorCode == -2) {
					actionListener.onCancel(platform, 9);
				} else {
					String errorCode = String.valueOf(shResp.errorCode);
					String errorMsg = shResp.errorMsg;
					String subErrorCode = String.valueOf(shResp.subErrorCode);
					String result = " subErrorCode: " + subErrorCode + " errorCode: " + errorCode + " errorMsg: " + errorMsg;
					Throwable throwable = new Throwable(result);
					actionListener.onError(platform, 9, throwable);
				}
			} else {
				SSDKLog.b().a("TiktokImpl listener is null", new Object[0]);
			}
		} else if (response.getType() == 2) {
			// 登录授权
			Authorization.Response authorizeResponse = (Authorization.Response) response;
			// The state is read and cleared before it is checked, so each state matches only one
			// response; a second response carrying the same state then finds null and fails as a
			// mismatch.
			String expectedState = authState;
			authState = null;
			if (authorizeResponse.isSuccess()) {
				// A null expected state means no authorize call is pending, so even a successful
				// response is rejected.
				if (expectedState == null || !expectedState.equals(authorizeResponse.state)) {
					if (actionListener != null) {
						actionListener.onError(platform, 1, new Throwable("Tiktok authorize state mismatch"));
					}
					return;
				}
				String authCode = authorizeResponse.authCode;
				// The code exchange involves network access, so it runs on its own thread rather
				// than in the caller.
				exchangeCodeAsync(authCode);
			} else if (authorizeResponse.isCancel()) {
				actionListener.onCancel(platform, 1);
			} else {
				Throwable cause = new Throwable("errorCode :" +
						authorizeResponse.errorCode + "errorMsg:" +
						authorizeResponse.errorMsg);
				actionListener.onError(platform, 1, cause);
			}
		} else {
			SSDKLog.b().a(new Throwable("Tiktok no share response type "));
		}
	}

	/**
	 * Try to authorize tiktok.
	 *
	 * @param listener      Authorize callback object
	 */
	public void authorize(AuthorizeListener listener) {
		// Stored here so that exchangeCodeAsync can report the token result later; openApi must
		// already be set, or the authorize call below throws a NullPointerException.
		this.authorizeListener = listener;

		final Authorization.Request request = new Authorization.Request();
		// 设置请求参数
		request.scope = join(scopes,",");
		// Each call replaces any pending state, so only the response to the latest request can
		// pass the check in handleResponse.
		authState = newState();
		request.state = authState; // 用于标识请求之间的状态，可用于避免CSRF攻击，若有此需求，请设置该字段

		// 发起授权请求，并监听返回结果
		openApi.authorize(request);
	}

	private TiktokImpl() {
		networkHelper = SSDKNetworkHelper.getInstance();
	}

	/**
	 * Builds 16 random bytes as 32 lowercase hex characters. The & 0xff turns a byte such as -1
	 * into 255, which is formatted as "ff" rather than as a sign-extended value.
	 */
	private static String newState() {
		byte[] bytes = new byte[16];
		new SecureRandom().nextBytes(bytes);
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.toString();
	}

	private void exchangeCodeAsync(final String code) {
		final TiktokImpl instance = this;

		new Thread() {
			@Override
			public void run() {
				try {
					String authorizeToken;
					try {
						// requestAccessToken already catches network failures and returns null, so
						// a failed request arrives here as a null token rather than an exception.
						authorizeToken = requestAccessToken(code, getClientKey(instance), getClientSecret(instance));
					} catch (Throwable t) {
						if (getAuthorizeListener(instance) != null) {
							getAuthorizeListener(instance).onError(t);
						}
						authorizeToken = null;
					}
					if(authorizeToken != null || getAuthorizeListener(instance) == null){
						Hashon hashon = new Hashon();
						// The reply is expected to carry a "message" string and a "data" map, and
						// the callback that fires depends on the message.
						HashMap<String, Object> responseData = hashon.fromJson(authorizeToken);
						HashMap<String, Object> data = (HashMap<String, Object>) responseData.get("data");
						String message = String.valueOf(responseData.get("message"));

						if(message.equals("success")){
							Bundle response = new Bundle();
							// String.valueOf turns a missing field into the text "null" instead of
							// throwing.
							response.putString("access_token", String.valueOf(data.get("access_token")));
							response.putString("expires_in", String.valueOf(data.get("expires_in")));
							response.putString("refresh_token", String.valueOf(data.get("refresh_token")));
							response.putString("open_id", String.valueOf(data.get("open_id")));
							response.putString("scope", String.valueOf(data.get("scope")));
							response.putString("error_code", String.valueOf(data.get("error_code")));
							getAuthorizeListener(instance).onComplete(response);
						} else if(message.equals("error")){
							String errorDesc = String.valueOf(data.get("description"));
							String errorCode = String.valueOf(data.get("error_code"));
							getAuthorizeListener(instance).onError(new Throwable("error_code" + errorCode + " errorDesc " + errorDesc));
						}
						return;
					}
					// the authorization token response is empty
					getAuthorizeListener(instance).onError(new Throwable("Authorize token is empty"));
				} catch (Throwable t) {
					if (getAuthorizeListener(instance) != null) {
						getAuthorizeListener(instance).onError(t);
					}
				}
			}
		}.start();
	}

	/**
	 * Posts the authorization code, the client key, the client secret and the authorization_code
	 * grant type as form pairs. It returns the raw response body, or null if the request throws.
	 */
	public String requestAccessToken(String code, String clientKey, String clientSecret) throws Throwable {
		ArrayList<KVPair<String>> networkParams = new ArrayList<KVPair<String>>();
		networkParams.add(new KVPair<String>("client_key", clientKey));
		networkParams.add(new KVPair<String>("client_secret", clientSecret));
		networkParams.add(new KVPair<String>("code", code));
		networkParams.add(new KVPair<String>("grant_type", "authorization_code"));

		String url = "https://open-api.tiktok.com/oauth/access_token/";
		String path = "/oauth/access_token/";
		int platformId = 70;
		try {
			// The request path and platform id are passed to httpPost together with the full URL.
			String res = networkHelper.httpPost(url, networkParams, path, platformId);
			return res;
		} catch (Throwable e) {
			SSDKLog.b().a("getAuthorizeToken Error" + e);
			return null;
		}
	}

	/**
	 * Returns null for a null array and otherwise joins every element.
	 */
	private String join(Object[] array, String separator) {
		if (array == null) {
			return null;
		}

		return joinRange(array, separator, 0, array.length);
	}

	/**
	 * A null separator counts as empty and an empty or reversed range gives "". A null element
	 * adds nothing but keeps its separators, so {"a",null,"b"} joined with "," gives "a,,b".
	 */
	private String joinRange(Object[] array, String separator, int startIndex, int endIndex) {
		if (array == null) {
			return null;
		} else {
			if (separator == null) {
				separator = "";
			}

			int bufSize = endIndex - startIndex;
			if (bufSize <= 0) {
				return "";
			}

			// Starts with room for about 16 characters per element so that short joins need no
			// buffer growth.
			StringBuilder buf = new StringBuilder(bufSize * 16);

			if (array[startIndex] != null) {
				buf.append(array[startIndex]);
			}

			for (int i = startIndex + 1; i < endIndex; i++) {
				buf.append(separator);

				if (array[i] != null) {
					buf.append(array[i]);
				}
			}

			return buf.toString();
		}
	}

	/**
	 * Posts a JSON body with the token, the open id and the list of requested profile fields. It
	 * returns the parsed reply, or null when the request fails or gives no body; a null argument
	 * falls back to the stored token or open id.
	 */
	public HashMap<String, Object> fetchUserInfo(String accessToken, String openId) {
		ArrayList<KVPair<String>> networkParams = new ArrayList<KVPair<String>>();
		networkParams.add(new KVPair<String>("Content-Type", "application/json"));

		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("access_token", accessToken == null ? getAccessToken() : accessToken);
		params.put("open_id", openId == null ? getOpenId() : openId);
		params.put("fields", new String[] {"open_id", "union_id", "avatar_url", "avatar_large_url", "display_name" });

		HashMap<String, Object> userInfo = null;
		NetworkHelper.NetworkTimeOut networkTimeOut = new NetworkHelper.NetworkTimeOut();
		// The read and connect timeouts are both set to 30000.
		networkTimeOut.readTimout = 30000;
		networkTimeOut.connectionTimeout = 30000;
		// A one-element array lets the anonymous callback store the body, because a local variable
		// captured by an inner class cannot be reassigned.
		final String[] json = {null};

		try {
			String url = "https://open-api.tiktok.com/user/info/";
			String path = "/user/info/";
			ShareSDK.logApiEvent(path, 70);

			// json[0] is checked right after jsonPost returns, so the body is used only if the
			// callback has filled it by then.
			networkHelper.jsonPost(url, params, networkParams, networkTimeOut, new HttpResponseCallback() {
				public void onResponse(HttpConnection conn) throws Throwable {
					InputStream in = conn.getInputStream();
					ByteArrayOutputStream output = new ByteArrayOutputStream();
					byte[] b = new byte[1024];
					int len = in.read(b);
					while (len != -1) {
						output.write(b, 0, len);
						len = in.read(b);
					}

					// The collected bytes are decoded as UTF-8 before being parsed as JSON.
					json[0] = output.toString("UTF-8");
					in.close();
					output.close();
				}
			});

		} catch (Throwable e) {
			SSDKLog.b().d("Post USERINFO FAIL" + e);
		}

		if (json[0] != null) {
			Hashon hashon = new Hashon();
			userInfo = hashon.fromJson(json[0]);
		}

		return userInfo;
	}

	/**
	 * These static accessors let the background thread in exchangeCodeAsync read the fields of the
	 * instance it captured.
	 */
	public static String getClientKey(TiktokImpl apiImpl) {
		return apiImpl.clientKey;
	}

	public static String getClientSecret(TiktokImpl apiImpl) {
		return apiImpl.clientSecret;
	}

	public static AuthorizeListener getAuthorizeListener(TiktokImpl apiImpl) {
		return apiImpl.authorizeListener;
	}
}
