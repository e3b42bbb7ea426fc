/*
 * Shows the "more" settings screen with four on/off switches (sound, auto start, lock service and
 * vibration), each drawn as an on or off image. initView loads the stored SettingData row first
 * and sets each switch image from it. Every click flips the matching flag, swaps the image and
 * writes the whole record back through UserDbClient. The lock service switch also starts or stops
 * the service through KeyguardControl.
 */
package com.ixvozo.lock.ui.more.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ixvozo.ilock.R;
import com.ixvozo.lock.BaseActivity;
import com.ixvozo.lock.db.UserDbClient;
import com.ixvozo.lock.keyguard.KeyguardControl;
import com.ixvozo.lock.keyguard.RequestId;
import com.ixvozo.lock.model.SettingData;

import java.util.List;

/**
 * 更多
 *
 */
public class MoreActivity extends BaseActivity {
    /** 返回 */
    private ImageView topbarleftimg;
    /** 声音*/
    private ImageView sound;
    /** 开关机启动*/
    private ImageView auto_start;
    /** 锁屏服务 */
    private ImageView service_start;
    /** 震动 */
    private ImageView vibration;
    /** 设置信息 */
    private SettingData settingData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = getResources().getString(R.string.more);
        getMidText().setText(text);
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_more;
    }

    @Override
    protected void initView() {
        // initData must run before the switches are set up, because each image choice reads
        // settingData and would hit a null field otherwise.
        initData();
        topbarleftimg = (ImageView) findViewById(R.id.topbarleftimg);
        topbarleftimg.setImageResource(R.drawable.qn_navlight);
        topbarleftimg.setOnClickListener(this);

        sound = (ImageView) findViewById(R.id.sound);
        // Each switch shows qn_on when its flag is true and qn_off when it is false, and onClick
        // keeps the same mapping when it flips a flag.
        if (settingData.isSound()) {
            sound.setImageResource(R.drawable.qn_on);
        } else {
            sound.setImageResource(R.drawable.qn_off);
        }
        sound.setOnClickListener(this);

        auto_start = (ImageView) findViewById(R.id.auto_start);
        if (settingData.isAuto_start()) {
            auto_start.setImageResource(R.drawable.qn_on);
        } else {
            auto_start.setImageResource(R.drawable.qn_off);
        }
        auto_start.setOnClickListener(this);

        vibration = (ImageView) findViewById(R.id.vibration);
        if (settingData.isVibration()) {
            vibration.setImageResource(R.drawable.qn_on);
        } else {
            vibration.setImageResource(R.drawable.qn_off);
        }
        vibration.setOnClickListener(this);

        service_start = (ImageView) findViewById(R.id.service_start);
        if (settingData.isService_start()) {
            service_start.setImageResource(R.drawable.qn_on);
        } else {
            service_start.setImageResource(R.drawable.qn_off);
        }
        service_start.setOnClickListener(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Assumes the settings table holds at least one row, because an empty result makes get(0)
        // throw. When there are several rows, only the first is used.
        List<SettingData> list = UserDbClient.getInstance(this).select(SettingData.class, null, null);
        settingData = list.get(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each toggle case changes only the in-memory settingData and the icon. Saving happens
        // once, after the switch.
        switch (v.getId()) {
            case R.id.topbarleftimg:
                finish();
                break;
            case R.id.auto_start:
                if (settingData.isAuto_start()) {
                    settingData.setAuto_start(false);
                    auto_start.setImageResource(R.drawable.qn_off);
                } else {
                    settingData.setAuto_start(true);
                    auto_start.setImageResource(R.drawable.qn_on);
                }
                break;
            case R.id.service_start:
                if (settingData.isService_start()) {
                    settingData.setService_start(false);
                    service_start.setImageResource(R.drawable.qn_off);
                    // The lock service switch also calls KeyguardControl at once: off stops the
                    // service, on starts it.
                    KeyguardControl.getInstance().request(RequestId.REQUESTID_STOP_SERVICE, 0, null);
                } else {
                    settingData.setService_start(true);
                    service_start.setImageResource(R.drawable.qn_on);
                    KeyguardControl.getInstance().request(RequestId.REQUESTID_START_SERVICE, 0, null);
                }
                break;
            case R.id.vibration:
                if (settingData.isVibration()) {
                    settingData.setVibration(false);
                    vibration.setImageResource(R.drawable.qn_off);
                } else {
                    settingData.setVibration(true);
                    vibration.setImageResource(R.drawable.qn_on);
                }
                break;
            case R.id.sound:
                if (settingData.isSound()) {
                    settingData.setSound(false);
                    sound.setImageResource(R.drawable.qn_off);
                } else {
                    settingData.setSound(true);
                    sound.setImageResource(R.drawable.qn_on);
                }
                break;
            default:
                break;
        }
        // Runs on every click, including the back arrow and any unmatched view, so the record is
        // rewritten even when nothing changed.
        UserDbClient.getInstance(this).updateModel(settingData, null);
    }
}
