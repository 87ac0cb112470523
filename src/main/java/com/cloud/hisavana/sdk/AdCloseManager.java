/*
 * Keeps one ad as the current close target and wires close buttons to it. registerCloseAd binds
 * the target and shows the button. A click that passes a two-second debounce either closes the ad
 * in place (source 4) or opens PersonalCloseAdActivity with the ad bean and the target's hash
 * code. closeCurrent and closeByHashCode later resolve the weakly held target and dispatch on its
 * runtime type in closeAd. As a singleton it shares the target and lastClickTime across every
 * registered button, so registering a new button replaces the earlier target.
 */
package com.cloud.hisavana.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.cloud.hisavana.sdk.common.activity.PersonalCloseAdActivity;
import com.cloud.hisavana.sdk.common.activity.TAdInterstitialActivity;
import com.cloud.hisavana.sdk.common.bean.TaNativeInfo;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import java.lang.ref.WeakReference;

public class AdCloseManager {

    // 关闭广告对象（使用弱引用避免内存泄漏）
    private WeakReference<Object> closeTargetRef;
    /**
     * Time of the last accepted close click in epoch milliseconds. It is shared by all buttons and
     * is updated only when a click passes the debounce.
     */
    private long lastClickTime = 0L;

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class, and JVM class
     * initialisation makes that happen once.
     */
    public static class InstanceHolder {
        public static final AdCloseManager INSTANCE = new AdCloseManager();
    }

    public static AdCloseManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void clear() {
        if (closeTargetRef != null) {
            closeTargetRef = null;
        }
        if (nativeInfoRef != null) {
            nativeInfoRef = null;
        }
    }

    // Native专用：存储NativeInfo
    private WeakReference<TaNativeInfo> nativeInfoRef;

    public void closeCurrent() {
        // Does nothing when no target is bound, after clear(), or once the target has been garbage
        // collected.
        if (closeTargetRef == null) return;
        Object target = closeTargetRef.get();
        if (target == null) return;

        closeAd(target);
    }

    public void closeByHashCode(int targetHash) {
        if (closeTargetRef == null) return;
        Object target = closeTargetRef.get();
        // Closes only when the live target's hashCode equals targetHash, such as the
        // close_hash_code value startCloseActivity stored. A hash from a target that has since
        // been replaced does nothing.
        if (target == null || target.hashCode() != targetHash) return;

        closeAd(target);
    }

    /**
     * 关闭广告
     */
    private void closeAd(Object target) {
        if (target == null) return;

        if (target instanceof SplashAd) {
            ((SplashAd) target).closeAd();
        } else if (target instanceof com.cloud.hisavana.sdk.BannerAdLoader) {
            ((com.cloud.hisavana.sdk.BannerAdLoader) target).bindBannerView();
        } else if (target instanceof com.cloud.hisavana.sdk.NativeAdLoader) {
            // A native loader is closed only when a TaNativeInfo is held in nativeInfoRef;
            // otherwise the call does nothing.
            if (nativeInfoRef != null) {
                TaNativeInfo nativeInfo = nativeInfoRef.get();
                if (nativeInfo == null) return;
                ((com.cloud.hisavana.sdk.NativeAdLoader) target).closeNativeAd(nativeInfo);
            }
        } else if (target instanceof TAdInterstitialActivity) {
            ((TAdInterstitialActivity) target).closeAd();
        }
    }

    /**
     * 通用方法：绑定关闭目标对象
     *
     * @param target 需要管理的广告对象
     */
    public void setCloseTarget(Object target) {
        // Replaces any earlier target. The weak reference lets the ad be collected even if clear()
        // is never called.
        closeTargetRef = new WeakReference<>(target);
    }


    /**
     * 注册关闭按钮
     */
    public void registerCloseAd(final Context context, ImageView ivClose, final Object target, final AdsDTO dto, final int iconRes) {
        if (ivClose == null || dto == null) return;
        AdsSdkSingleton.getInstance2().debug("ssp","AdCloseManager -------> registerCloseAd ---- >");
        if (iconRes > 0) {
            ivClose.setImageResource(iconRes);
        }
        setCloseTarget(target);
        ivClose.setVisibility(View.VISIBLE);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdsSdkSingleton.getInstance2().debug("ssp","registerCloseAd ---- >  " + target);
                long currentTime = System.currentTimeMillis();
                // Example: with the last accepted click at 10000 ms and this one at 11500 ms, the
                // gap is 1500 < 2000, so the click is ignored and lastClickTime stays 10000.
                if (currentTime - lastClickTime < 2000) { // 2000毫秒=2秒
                    AdsSdkSingleton.getInstance2().debug("ssp","registerCloseAd ---- > interval time not reached");
                    return;
                }
                lastClickTime = currentTime; // 更新最后点击时间

                if (target == null) return;

                // Source 4 closes in place. Any other source goes through the close activity, and
                // a splash countdown is paused only if that activity was actually started.
                if (dto.getSource() == 4) {
                    closeAd(target);
                } else {
                    boolean isSuc = startCloseActivity(context, target, dto);
                    if (isSuc && target instanceof SplashAd) {
                        ((SplashAd) target).getCountTimeView().pause();
                    }
                }

            }
        });
    }

    public boolean startCloseActivity(Context context, Object target, AdsDTO dto) {
        if (dto != null) {
            Intent i = new Intent(context, PersonalCloseAdActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("tag_ad_bean", dto);
            // A null target is sent as hash 0.
            bundle.putInt("close_hash_code", target != null ? target.hashCode() : 0);
            i.putExtras(bundle);
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK,
            // otherwise Android throws at startActivity. The method returns false only when dto is
            // null.
            if (!(context instanceof Activity)) {
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(i);
            return true;
        }
        return false;
    }

}
