/*
 * Exposes a ConstraintLayout root through a public field that callers assign; getRoot returns
 * whatever was last stored.
 */
package cn.quatevo.yunnian.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutMultiViewEmptyBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
