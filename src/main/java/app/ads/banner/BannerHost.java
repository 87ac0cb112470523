package app.ads.banner;

import android.view.View;
import android.view.ViewGroup;

/**
 * 横幅广告事件回调接口
 */
public interface BannerHost {
    /**
     * 横幅广告显示回调
     */
    void onShow();

    /**
     * 横幅广告加载超时回调
     */
    void onTimeout();

    /**
     * 横幅广告关闭回调
     */
    void onClose();

    /**
     * Returns the container the banner view is added to.
     */
    ViewGroup getContainer(View adContainer);
}
