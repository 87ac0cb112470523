/*
 * View binding for the activity_guide_new layout. It inflates or wraps a view tree with a
 * LinearLayout root and keeps typed references to the tv_jump and tv_start TextViews. Both inflate
 * overloads end in bind, which looks up each required child and throws if one is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.valvatec.album.R;

public final class GuideBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvStart;

  private GuideBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView tvJump, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.container = container;
    this.tvJump = tvJump;
    this.tvStart = tvStart;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false and then calling addView applies the parent's layout
    // params but returns the inflated root instead of the parent.
    View root = inflater.inflate(R.layout.activity_guide_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends each failed lookup to one error path, where id names the missing
    // view.
    missingId: {
      // The root itself serves as container, so container and getRoot return the same view.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_jump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      return new GuideBinding((LinearLayout) rootView, container, tvJump, tvStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
