/*
 * Base activity for screens built from a data-binding layout and a ViewModel. onCreate inflates
 * the layout and creates the ViewModel whose class is read from the subclass's first generic
 * argument. It then prepares request maps, a dialog and the system bars, looks up optional views
 * by fixed ids, and only after that calls afterCreate. The IBaseViewResponse methods act on those
 * optional views and do nothing when the layout lacks them. Touches outside a focused EditText
 * hide the soft keyboard, and onDestroy dismisses popups that are still showing.
 */
package com.talrotec.app.base;

import android.app.ActivityManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.cy.dialog.BaseDialog;
import com.talrotec.app.R;
import com.talrotec.app.livedata.LiveDataBus;
import com.talrotec.app.socket.SocJson;
import com.talrotec.app.util.CommonUtils;
import com.talrotec.app.views.LoadingLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.reflect.ParameterizedType;
import java.util.HashMap;
import java.util.Map;

/**
 * MvvmActivity基类
 * 集成 Databinding ViewModel  实现Mvvm
 */
public abstract class BaseMvvmActivity<VM extends ViewModel, VDB extends ViewDataBinding> extends AppCompatActivity implements IBaseViewResponse, View.OnClickListener {

    protected VM mViewModel;

    public VDB mDataBind;
    public BaseDialog dialog;
    protected TitleBar titleBar;
    protected SmartRefreshLayout swipeLayout;
    protected BasePopupView loadingDailog;
    protected LoadingLayout loadingLayout;
    protected ImmersionBar mImmersionBar;
    /**
     * Created empty in onCreate before afterCreate runs, so subclasses can fill them there; null
     * before onCreate.
     */
    public Map<String, String> params;
    public Map<String, String> headerMap;

    /**
     * Description: 请求服务器接口
     */
    public void requestServer() {
    }

