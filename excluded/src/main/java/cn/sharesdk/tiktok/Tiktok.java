/*
 * Connects ShareSDK's platform model to the TikTok open SDK: it authorizes a user, stores the
 * returned token, open id, expiry, refresh token and scope in db, shares images or videos, and
 * fetches the user's profile. Credentials come from initDevInfo or setNetworkDevinfo, and
 * doAuthorize and doShare stop with an error while appKey is empty. Every instance shares the
 * TiktokImpl singleton, which is handed the key, secret, token, open id, scopes and share params
 * before it is used. doShare creates openApi and the static shareRequestBuilder, and then
 * shareWithMedia finishes and sends that request within the same call. A separate bypass path
 * shares through an installed client instead of the open SDK.
 */
package cn.sharesdk.tiktok;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.ShareSDKCallback;
import cn.sharesdk.framework.a.b.j;
import cn.sharesdk.framework.authorize.AuthorizeListener;
import cn.sharesdk.framework.utils.SSDKLog;
import cn.sharesdk.framework.utils.ShareSDKFileProvider;
import cn.sharesdk.framework.utils.g;

import com.bytedance.sdk.open.tiktok.TikTokOpenApiFactory;
import com.bytedance.sdk.open.tiktok.TikTokOpenConfig;
import com.bytedance.sdk.open.tiktok.api.TikTokOpenApi;
import com.bytedance.sdk.open.tiktok.share.ShareRequest;
import com.mob.MobSDK;
import com.mob.tools.utils.DH;
import com.mob.tools.utils.ResHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class Tiktok extends Platform {
	public static final String NAME = "Tiktok";
	/**
	 * Static, so it is shared across instances; doShare replaces it on each share before
	 * shareWithMedia reads it.
	 */
	private static ShareRequest.Builder shareRequestBuilder;

	/**
	 * Created from an Activity in doAuthorize or doShare; shareWithMedia calls it without a null
	 * check, so it must be set first.
	 */
	private TikTokOpenApi openApi;
	private String appKey;
	private String appSecret;
	private boolean bypassApproval;//是否绕过审核，直接通过客户端分享

	/**
	 * Singleton, so credentials set here by one instance are seen by every other instance.
	 */
	private TiktokImpl tiktokApi = TiktokImpl.getInstance();
	private boolean shareByAppClient;

	public Tiktok() {
		tiktokApi.setActionListener(listener);
		tiktokApi.setPlatform(this);
	}

	/**
	 * For a share, only an installed client is required; when the client is invalid and there is
	 * no listener, nothing is reported and true is still returned.
	 */
	public boolean checkAuthorize(int action, Object data) {
		if (action == ACTION_SHARE) {
			if (!isClientValid) {
				if (listener != null) {
					Throwable throwable = new TiktokClientNotExistException();
					listener.onError(Tiktok.this, action, throwable);
					return false;
				}
			}
			return true;
		}
		// With a valid stored login, the saved key, secret, token and open id are copied into the
		// shared helper so later API calls carry them.
		if (isAuthValid()) {
			if (appKey != null) {
				tiktokApi.setClientKey(appKey);
			}
			if (appSecret != null) {
				tiktokApi.setClientSecret(appSecret);
			}
			if (db.getToken() != null) {
				tiktokApi.setAccessToken(db.getToken());
			}
			if (db.getUserId() != null) {
				tiktokApi.setOpenId(db.getUserId());
			}
			return true;
		}
		// No valid login yet: this starts authorization and returns false, so the requested action
		// does not run now.
		innerAuthorize(action, data);
		return false;
	}

	/**
	 * The factory must be initialised with the app key before create() is called, so an empty key
	 * ends the call with an error before any Activity is used.
	 */
	public void doAuthorize(String[] scopes) {
		SSDKLog.b().a("Tiktok start auth with appkey:" + appKey);

		// Authorization needs the Activity registered through ShareSDK; without it the listener
		// gets an authorizing error.
		final Activity activity = ShareSDK.getAuthActivity();
		if (!TextUtils.isEmpty(appKey)) {
			TikTokOpenConfig openConfig = new TikTokOpenConfig(appKey);
			TikTokOpenApiFactory.init(openConfig);
		} else {
			if (listener != null) {
				Throwable t = new Throwable("douyin appkey is null.");
				listener.onError(Tiktok.this, 1, t);
			}
			return;
		}

		if (activity != null) {
			openApi = TikTokOpenApiFactory.create(activity);
		} else {
			if (listener != null) {
				Throwable t = new Throwable("Please do setAuthActivity");
				listener.onError(Tiktok.this, Platform.ACTION_AUTHORIZING, t);
			}
			return;
		}
		tiktokApi.setClientKey(appKey);
		tiktokApi.setClientSecret(appSecret);
		tiktokApi.setOpenApi(openApi);
		tiktokApi.setScopes(scopes);
		tiktokApi.authorize(new AuthorizeListener() {
			// Reads the token fields from the result bundle, keeps token and open id in both db
			// and the helper, and then lets afterRegister continue the action that started
			// authorization.
			public void onComplete(Bundle values) {
				String token = values.getString("access_token");
				String expiresIn = values.getString("expires_in");
				String refreshToken = values.getString("refresh_token");
				String userId = values.getString("open_id");
				String scope = values.getString("scope");
				db.putToken(token);
				tiktokApi.setAccessToken(token);
				tiktokApi.setOpenId(userId);
				// A missing or non-numeric expires_in leaves the expiry at 0; for example "7200"
				// is stored as 7200.
				long expiresInSec = 0;
				try {
					expiresInSec = ResHelper.parseLong(expiresIn);
				} catch (Throwable e) {
				}
				db.putExpiresIn(expiresInSec);
				db.put("refreshToken", refreshToken);
				db.put("scope", scope);
				// A null open_id keeps any user id already in db.
				if (userId != null) {
					db.putUserId(userId);
				}

				afterRegister(Platform.ACTION_AUTHORIZING, null);
			}

			public void onError(Throwable e) {
				if (listener != null) {
					listener.onError(Tiktok.this, Platform.ACTION_AUTHORIZING, e);
				}
			}

			public void onCancel() {
				if (listener != null) {
					listener.onCancel(Tiktok.this, Platform.ACTION_AUTHORIZING);
				}
			}
		});
	}

	/**
	 * Custom protocols are not supported, so the caller always gets a cancel for the given action.
	 */
	public void doCustomerProtocol(String protocol, String params,
								   int action, HashMap<String, Object> result, HashMap<String, String>headers) {
		if (listener != null) {
			listener.onCancel(Tiktok.this, action);
		}
	}

	@SuppressLint("WrongConstant")
	public void doShare(final Platform.ShareParams shareParams) {
		SSDKLog.b().a("Tiktok start share with appkey:" + appKey);
		SSDKLog.b().a("ShareParams:" + shareParams.toString());
		// The helper gets the share params before either branch runs.
		if (tiktokApi != null) {
			tiktokApi.setShareParams(shareParams);
		}

		// The bypass path runs only when ShareByAppClient is also "true"; otherwise it ends with
		// an error, and in both cases the open SDK path is skipped.
		if(bypassApproval){
			if(shareByAppClient){
				SSDKLog.b().a("Tiktok bypassApproval ", new Object[0]);
				shareByPassShare(this,shareParams,listener);
			}else {
				if(listener != null){
					Throwable throwable = new Throwable("Set share bypassApproval but no client or ShareByAppClient is false");
					listener.onError(this,Platform.ACTION_SHARE,throwable);
				}
				SSDKLog.b().a("Set share bypassApproval but no client or ShareByAppClient is false", new Object[0]);
			}

			return;
		}
		if (!TextUtils.isEmpty(appKey)) {
			TikTokOpenConfig openConfig = new TikTokOpenConfig(appKey);
			TikTokOpenApiFactory.init(openConfig);
			if (shareParams.getActivity() != null) {
				openApi = TikTokOpenApiFactory.create(shareParams.getActivity());
			} else {
				if (listener != null) {
					Throwable t = new Throwable("Please do setActivity");
					listener.onError(this, Platform.ACTION_SHARE, t);
				}
				return;
			}
		} else {
			if (listener != null) {
				Throwable t = new Throwable("appkey is null");
				listener.onError(this, Platform.ACTION_SHARE, t);
			}
			return;
		}

		// Collects the file-provider URIs, as strings, of the files that exist.
		ArrayList<String> mTempIds = new ArrayList();
		int shareType = shareParams.getShareType();

		// Hashtags are set on a new builder for every share, so tags from an earlier share do not
		// carry over.
		shareRequestBuilder = ShareRequest.builder().hashtags(Arrays.asList(shareParams.getHashtags()));
		switch (shareType) {
			case Platform.SHARE_IMAGE:
				//图片分享
				String[] shareImages = shareParams.getImageArray();
				if (shareImages != null && shareImages.length > 0) {
					mTempIds.clear();
					for (int index = 0; index < shareImages.length; index++) {
						File file = new File(shareImages[index]);
						if (file.exists()) {
							// The authority is the host package name plus a fixed suffix, so it
							// must match the provider the app declares.
							String authority = MobSDK.getContext().getPackageName() + ".cn.sharesdk.ShareSDKFileProvider";
							Uri uri = ShareSDKFileProvider.a(MobSDK.getContext(), authority, file);
							// Read and write access is granted to both client packages, because
							// either one may receive the share.
							MobSDK.getContext().grantUriPermission("com.ss.android.ugc.trill",
									uri, Intent.FLAG_GRANT_READ_URI_PERMISSION
											| Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
							MobSDK.getContext().grantUriPermission("com.zhiliaoapp.musically",
									uri, Intent.FLAG_GRANT_READ_URI_PERMISSION
											| Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
							mTempIds.add(String.valueOf(uri));
						} else {
							// A missing file is only logged; if no file exists the request is
							// still sent with an empty path list.
							SSDKLog.b().a("tiktok share iamge ShareActivity file is not exist");
						}
					}
				}
				// 1 selects the IMAGE media type in shareWithMedia.
				shareWithMedia(1, mTempIds);
				break;
			case Platform.SHARE_VIDEO:
				//视频分享
				String[] shareVideos = shareParams.getVideoPathArray();
				if (shareVideos != null && shareVideos.length > 0) {
					mTempIds.clear();
					for (int index = 0; index < shareVideos.length; index++) {
						File file = new File(shareVideos[index]);
						if (file.exists()) {
							String authority = MobSDK.getContext().getPackageName() + ".cn.sharesdk.ShareSDKFileProvider";
							Uri uri = ShareSDKFileProvider.a(MobSDK.getContext(), authority, file);
							MobSDK.getContext().grantUriPermission("com.ss.android.ugc.trill",
									uri, Intent.FLAG_GRANT_READ_URI_PERMISSION
											| Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
							MobSDK.getContext().grantUriPermission("com.zhiliaoapp.musically",
									uri, Intent.FLAG_GRANT_READ_URI_PERMISSION
											| Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
							mTempIds.add(String.valueOf(uri));
						} else {
							SSDKLog.b().a("tiktok share iamge ShareActivity file is not exist");
						}
					}
				}
				// 0 selects the VIDEO media type in shareWithMedia.
				shareWithMedia(0, mTempIds);
				break;
			// Any other share type is rejected with an IllegalArgumentException, and no request is
			// sent.
			default:
				if (listener != null) {
					Throwable t = new IllegalArgumentException(" shareType = " + shareType);
					listener.onError(this, Platform.ACTION_SHARE, t);
				}
				break;
		}
	}

	/**
	 * 绕过审核
	 */
	private void shareByPassShare(final Platform platform,final Platform.ShareParams shareParams,final PlatformActionListener listener){
		try {
			// Package info for both client packages is requested in one chain, and the responder
			// reads the results by index 0 and 1, in the order they were requested.
			DH.requester(MobSDK.getContext())
					.getPInfoForce(true, "com.ss.android.ugc.trill", 0)
					.getPInfoForce(true, "com.zhiliaoapp.musically", 0)
					.request(new DH.DHResponder() {
						public void onResponse(DH.DHResponse dhResponse) {
							try {
								g songForMeSSOHandler = new g();
								String componentName = null;

								PackageInfo globalPackageInfo1 =  dhResponse.getPInfoForce(0);
								if ( globalPackageInfo1 != null) {
									componentName = "com.ss.android.ugc.aweme.share.SystemShareActivity";
									songForMeSSOHandler.a("com.ss.android.ugc.trill",
											"com.ss.android.ugc.aweme.share.SystemShareActivity");
								}

								// The second package is checked only when the first was not found,
								// so the first one wins when both are installed.
								if (TextUtils.isEmpty(componentName)) {
									PackageInfo packageInfo1 =  dhResponse.getPInfoForce(1);
									if ( packageInfo1 != null) {
										songForMeSSOHandler.a("com.zhiliaoapp.musically",
												"com.zhiliaoapp.musically.share.SystemShareActivity");
									}
								}

								// A video share needs a file path; when it is empty an error is
								// reported and completion is skipped.
								if(shareParams.getShareType() == Platform.SHARE_VIDEO){
									if(TextUtils.isEmpty(shareParams.getFilePath())){
										if(listener != null){
											Throwable throwable = new Throwable("Share type is VIDEO, But FilePath is null");
											listener.onError(platform,Platform.ACTION_SHARE,throwable);
										}
										return;
									}
									songForMeSSOHandler.a(shareParams.getFilePath(),platform,listener);
								}else {
									songForMeSSOHandler.a(shareParams,platform);
								}

								// Success is reported with a map holding the ShareParams, under
								// the key "ShareParams".
								HashMap<String, Object> res = new HashMap<String, Object>();
								res.put("ShareParams", shareParams);
								listener.onComplete(platform, Platform.ACTION_SHARE,res);
							} catch (Throwable t) {
								if (null != listener) {
									listener.onError(platform,Platform.ACTION_SHARE, t);
								}
								SSDKLog.b().a("Tiktok share byPassShare catch " + t, new Object[0]);
							}
						}
					});

		} catch (Throwable t) {
			if (null != listener) {
				listener.onError(platform,Platform.ACTION_SHARE, t);
			}
			SSDKLog.b().a(t, "Tiktok share byPassShare catch ", new Object[0]);
		}

	}

	/**
	 * Logs each URI, sets the media type and paths from type, and then sends the request through
	 * openApi.
	 */
	private void shareWithMedia(int type, ArrayList<String> mediaResIds) {
		try {
			for (String param : mediaResIds) {
				SSDKLog.b().a("SHARESDK", new Object[]{" Tiktok share params: " + param});
			}
		} catch (Throwable throwable) {
			SSDKLog.b().a("please igonre code 170");
		}

		switch (type) {
			case 0:
				shareRequestBuilder.mediaType(ShareRequest.MediaType.VIDEO);
				shareRequestBuilder.mediaPaths(mediaResIds);
				break;
			case 1:
				shareRequestBuilder.mediaType(ShareRequest.MediaType.IMAGE);
				shareRequestBuilder.mediaPaths(mediaResIds);
				break;
			// An unknown type leaves the media type and paths unset, but the request is still
			// built and sent.
			default:
		}
		openApi.share(shareRequestBuilder.build());
	}

	/**
	 * Returns null, so no share content is filtered on this platform.
	 */
	public j.a_2 filterShareContent(ShareParams shareParams, HashMap<String, Object> hashMap) {
		return null;
	}

	/**
	 * Timeline, follow and friend-list actions are not supported and only report a cancel.
	 */
	public void timeline(int i, int i1, String s) {
		if (listener != null) {
			listener.onCancel(this, Platform.ACTION_TIMELINE);
		}
	}

	public void follow(String s) {
		if (listener != null) {
			listener.onCancel(this, Platform.ACTION_FOLLOWING_USER);
		}
	}

	/**
	 * These friendship and relation queries return null.
	 */
	public HashMap<String, Object> filterFriendshipInfo(int i, HashMap<String, Object> hashMap) {
		return null;
	}

	public String getName() {
		return NAME;
	}

	/**
	 * Returns false.
	 */
	public boolean hasShareCallback() {
		return false;
	}

	public int getVersion() {
		return 1;
	}

	public int getPlatformId() {
		return 70;
	}

	public HashMap<String, Object> getBilaterals(int i, int i1, String s) {
		return null;
	}

	public HashMap<String, Object> getFollowers(int i, int i1, String s) {
		return null;
	}

	public HashMap<String, Object> getFollowings(int i, int i1, String s) {
		return null;
	}

	public void getFriendList(int i, int i1, String s) {
		if (listener != null) {
			listener.onCancel(this, Platform.ACTION_GETTING_FRIEND_LIST);
		}
	}

	/**
	 * Uses the stored token and open id; the helper's result map carries a "message" of "error" or
	 * "success" and a "data" map.
	 */
	public void userInfor(String s) {
		try {
			String token = db.getToken();
			String openId = db.getUserId();
			HashMap<String, Object> result = tiktokApi.fetchUserInfo(token, openId);
			// A null result means the request failed, and it is reported as a user-info error.
			if (result == null) {
				if (listener != null) {
					Throwable t = new Throwable(" request userinfo is error");
					listener.onError(this, Platform.ACTION_USER_INFOR, t);
				}
				return;
			}
			String message = String.valueOf(result.get("message"));
			// The error text is built from error_code, description and captcha; String.valueOf
			// turns a missing field into "null".
			if (message.equals("error")) {
				if (listener != null) {
					HashMap<String, Object> data = (HashMap) result.get("data");
					String errorCode = String.valueOf(data.get("error_code"));
					String description = String.valueOf(data.get("description"));
					String captcha = String.valueOf(data.get("captcha"));
					Throwable t = new Throwable(" error_code " + errorCode + " description " + description + " captcha " + captcha);
					listener.onError(this, Platform.ACTION_USER_INFOR, t);
				}
				return;
			}
			// On success the profile fields are saved to db; a missing field is stored as the
			// string "null".
			if (message.equals("success")) {
				HashMap<String, Object> data = (HashMap) result.get("data");
				String open_id = String.valueOf(data.get("open_id"));
				String union_id = String.valueOf(data.get("union_id"));
				String avatar_url = String.valueOf(data.get("avatar_url"));
				String avatar_large_url = String.valueOf(data.get("avatar_large_url"));
				String display_name = String.valueOf(data.get("display_name"));
				db.putUserId(open_id);
				db.put("union_id", union_id);
				db.put("avatar_url", avatar_url);
				db.put("avatar_large_url", avatar_large_url);
				db.put("display_name", display_name);
			}
			// Completion gets the raw result map, and this also happens when message is neither
			// "error" nor "success".
			if (listener != null) {
				listener.onComplete(this, Platform.ACTION_USER_INFOR, result);
			}
		} catch (Throwable t) {
			SSDKLog.b().b(t);
			if (listener != null) {
				listener.onError(this, Platform.ACTION_USER_INFOR, t);
			}
		}
	}

	/**
	 * Each flag is set only by the exact string "true", so "TRUE" or a missing value leaves it
	 * false.
	 */
	public void initDevInfo(String platformName) {
		appKey = getDevinfo("AppKey");
		appSecret = getDevinfo("AppSecret");
		bypassApproval = "true".equals(getDevinfo("BypassApproval"));
		shareByAppClient = "true".equals(getDevinfo("ShareByAppClient"));
	}

	/**
	 * Only the key and secret come from the network config; the two bypass flags keep their local
	 * values.
	 */
	public void setNetworkDevinfo() {
		appKey = getNetworkDevinfo("app_key", "AppKey");
		appSecret = getNetworkDevinfo("app_secret", "AppSecret");
	}

	/**
	 * Delegates the install check to TiktokImpl; if that call throws, the callback gets false.
	 */
	public void isClientValid(ShareSDKCallback<Boolean> callback){
		try {
			TiktokImpl.isTiktokInstalled(callback);
		} catch (Throwable t) {
			SSDKLog.b().a(t);
			if (null != callback) {
				callback.onCallback(false);
			}
		}
	}
}
