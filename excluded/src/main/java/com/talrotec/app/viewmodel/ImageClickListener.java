/*
 * Click listener that keeps an image view and a label from construction and, on each click, hands
 * both and the clicked view to MainViewModel$22.openPhotoViewer.
 */
package com.talrotec.app.viewmodel;

import android.view.View;
import android.widget.ImageView;

public final /* synthetic */ class ImageClickListener implements View.OnClickListener {
    public final /* synthetic */ String label;
    public final /* synthetic */ ImageView imageView;

    public ImageClickListener(ImageView imageView, String label) {
        this.label = label;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View view) {
        MainViewModel$22.openPhotoViewer(label, imageView, view);
    }

}
