/*
 * Plays a single video whose path and title arrive as Intent extras set by start. The title bar
 * shows the file name with a back arrow that finishes, and the player is released when the
 * activity is destroyed.
 */
package com.valvatec.album.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.jzvd.JZUtils;

import com.valvatec.album.R;
import com.valvatec.album.ui.base.BaseActivity;
import com.valvatec.album.widget.VideoPlayer;

public class VideoPlayActivity extends BaseActivity {

    private String fileName = "";
    private String filePath = "";
    private VideoPlayer videoPlayer;

    public static void start(BaseActivity activity, String fileName, String filePath) {
        activity.startActivity(new Intent(activity, VideoPlayActivity.class).putExtra("fileName", fileName).putExtra("filePath", filePath));
    }

    @Override
    public void setupTitleBar() {
        this.setTitleText(fileName);
        this.setLeftImage(R.mipmap.ic_back, View.VISIBLE, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before setContentView because BaseActivity calls setupTitleBar from
        // inside it, and setupTitleBar shows fileName.
        fileName = getIntent().getStringExtra("fileName");
        filePath = getIntent().getStringExtra("filePath");
        setContentView(R.layout.activity_video_play);
        initPlayer();
    }

    private void initPlayer(){
        videoPlayer = findViewById(R.id.videoView);
        // Progress and time are reset and JZUtils' saved progress is cleared before setUp and
        // startVideo run.
        videoPlayer.resetProgressAndTime();
        JZUtils.clearSavedProgress(this, null);
        videoPlayer.setUp(filePath, fileName, 0);
        videoPlayer.startVideo();
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy before onCreate reached initPlayer; release runs before
        // the superclass teardown.
        if(videoPlayer != null){
            videoPlayer.release();
        }
        super.onDestroy();
    }

}
