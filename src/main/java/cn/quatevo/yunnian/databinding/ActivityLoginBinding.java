/*
 * Binds the login layout: the title bar, the login button and the invite-code field are each found
 * once by id and held in final fields. inflate creates the tree and calls bind. bind resolves the
 * three views in that order and returns a binding only when all of them exist. Otherwise it throws
 * a NullPointerException naming the first absent id.
 */
package cn.quatevo.yunnian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import per.goweii.actionbarex.common.ActionBarCommon;

import cn.quatevo.yunnian.R;

/**
 * Binding of activity_login: the title bar, the invite-code field and the login button.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ActionBarCommon titleBar;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText edtInviteCode;

  /**
   * Takes views that are already resolved and stores them as given. It performs no checks of its
   * own, so callers that skip bind must supply the correct views.
   */
  public ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarCommon titleBar, @NonNull Button btnLogin,
      @NonNull EditText edtInviteCode) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.btnLogin = btnLogin;
    this.edtInviteCode = edtInviteCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The root stays detached and lacks
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first. After a break, id names the view that was not found,
    // and no lookup after it runs.
    int id;
    missingId: {
      id = R.id.abc;
      ActionBarCommon titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.edt_invite_code;
      EditText edtInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (edtInviteCode == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other type makes this cast throw
      // ClassCastException.
      return new ActivityLoginBinding((ConstraintLayout) rootView, titleBar, btnLogin,
          edtInviteCode);
    }
    // Only the first missing id is reported, even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
