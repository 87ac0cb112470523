/*
 * Shows one stored image full screen. start passes a FileBean as a Serializable extra,
 * setupTitleBar reads it into bean and titles the bar, and loadImage decodes bean.filePath into a
 * PhotoView through Glide. loadImage reads bean, which only setupTitleBar assigns.
 */
package com.valvatec.album.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.valvatec.album.R;
import com.valvatec.album.bean.FileBean;
import com.valvatec.album.ui.base.BaseActivity;
import com.valvatec.album.widget.PhotoView;

import java.io.File;

public class ImagePreViewActivity2 extends BaseActivity implements View.OnClickListener {

    private FileBean bean;

    public static void start(Context context, FileBean bean) {
        Intent intent = new Intent(context, ImagePreViewActivity2.class);
        intent.putExtra("fileBean", bean);
        context.startActivity(intent);
    }

    public void loadImage() {
        PhotoView photoView = findViewById(R.id.iv_pic);
        // The launcher icon is shown while decoding and on failure; centerInside scales the whole
        // image to fit without cropping.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .priority(Priority.HIGH)
                .centerInside();
        Glide.with(this).load(new File(bean.filePath)).apply(options).into(photoView);
        photoView.enable();
    }

    @Override
    public void setupTitleBar() {
        bean = (FileBean) getIntent().getSerializableExtra("fileBean");
        String title;
        // Long names keep only their last 18 characters, so the extension stays visible: a
        // 25-character name becomes substring(7).
        if (bean.fileName.length() > 18) {
            title =bean.fileName.substring(bean.fileName.length() - 18);
        } else {
           title = bean.fileName;
        }
        setTitleText(title);
        setLeftImage(R.mipmap.ic_back, 0, this::onBackClick);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        loadImage();
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
    }
}
