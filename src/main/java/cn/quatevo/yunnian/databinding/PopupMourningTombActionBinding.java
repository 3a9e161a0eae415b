/*
 * Binds the LinearLayout root of the action popup to its close label and action list. inflate
 * builds popup_mourning_tomb_action, and bind looks up tv_close and then recycler_view, throwing
 * with the first id not found.
 */
package cn.quatevo.yunnian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.quatevo.yunnian.R;

/**
 * Holds the views of the popup_mourning_tomb_action layout, the action popup: the list of memorial actions and a close label.
 */
public final class PopupMourningTombActionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView closeView;

  /**
   * Found by recycler_view inside this popup only. The same id in other layouts cannot clash,
   * because the lookup is limited to rootView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Public, so a binding can also be built from views obtained elsewhere, skipping the checks in
   * bind.
   */
  public PopupMourningTombActionBinding(@NonNull LinearLayout rootView, @NonNull TextView closeView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMourningTombActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMourningTombActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.popup_mourning_tomb_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMourningTombActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_close;
      TextView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the popup layout's root is not a LinearLayout.
      return new PopupMourningTombActionBinding((LinearLayout) rootView, closeView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
