/*
 * Base for fragments hosted by a BaseActivity: onCreateView inflates the subclass's layout id and
 * binds ButterKnife fields, onViewCreated then calls init with that view, and onActivityCreated
 * calls initData. onAttach runs before all of these and keeps the host in mActivity, so init and
 * initData can use it.
 */
package app1.fengchengcaigang.com.myapplication;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * @Package: app1.fengchengcaigang.com.myapplication
 */

public abstract class BaseFragment extends Fragment {
    protected BaseActivity mActivity;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(setLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        init(view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity is not a BaseActivity.
        mActivity = (BaseActivity) context;
    }

    // 初始化布局
    protected abstract void init(View view);

    // 初始化数据
    protected abstract void initData(Bundle savedInstanceState);

    //设置布局
    protected abstract int setLayoutId();


}
