/*
 * Collects a new numeric password on NumLockPanel, asks for it twice and saves it only when both
 * entries match. The "spacenum" extra picks which of two PrivacySettings password slots, 0 or 1,
 * is written, and an entry equal to the other slot's password is refused. After saving, a
 * task-root instance opens HomeActivity. Otherwise it posts 4 on RxBus and finishes, first setting
 * Flags.enabled when the "isToOpenVip" privacy flag is on.
 */
package com.valvatec.album.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.OooOOO0_2;

import com.valvatec.album.R;
import com.valvatec.album.ui.base.BaseActivity;
import com.valvatec.album.widget.NumLockPanel;

import app.event.RxBus;
import app.event.Flags;

import app.util3.AppUtils;

import app.privacy.data.PrivacySettings;
import app.privacy.data.PrefsHelper;

public class SetPasswordActivity extends AppCompatActivity {

    private NumLockPanel numLockPanel;
    private TextView lockTipView;
    /**
     * Counts accepted entries: 0 before any, 1 after the first, 2 during confirmation; a mismatch
     * drops it back to 1.
     */
    private int inputCount = 0;
    private String firstPassword = "";
    /**
     * Password slot to write; only the values 0 and 1 get the cross-slot check in inputFinish.
     */
    private int spaceNum = 0;
    /**
     * When false, the cancel key is hidden, the prompt asks to set a password, and back from a
     * task-root instance does not open HomeActivity.
     */
    private Boolean showCancel = true;
    private SetPasswordActivity activity;


    private OooOOO0_2 delegate;

    @Override
    public AppCompatDelegate getDelegate() {
        // Wraps the default delegate in OooOOO0_2 on the first call and returns that same instance
        // on every later call.
        if (delegate == null) {
            delegate = new OooOOO0_2(super.getDelegate());
        }
        return delegate;
    }

    @Override
    public void onBackPressed() {
        // The default super handling is not called, so back only finishes; HomeActivity is started
        // first only when this is the task's root activity and cancelling is allowed.
        if (isTaskRoot() && showCancel) {
            AppUtils.startActivity(activity, HomeActivity.class);
        }
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setpassword);
        activity = SetPasswordActivity.this;
        AppUtils.setTransparentStatusBar(this);
        setupLockPanel();
    }

    public static void start(BaseActivity activity, int spaceNum) {
        // Sets only "spacenum"; "isShowCancel" is absent, so screens opened here keep the default
        // true.
        activity.startActivity(new Intent(activity, SetPasswordActivity.class).putExtra("spacenum", spaceNum));
    }

    private void setupLockPanel() {
        spaceNum = getIntent().getIntExtra("spacenum", 0);
        showCancel = getIntent().getBooleanExtra("isShowCancel", true);
        lockTipView = (TextView) findViewById(R.id.tv_lock);
        numLockPanel = (NumLockPanel) findViewById(R.id.num_lock);
        if(!showCancel){
            lockTipView.setText(getResources().getString(R.string.please_set_password));
            numLockPanel.hintCancel(View.GONE);
        }else{
            lockTipView.setText(getResources().getString(R.string.please_input_password));
        }
        numLockPanel.setInputListener(new NumLockPanel.InputListener() {

            @Override
            public void onCancel() {
                onBackPressed();
            }

            @Override
            public void inputFinish(String passwordStr) {
                // Refuses an entry equal to the other slot's password, e.g. slot 0 holds "1234"
                // and "1234" is typed while setting slot 1; inputCount is left alone, so the user
                // stays at the same step. This check also runs on the confirmation entry.
                if (spaceNum == 1 && PrivacySettings.getPassword(activity, 0).equals(passwordStr))  {
                    Toast.makeText(activity, SetPasswordActivity.this.getString(R.string.password_tip_1), Toast.LENGTH_SHORT).show();
                    numLockPanel.resetResult();
                    return;
                }
                if (spaceNum == 0 && PrivacySettings.getPassword(activity, 1).equals(passwordStr))  {
                    Toast.makeText(activity, SetPasswordActivity.this.getString(R.string.password_tip_2), Toast.LENGTH_SHORT).show();
                    numLockPanel.resetResult();
                    return;
                }

                inputCount ++;
                if (inputCount == 1){
                    firstPassword = passwordStr;
                    numLockPanel.resetResult();
                    lockTipView.setText(getResources().getString(R.string.please_sure_password));
                }else if(inputCount == 2){
                    // On a mismatch firstPassword is kept and inputCount returns to 1, so the next
                    // entry is again compared with the first: "1111", then "2222" (error), then
                    // "1111" saves "1111".
                    if (passwordStr.equals(firstPassword)) {
                        PrivacySettings.setPassword(activity, passwordStr, spaceNum);
                        PrivacySettings.setLauncherChecked(activity, true);
                        // With no activity below in the task, HomeActivity is opened; otherwise
                        // the code posts 4 on RxBus and finishes back to the activity below.
                        if (isTaskRoot()){
                            AppUtils.startActivity(activity, HomeActivity.class);
                            finish();
                        }else {
                            if (PrefsHelper.getPrivacyBoolean(activity, "isToOpenVip", false)){
                                Flags.enabled = true;
                            }
                            RxBus.getInstance().post(4);
                            finish();
                        }

                    }else {
                        numLockPanel.showErrorStatus();
                        numLockPanel.resetResult();
                        inputCount --;
                        lockTipView.setText(getResources().getString(R.string.please_sure_password));
                    }
                }
            }

        });
    }
}