    /**
     * 获取布局id
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * 写该Activity内部的操作
     */
    public abstract void afterCreate();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        //创建Databinding对象
        mDataBind = DataBindingUtil.setContentView(this, getLayoutId());
        mDataBind.setLifecycleOwner(this);
        //反射创建ViewModel对象
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        Class<VM> clazz = (Class<VM>) type.getActualTypeArguments()[0];
        // NewInstanceFactory calls the no-argument constructor, so the ViewModel class needs one;
        // the provider hands back the same instance across configuration changes of this activity.
        mViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(clazz);
        params = new HashMap<>();
        headerMap = new HashMap<>();
        dialog = new BaseDialog(this);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar
                .reset()  //重置
                .keyboardEnable(true)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)  //状态栏字体设置为深色
                .init();  //必须调用方可应用以上所配置的参数
        // Runs before afterCreate so subclasses can rely on titleBar, swipeLayout and
        // loadingLayout already being looked up, or null when absent.
        initCommonView();
        afterCreate();
    }

    @Override
    public void onClick(View v) {
    }


    public void initCommonView() {
        //标题栏
        titleBar = findViewById(R.id.titleBar);
        if (titleBar != null) {
            CommonUtils.setPadding(titleBar);
            titleBar.setOnTitleBarListener(new OnTitleBarListener() {
                @Override
                public void onLeftClick(TitleBar titleBar) {
                    OnTitleBarListener.super.onLeftClick(titleBar);
                    // The left title-bar button closes the screen after the listener's default
                    // handling.
                    finish();
                }
            });
        }

        //刷新布局
        swipeLayout = findViewById(R.id.swipeLayout);
        //加载占位布局
        loadingLayout = findViewById(R.id.loading_layout);
        if (loadingLayout != null) {
            // 设置界面重试监听方法
            loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadingLayout.showLoading();
                    // Retry shows the loading state, then calls requestServer, which does nothing
                    // unless a subclass overrides it.
                    requestServer();
                }
            });
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            // Dialogs still showing are dismissed here.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        if (loadingDailog != null) {
            // The reference is cleared only when the popup was showing; a hidden one keeps its
            // reference until the activity itself is gone.
            if (loadingDailog.isShow()) {
                loadingDailog.dismiss();
                loadingDailog = null;
            }
        }
        // Cancels the current toast so a message from this screen does not stay after it closes.
        ToastUtils.cancel();
    }

    public void myToast(String info) {
        // Cancelling first makes the new message replace one still on screen instead of waiting
        // behind it.
        ToastUtils.cancel();
        ToastUtils.showShort(info);
    }


    /**
     * Description: 加载数据并且展示
     */
    @Override
    public void showProgress(boolean isCancelAble, String msg) {
        // The popup is built once and reused, so isCancelAble and msg only take effect on the
        // first call after the reference was last cleared. For example, showProgress(false, "A")
        // then showProgress(true, "B") still shows a non-cancelable popup reading A.
        if (loadingDailog == null) {
            loadingDailog = new XPopup.Builder(this)
                    .hasShadowBg(false)
                    .dismissOnBackPressed(isCancelAble)//是否按返回键dismiss
                    .dismissOnTouchOutside(isCancelAble)
                    .asLoading(msg);
        }
        // Showing is skipped while the popup is already visible or the activity is finishing, so
        // no window is attached to a closing activity.
        if (loadingDailog != null && !loadingDailog.isShow() && !BaseMvvmActivity.this.isFinishing()) {
            loadingDailog.show();
        }

    }

    /**
     * Description: 隐藏加载进度
     */
    @Override
    public void hideProgress() {
        // Any exception thrown inside is caught and ignored, so callers never see a failure from
        // this method.
        try {
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            if (loadingDailog != null && loadingDailog.isShow() && !BaseMvvmActivity.this.isFinishing()) {
                loadingDailog.dismiss();
                // Clearing the reference makes the next showProgress build a fresh popup with its
                // new message and cancel flag.
                loadingDailog = null;
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void setSpringViewMore(boolean addMore) {
        if (swipeLayout != null) {
            // Both flags follow addMore, so disabling also stops load-more from firing
            // automatically at the end of the list.
            swipeLayout.setEnableLoadMore(addMore);
            swipeLayout.setEnableAutoLoadMore(addMore);
        }
    }

    // 检测系统服务是否运行
    private boolean isServiceRunning(String name) {
        // Compares the given fully qualified class name with each running service's component
        // class. On newer Android versions getRunningServices reports only the caller's own
        // services.
        ActivityManager myManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : myManager.getRunningServices(Integer.MAX_VALUE)) {
            if (name.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN checks the keyboard; other actions go to the window and, if it does not
        // consume them, to onTouchEvent, as Activity's own dispatch does.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            if (getWindow().superDispatchTouchEvent(event)) {
                return true;
            }
            return onTouchEvent(event);
        }
        View view = getCurrentFocus();
        if (isShouldHideInput(view, event)) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                // The keyboard is hidden first, and the event still goes on to super so the tapped
                // view receives it.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Only a focused EditText can lead to hiding; with no focus or any other focused view, the
        // answer is false.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Bounds are exclusive. An EditText at window position (100, 200) sized 300×50 spans x
            // 100–400 and y 200–250, so a tap at (150, 220) keeps the keyboard, while one exactly
            // on the edge at (100, 220) hides it.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }


    @Override
    public void showContentPage() {
        if (loadingLayout != null) {
            loadingLayout.showContent();
        }
    }

    @Override
    public void showEmptyPage() {
        if (loadingLayout != null) {
            loadingLayout.showEmpty();
        }
    }

    @Override
    public void showErrorPage() {
        if (loadingLayout != null) {
            loadingLayout.showError();
        }
    }

    @Override
    public void showLoadingPage() {
        if (loadingLayout != null) {
            loadingLayout.showLoading();
        }
    }


    /**
     * 通过LiveDataBus发出"发送成功"的提示消息，参数未使用
     */
    public void showAiMessage(boolean isSend, String message) {
        // Observers of the "SocketMsg" channel receive a new SocJson whose text is the localized
        // send-success string.
        SocJson data = new SocJson();
        data.setText(getString(R.string.home_send_success));
        LiveDataBus.get()
                .with("SocketMsg", SocJson.class)
                .postValue(data);
    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
