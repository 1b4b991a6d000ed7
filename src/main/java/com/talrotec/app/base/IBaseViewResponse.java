package com.talrotec.app.base;

/**
 * @title : 请求数据操作的基础类
 */
public interface IBaseViewResponse {


    /**
     * 显示等待界面
     */
    public void showLoadingPage();

    /**
     * 显示内容界面
     */
    public void showContentPage();

    /**
     * 显示错误界面
     */
    public void showErrorPage();

    /**
     * 显示数据空界面
     */
    public void showEmptyPage();


    /**
     * Description: 加载数据并且展示
     */
    public void showProgress(boolean isCancelAble, String msg);


    /**
     * Description: 隐藏加载进度
     */
    public void hideProgress();


    /**
     * 刷新加载的状态设置
     */
    public void setSpringViewMore(boolean addMore);
}
