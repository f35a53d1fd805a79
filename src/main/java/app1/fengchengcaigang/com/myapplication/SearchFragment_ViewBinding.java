/*
 * Wires SearchFragment to its layout: the constructor looks up each required view in source,
 * stores it in the fragment's field and attaches debounced click listeners that forward to
 * setOnClick or setClick. The six clickable views are kept so unbind can detach their listeners,
 * and unbind clears every field it set. After one unbind the binding is spent, and a second call
 * throws.
 */
package app1.fengchengcaigang.com.myapplication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a repeated call.
   */
  private SearchFragment target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View view2131230892;

  private View view2131230893;

  private View view2131230891;

  private View view2131230874;

  private View view2131230943;

  private View view2131230953;

  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from source or the view has a different type,
    // so the fragment never sees a null field here.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.mSwipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipyrefreshlayout, "field 'mSwipyRefreshLayout'", SmartRefreshLayout.class);
    // The same view serves as the llName field and as a click source; castView checks its type
    // after the shared lookup.
    view = Utils.findRequiredView(source, R.id.ll_name, "field 'llName' and method 'setOnClick'");
    target.llName = Utils.castView(view, R.id.ll_name, "field 'llName'", LinearLayout.class);
    view2131230892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'setOnClick'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
    view2131230893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_maker, "field 'llMaker' and method 'setOnClick'");
    target.llMaker = Utils.castView(view, R.id.ll_maker, "field 'llMaker'", LinearLayout.class);
    view2131230891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    target.mMaker = Utils.findRequiredViewAsType(source, R.id.maker, "field 'mMaker'", TextView.class);
    target.tvNowSearch = Utils.findRequiredViewAsType(source, R.id.tv_now_search, "field 'tvNowSearch'", TextView.class);
    // Bound as plain View, so no type check is made.
    target.leftMarker = Utils.findRequiredView(source, R.id.left_marker, "field 'leftMarker'");
    target.tvPromotionSearch = Utils.findRequiredViewAsType(source, R.id.tv_promotion_search, "field 'tvPromotionSearch'", TextView.class);
    target.rightMarker = Utils.findRequiredView(source, R.id.right_marker, "field 'rightMarker'");
    target.llFilter = Utils.findRequiredView(source, R.id.ll_filter, "field 'llFilter'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading, "field 'progressBar'", ProgressBar.class);
    // The query view gets only a click listener and no fragment field.
    view = Utils.findRequiredView(source, R.id.query, "method 'setClick'");
    view2131230943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // Both tabs go to setOnClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.left_tab, "method 'setOnClick'");
    view2131230874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_tab, "method 'setOnClick'");
    view2131230953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.mSwipyRefreshLayout = null;
    target.llName = null;
    target.mName = null;
    target.llType = null;
    target.mType = null;
    target.llMaker = null;
    target.mMaker = null;
    target.tvNowSearch = null;
    target.leftMarker = null;
    target.tvPromotionSearch = null;
    target.rightMarker = null;
    target.llFilter = null;
    target.progressBar = null;

    // Removing the listeners stops these views from keeping a reference to the fragment through
    // the anonymous classes.
    view2131230892.setOnClickListener(null);
    view2131230892 = null;
    view2131230893.setOnClickListener(null);
    view2131230893 = null;
    view2131230891.setOnClickListener(null);
    view2131230891 = null;
    view2131230943.setOnClickListener(null);
    view2131230943 = null;
    view2131230874.setOnClickListener(null);
    view2131230874 = null;
    view2131230953.setOnClickListener(null);
    view2131230953 = null;
  }
}
