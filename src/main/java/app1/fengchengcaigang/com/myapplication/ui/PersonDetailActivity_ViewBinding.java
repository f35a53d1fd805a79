/*
 * Connects a PersonDetailActivity to its layout. The constructor looks up four views by id and
 * stores them in the activity's fields, then gives three more views click listeners that each call
 * the activity's setOnClick with the clicked view. unbind undoes both steps and works once per
 * binding; a second call throws.
 */
package app1.fengchengcaigang.com.myapplication.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app1.fengchengcaigang.com.myapplication.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PersonDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. Null afterwards is how a repeated unbind is detected.
   */
  private PersonDetailActivity target;

  /**
   * These three click views are kept only so unbind can detach their listeners; the activity has
   * no field for them.
   */
  private View topImgView;
  private View rlItem1View;
  private View submitView;

  @UiThread
  public PersonDetailActivity_ViewBinding(PersonDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonDetailActivity_ViewBinding(final PersonDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTextview = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'mTopTextview'", TextView.class);
    target.mFavicon = Utils.findRequiredViewAsType(source, R.id.im_favicon, "field 'mFavicon'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_img, "method 'setOnClick'");
    topImgView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs. All three views
    // share the one setOnClick handler, which has to tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_item1, "method 'setOnClick'");
    rlItem1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'setOnClick'");
    submitView = view;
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
    PersonDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so any later unbind fails at the check above.
    this.target = null;

    target.mTopTextview = null;
    target.mFavicon = null;
    target.nickname = null;
    target.phone = null;

    topImgView.setOnClickListener(null);
    topImgView = null;
    rlItem1View.setOnClickListener(null);
    rlItem1View = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
