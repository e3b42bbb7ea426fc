/*
 * Settings screen for the tap (finger) lock style. It shows the stored count, opens CountSetting
 * to change it, and opens LockActivity with the extra "fromsetting" set to true for a preview. The
 * count label is filled from the first SettingData row when the view is built. Later it is
 * refreshed from COUNT_CHANGE events on the EVENTBUS_COMMON bus, which the activity joins in
 * onCreate and leaves in onDestroy.
 */
package com.ixvozo.lock.ui.style.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvozo.ilock.R;
import com.ixvozo.lock.BaseActivity;
import com.ixvozo.lock.db.UserDbClient;
import com.ixvozo.lock.event.EventBus;
import com.ixvozo.lock.model.SettingData;
import com.ixvozo.lock.ui.event.BroadCastEvent;
import com.ixvozo.lock.ui.lock.activity.LockActivity;
import com.squareup.otto.Subscribe;
import com.squareup.otto.ThreadEnforcer;

import java.util.HashMap;
import java.util.List;

/**
 * 点击类型锁屏样式设置
 *
 */
public class FingerprintSetting extends BaseActivity {
    /** 返回 */
    private ImageView topbarleftimg;
    /** 指纹个数 */
    private LinearLayout finger_count;
    /** 预览 */
    private LinearLayout preview_finger;
    /** 指纹数 */
    private TextView finger_count_text;
    /** 设置信息 */
    private SettingData settingData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = getResources().getString(R.string.fingerprint);
        getMidText().setText(text);

        // This registration pairs with the unregister in onDestroy. The MAIN enforcer requires
        // register, unregister and posts to happen on the main thread.
        EventBus.getEventBus(BroadCastEvent.EVENTBUS_COMMON, ThreadEnforcer.MAIN).register(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_fingerprint_setting;
    }

    @Override
    protected void initView() {
        initData();
        topbarleftimg = (ImageView) findViewById(R.id.topbarleftimg);
        topbarleftimg.setImageResource(R.drawable.qn_navlight);
        topbarleftimg.setOnClickListener(this);
        finger_count = (LinearLayout) findViewById(R.id.finger_count);
        finger_count.setOnClickListener(this);
        preview_finger = (LinearLayout) findViewById(R.id.preview_finger);
        preview_finger.setOnClickListener(this);

        finger_count_text = (TextView) findViewById(R.id.finger_count_text);
        // Appending "" turns the numeric count into text for the label.
        finger_count_text.setText(settingData.getCount() + "");
    }

    private void initData() {
        // Like the other settings screens, this needs at least one settings row, because get(0)
        // throws when there is none.
        List<SettingData> list = UserDbClient.getInstance(this).select(SettingData.class, null, null);
        settingData = list.get(0);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.topbarleftimg:
                finish();
                break;
            case R.id.finger_count:
                intent.setClass(FingerprintSetting.this, CountSetting.class);
                startActivity(intent);
                break;
            case R.id.preview_finger:
                intent.setClass(FingerprintSetting.this, LockActivity.class);
                intent.putExtra("fromsetting", true);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getEventBus(BroadCastEvent.EVENTBUS_COMMON, ThreadEnforcer.MAIN).unregister(this);
    }

    @Subscribe
    public void onCountChangeEvent(HashMap<String, String> params) {
        String event = params.get("event");
        if (BroadCastEvent.COUNT_CHANGE.equals(event)) {//改变了指纹个数
            String count = params.get("count");
            finger_count_text.setText(count);
        }
    }
}
