package app.ads;

import com.cloud.hisavana.sdk.data.bean.response.BidInfo;
import com.cloud.hisavana.sdk.o00000OO_2;
import com.cloud.hisavana.sdk.o00O00O_2;

import listener.AdCloseListener;

/**
 * 广告
 */
public class AdController {

    /**
     * Every method below forwards to this adapter, created once in the constructor.
     */
    protected final o00O00O_2 adapter;

    /**
     * Each controller serves one code seat id, fixed for its lifetime.
     */
    public AdController(String codeSeatId) {
        adapter = new o00O00O_2(codeSeatId);
    }


    public void start() {

        adapter.Oooo0o0();
    }

    /**
     * Readiness is read from the adapter each time; nothing is cached here.
     */
    public boolean isReady() {
        return adapter.o0ooOOo();
    }

    public void stop() {
        adapter.Oooooo0();

    }


    public void sendBid(BidInfo bidInfo) {
        if (adapter != null) {
            adapter.oo0o0Oo(bidInfo);
        }
    }

    public void pause() {
        adapter.o0ooOoO();
    }

    /**
     * 设置监听器
     */
    public void setListener(AdCloseListener adCloseListener) {
        o00000OO_2 controller = adapter;
        if (controller == null) return;
        controller.OooOo0O(adCloseListener);
    }
}
