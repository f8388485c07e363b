/*
 * Wires LikeActivity's two text views, label layout, background layout and confirm button to their
 * fields, and routes clicks on the button to onViewClicked. unbind clears those fields and the
 * listener, after which this binding cannot be used again.
 */
package com.zy.bvvm.ui.launcher;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zy.bvvm.R;
import com.zy.bvvm.widget.LineBreakLayout;
import com.zy.bvvm.widget.RoundRectLayout;

public class LikeActivity_ViewBinding implements Unbinder {
  private LikeActivity target;

  /**
   * Kept so unbind can remove the click listener, whose closure refers to the activity.
   */
  private View likeBtnTrueView;

  public LikeActivity_ViewBinding(LikeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LikeActivity_ViewBinding(final LikeActivity target, View source) {
    this.target = target;

    View view;
    target.likesTvGenju = Utils.findRequiredViewAsType(source, R.id.likes_tv_genju, "field 'likesTvGenju'", TextView.class);
    target.likesTvTuijian = Utils.findRequiredViewAsType(source, R.id.likes_tv_tuijian, "field 'likesTvTuijian'", TextView.class);
    target.likeLineBreakLayout = Utils.findRequiredViewAsType(source, R.id.like_lineBreakLayout, "field 'likeLineBreakLayout'", LineBreakLayout.class);
    target.likesbg = Utils.findRequiredViewAsType(source, R.id.likesbg, "field 'likesbg'", RoundRectLayout.class);
    // The button is found as a plain View first, so the same object serves as both the field and
    // the click source. The error text names both uses if the id is missing.
    view = Utils.findRequiredView(source, R.id.like_btn_true, "field 'likeBtnTrue' and method 'onViewClicked'");
    target.likeBtnTrue = Utils.castView(view, R.id.like_btn_true, "field 'likeBtnTrue'", Button.class);
    likeBtnTrueView = view;
    // Taps that arrive before the listener re-enables itself on the next main-thread pass are
    // dropped, so quick repeated taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LikeActivity target = this.target;
    // The first unbind sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.likesTvGenju = null;
    target.likesTvTuijian = null;
    target.likeLineBreakLayout = null;
    target.likesbg = null;
    target.likeBtnTrue = null;

    likeBtnTrueView.setOnClickListener(null);
    likeBtnTrueView = null;
  }
}
