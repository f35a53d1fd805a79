/*
 * Connects SearchActivity to its layout for Butter Knife. The constructor finds every required
 * view by ID and assigns it to the activity's fields. query, ll_name, ll_type and ll_maker are
 * each both a field and a click target whose debouncing listener calls setOnClick; the other views
 * are fields only. unbind nulls the eleven fields, detaches the four listeners and drops the
 * target, and a second call throws.
 */
package app1.fengchengcaigang.com.myapplication.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app1.fengchengcaigang.com.myapplication.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which uses it to refuse a second call.
   */
  private SearchActivity target;

  private View queryView;
  private View llNameView;
  private View llTypeView;
  private View llMakerView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    // The query box is a field and also routes taps to setOnClick, which shows the keyboard once
    // filters are loaded.
    View view = Utils.findRequiredView(source, R.id.query, "field 'query' and method 'setOnClick'");
    target.query = Utils.castView(view, R.id.query, "field 'query'", EditText.class);
    queryView = view;
    // The debouncing listener drops a tap that comes right after another, so one quick double tap
    // reaches setOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // No click listener is bound here; the activity sets itself as the item-click listener in
    // initData.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    // Bound only as a field; the activity attaches its refresh and load-more listeners in
    // initView.
    target.mSwipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipyrefreshlayout, "field 'mSwipyRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_name, "field 'llName' and method 'setOnClick'");
    target.llName = Utils.castView(view, R.id.ll_name, "field 'llName'", LinearLayout.class);
    llNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // mName, mType and mMaker are fields only; onValueSelected writes the chosen filter text into
    // them.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'setOnClick'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
    llTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_maker, "field 'llMaker' and method 'setOnClick'");
    // The field llMaker is bound to R.id.ll_maker and kept as llMakerView.
    target.llMaker = Utils.castView(view, R.id.ll_maker, "field 'llMaker'", LinearLayout.class);
    llMakerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    target.mMaker = Utils.findRequiredViewAsType(source, R.id.maker, "field 'mMaker'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // The field name differs from its ID, R.id.loading; goSearch and failed toggle its visibility.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Guards against a second unbind; target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.query = null;
    target.listView = null;
    target.mSwipyRefreshLayout = null;
    target.llName = null;
    target.mName = null;
    target.llType = null;
    target.mType = null;
    target.llMaker = null;
    target.mMaker = null;
    target.tvNoData = null;
    target.progressBar = null;

    // Detaching the four listeners stops these views from calling into the unbound activity.
    queryView.setOnClickListener(null);
    queryView = null;
    llNameView.setOnClickListener(null);
    llNameView = null;
    llTypeView.setOnClickListener(null);
    llTypeView = null;
    llMakerView.setOnClickListener(null);
    llMakerView = null;
  }
}
