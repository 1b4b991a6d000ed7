/*
 * Base fragment that pairs a data-binding layout with a ViewModel and adds lazy loading.
 * onCreateView inflates the binding and creates the ViewModel from the subclass's first generic
 * argument. onViewCreated then prepares request maps and a dialog, finds optional views, calls
 * afterCreate and tries the lazy load. onLazyLoad runs once per created view, and only when
 * setUserVisibleHint has reported the fragment visible; onDestroyView resets the flags so a
 * recreated view loads again.
 */
package com.talrotec.app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.cy.dialog.BaseDialog;
import com.talrotec.app.R;
import com.talrotec.app.views.LoadingLayout;
import com.hjq.bar.TitleBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.reflect.ParameterizedType;
import java.util.HashMap;
import java.util.Map;

/**
 * Fragment基类
 * 集成 Databinding ViewModel  实现Mvvm
 */
public abstract class BaseMvvmFragment<VM extends ViewModel, VDB extends ViewDataBinding> extends Fragment implements IBaseViewResponse, View.OnClickListener {

    public VM mViewModel;
    protected VDB mDataBind;
    public BaseDialog dialog;
    protected TitleBar titleBar;
    protected SmartRefreshLayout swipeLayout;
    protected BasePopupView loadingDailog;
    protected LoadingLayout loadingLayout;
    public Map<String, String> params;
    public Map<String, String> headerMap;


    @Override
    public void onClick(View v) {

    }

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
     * 写该Fragment内部的操作
     */
    public abstract void afterCreate();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //创建Databinding对象
        mDataBind = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        mDataBind.setLifecycleOwner(this);
        //反射创建ViewModel对象
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        // As in BaseMvvmActivity, the runtime class must extend this class directly with concrete
        // type arguments, or this cast fails.
        Class<VM> clazz = (Class<VM>) type.getActualTypeArguments()[0];
        // Scoped to this fragment, so each fragment instance has its own ViewModel and keeps the
        // same one when only its view is recreated.
        mViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(clazz);

        return mDataBind.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        params = new HashMap<>();
        headerMap = new HashMap<>();
        dialog = new BaseDialog(getActivity());

        initCommonView();
        afterCreate();
        // The view is marked ready before startLoad. A fragment that is already visible then loads
        // at once, after params, headerMap, dialog and the common views are set up.
        mIsPrepare = true;
        startLoad();
        super.onViewCreated(view, savedInstanceState);
    }

    public void initCommonView() {
        //标题栏
        titleBar = getView().findViewById(R.id.titleBar);
        //刷新布局
        swipeLayout = getView().findViewById(R.id.swipeLayout);
        //加载占位布局
        loadingLayout = getView().findViewById(R.id.loading_layout);
        if (loadingLayout != null) {
            // 设置界面重试监听方法
            loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadingLayout.showLoading();
                    requestServer();
                }
            });
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting the three flags lets onLazyLoad run again for the next view; visibility must
        // be reported again by setUserVisibleHint before it does.
        mIsFirstLoad = true;
        mIsPrepare = false;
        mIsVisible = false;
        if (dialog != null) {
            // The dialog is dismissed only while the activity is not finishing.
            if (dialog.isShowing() && !getActivity().isFinishing()) {
                dialog.dismiss();
            }
        }
        if (loadingDailog != null) {
            if (loadingDailog.isShow() && !getActivity().isFinishing()) {
                loadingDailog.dismiss();
                loadingDailog = null;
            }
        }
        ToastUtils.cancel();
    }

    /************************************************* 懒加载相关 ***************************************************************************/
    boolean mIsPrepare = false;//视图是否加载完成
    boolean mIsVisible = false;//fragment是否可见
    boolean mIsFirstLoad = true;//是否是第一次加载


    /**
     * 懒加载 第一次可见的时候才调用，以后都不调用
     */
    public void onLazyLoad() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint can arrive before the view exists. startLoad then waits for onViewCreated to try
        // again.
        if (isVisibleToUser) { //可见的时候
            mIsVisible = true;
            startLoad();
        } else {
            mIsVisible = false;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 触发懒加载
     */
    private void startLoad() {
        // Trace: a pager calls setUserVisibleHint(true) before the view exists, which sets
        // mIsVisible but not mIsPrepare, so nothing loads. onViewCreated then sets mIsPrepare and
        // loads, clearing mIsFirstLoad. A later hint(false) followed by hint(true) finds
        // mIsFirstLoad false and skips.
        if (mIsPrepare && mIsVisible && mIsFirstLoad) {
            onLazyLoad();
            mIsFirstLoad = false;
        }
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
     * Description: 加载数据并且展示
     */
    @Override
    public void showProgress(boolean isCancelAble, String msg) {
        // Nothing is built while detached. As in the activity base, a reused popup keeps the
        // cancel flag and message it was built with.
        if (loadingDailog == null && getActivity() != null) {
            loadingDailog = new XPopup.Builder(getActivity())
                    .hasShadowBg(false)
                    .dismissOnBackPressed(isCancelAble)//是否按返回键dismiss
                    .dismissOnTouchOutside(isCancelAble)
                    .asLoading(msg);
        }
        if (loadingDailog != null && !loadingDailog.isShow() && getActivity() != null && !getActivity().isFinishing()) {
            loadingDailog.show();
        }
    }

    /**
     * Description: 隐藏加载进度
     */
    @Override
    public void hideProgress() {
        try {
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            // When the fragment is detached, getActivity() returns null and the call throws; the
            // catch absorbs it and the popup reference stays as it was.
            if (loadingDailog != null && loadingDailog.isShow() && !getActivity().isFinishing()) {
                loadingDailog.dismiss();
                loadingDailog = null;
            }


        } catch (Exception e) {

        }
    }

    @Override
    public void setSpringViewMore(boolean addMore) {
        // 设置是否具有加载更多功能
        if (swipeLayout != null) {
            swipeLayout.setEnableLoadMore(addMore);
            swipeLayout.setEnableAutoLoadMore(addMore);
        }
    }
}
