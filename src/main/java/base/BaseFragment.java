package base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valvatec.album.ui.base.BaseActivity;

/**
 * A tab page: inflates getLayoutId() and hands the root to initView. The hosting activity is kept
 * from onAttach under the names the pages use for it.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity hostActivity;
    protected Activity activity;
    protected Activity mActivity;
    protected Activity mContext;

    protected abstract int getLayoutId();

    protected abstract void initView(View rootView);

    /** Shows or hides the host activity's loading dialog. */
    protected void showLoading(boolean show) {
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).toggleLoading(show);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        hostActivity = activity = mActivity = mContext = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        initView(rootView);
        return rootView;
    }
}
