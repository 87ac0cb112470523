/*
 * Gives subclasses a shared frame of toolbar, title bar and center area, plus a loading dialog.
 * onCreate sets the base layout, which captures the title-bar views and empties the center area,
 * and then builds the dialog. A subclass's own later setContentView call inflates its layout into
 * that center area, installs the toolbar as the action bar with its title hidden, and calls the
 * subclass's setupTitleBar. Subclasses must therefore call super.onCreate before their own
 * setContentView, and the title-bar setters work only once the base layout is in place.
 */
package com.valvatec.album.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.OooOOO0_2;
import androidx.appcompat.widget.Toolbar;

import com.valvatec.album.R;

import dialog.LoadingDialog;

public abstract class BaseActivity extends AppCompatActivity {

    private LinearLayout centerLayout = null;
    private RelativeLayout titleBar;
    private TextView titleView;
    private ImageView titleImageView;
    private ImageView headImageView;
    private ImageView leftImageView;
    private ImageView rightImageView;
    private TextView rightTextView;
    private Toolbar toolbar;


    /**
     * Called from setContentView each time a non-base layout is added, so the subclass's views
     * already exist when it runs.
     */
    public abstract void setupTitleBar();

    private LoadingDialog loadingDialog;

    /**
     * The dialog can be cancelled by back but not by a touch outside, and its default message
     * comes from a string resource. This runs in onCreate and must come before showLoading and
     * toggleLoading, which use loadingDialog without a null check.
     */
    private void createLoadingDialog() {
        LoadingDialog.Builder builder = new LoadingDialog.Builder(this);
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(false);
        builder.setMessage(getString(R.string.zhixingzhong));
        builder.setLoading(true);
        loadingDialog = builder.create();
    }

    /**
     * Shows the dialog with the message when it is hidden; otherwise only swaps the text of the
     * open dialog.
     */
    public void showLoading(String message) {
        loadingDialog.setCancelable(true);
        if (!loadingDialog.isShowing()) {
            loadingDialog.showMessage(message);
        } else {
            loadingDialog.updateMessage(message);
        }
    }

    public void toggleLoading(boolean visible) {
        loadingDialog.setCancelable(true);
        if (visible) {
            // The check prevents a second show; hiding calls dismiss whether or not the dialog is
            // showing.
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } else {
            loadingDialog.dismiss();
        }
    }

    public void setTitleText(String text) {
        titleView.setText(text);
    }

    @Override
    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setTitleBarColor(int color) {
        if (titleBar == null) {
            return;
        }
        titleBar.setBackgroundColor(getResources().getColor(color));
    }

    public void setRightText(int color, String text, int visibility, View.OnClickListener onClickListener) {
        // Text, color and listener change only for VISIBLE; any other visibility just hides the
        // view and keeps its old content, as in both image setters.
        if (visibility == View.VISIBLE) {
            rightTextView.setText(text);
            rightTextView.setTextColor(getResources().getColor(color));
            rightTextView.setOnClickListener(onClickListener);
        }
        rightTextView.setVisibility(visibility);
    }

    public void setLeftImage(int id, int visibility, View.OnClickListener onClickListener) {
        if (visibility == View.VISIBLE) {
            leftImageView.setImageResource(id);
            leftImageView.setOnClickListener(onClickListener);
        }
        leftImageView.setVisibility(visibility);
    }

    public void setRightImage(int id, int visibility, View.OnClickListener onClickListener) {
        if (visibility == View.VISIBLE) {
            rightImageView.setImageResource(id);
            rightImageView.setOnClickListener(onClickListener);
        }
        rightImageView.setVisibility(visibility);
    }


    public void setToolbarVisible(boolean visibility) {
        if (toolbar == null) {
            return;
        }
        if (visibility) {
            toolbar.setVisibility(View.VISIBLE);
        } else {
            // Hiding uses GONE, so the toolbar also gives up its layout space.
            toolbar.setVisibility(View.GONE);
        }
    }

    private OooOOO0_2 delegate;

    @Override
    public AppCompatDelegate getDelegate() {
        // Created on the first call and reused, so every caller gets the same OooOOO0_2 wrapper
        // around the default delegate.
        if (delegate == null) {
            delegate = new OooOOO0_2(super.getDelegate());
        }
        return delegate;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        createLoadingDialog();
    }

    // 基础布局直接设置，其他布局填充到中间区域
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // The base layout is set directly, its views are captured, and removeAllViews leaves the
        // center empty; any other layout goes into centerLayout, so it must come after the base
        // layout.
        if (R.layout.activity_base == layoutResID) {
            super.setContentView(layoutResID);
            centerLayout = findViewById(R.id.layout_center);

            toolbar = findViewById(R.id.toolbar);
            titleBar = findViewById(R.id.rl_title);
            titleView = findViewById(R.id.toolbar_title);
            titleImageView = findViewById(R.id.img_title);
            headImageView = findViewById(R.id.img_head);

            leftImageView = findViewById(R.id.leftImg);
            rightImageView = findViewById(R.id.rightImg);
            rightTextView = findViewById(R.id.rightText);

            centerLayout.removeAllViews();
        } else {
            // Inflated with no parent, so explicit MATCH_PARENT params make it fill the center
            // area.
            View centerView = LayoutInflater.from(this).inflate(layoutResID, null);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            centerLayout.addView(centerView, layoutParams);
            // Runs for every added layout, so the toolbar is installed again and its title hidden
            // each time.
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
            setupTitleBar();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes an open dialog on destroy; the null check covers a destroy before
        // createLoadingDialog ran.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

}
