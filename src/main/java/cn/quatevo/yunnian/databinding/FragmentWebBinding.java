/*
 * Binds the ConstraintLayout root of fragment_web to four typed children: a spacer view, a state
 * view, a progress bar and the WebView. inflate builds the tree, and bind resolves the children in
 * a fixed order, throwing with the first missing id. The constructor is private, so bind is the
 * only way to get an instance.
 */
package cn.quatevo.yunnian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kennyc.view.MultiStateView;

import cn.quatevo.yunnian.R;

/**
 * Binding of fragment_web: the page's WebView inside a MultiStateView (error state with a retry
 * button), a thin progress bar above it and the space kept under the page while the keyboard is
 * up (keyboardSpace).
 */
public final class FragmentWebBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class under view_keyboard satisfies the lookup, and only
   * View methods are available without a cast.
   */
  @NonNull
  public final View keyboardSpace;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Found by web_view anywhere under the root, whether or not it sits inside multiStateView,
   * because the lookup searches all descendants of the root's children.
   */
  @NonNull
  public final WebView webView;

  private FragmentWebBinding(@NonNull ConstraintLayout rootView, @NonNull View keyboardSpace,
      @NonNull MultiStateView multiStateView, @NonNull ProgressBar progressBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.keyboardSpace = keyboardSpace;
    this.multiStateView = multiStateView;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, which leaves attaching to the addView below. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // First lookup, so a layout lacking view_keyboard is reported even if later views are also
      // missing.
      id = R.id.view_keyboard;
      View keyboardSpace = ViewBindings.findChildViewById(rootView, id);
      if (keyboardSpace == null) {
        break missingId;
      }

      id = R.id.multi_stat_view;
      MultiStateView multiStateView = ViewBindings.findChildViewById(rootView, id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentWebBinding((ConstraintLayout) rootView, keyboardSpace, multiStateView,
          progressBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
