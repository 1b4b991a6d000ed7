/*
 * Base banner adapter whose page holders each wrap a new ImageView that fills its parent;
 * subclasses stay abstract and supply how each item T is bound to that holder.
 */
package com.talrotec.app.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * @describe :  banner实现的自定义banner adapter
 */
public abstract class MyBannerImageAdapter<T> extends BannerAdapter<T, BannerImageHolder> {

    public MyBannerImageAdapter(List<T> datas) {
        super(datas);
    }

    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //宽高设置为match_parent
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_CENTER keeps the whole image visible at its aspect ratio, leaving empty bands when
        // its shape differs from the banner's.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new BannerImageHolder(imageView);
    }
}
