/*
 * Tracks whether a view is expanded plus an id hint, saves both into a Bundle and restores them.
 * When the restored state is expanded, it asks a CoordinatorLayout parent to recheck the views
 * that depend on this one.
 */
package expandable;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** Keeps the expanded state of a widget and lets its CoordinatorLayout parent know about changes. */
public final class ExpandableWidgetHelper {

  @NonNull public final View view;
  public boolean expanded = false;
  @IdRes public int expandedComponentIdHint = 0;

  /**
   * The argument is cast to View, so at run time it must be a View subclass or a
   * ClassCastException is thrown.
   */
  public ExpandableWidgetHelper(LayoutBackdrop view) {
    this.view = (View) view;
  }

  public final void dispatchDependentViews() {
    // Views that are not inside a CoordinatorLayout get no notification.
    ViewParent parent = view.getParent();
    if (parent instanceof CoordinatorLayout) {
      ((CoordinatorLayout) parent).dispatchDependentViewsChanged(view);
    }
  }

  @IdRes
  public int getExpandedComponentIdHint() {
    return expandedComponentIdHint;
  }

  public boolean isExpanded() {
    return expanded;
  }

  public void restoreState(@NonNull Bundle in) {
    // Missing keys fall back to collapsed and hint 0.
    expanded = in.getBoolean("expanded", false);
    expandedComponentIdHint = in.getInt("expandedComponentIdHint", 0);

    // When restored as expanded, ask the parent to dispatch the dependent views again.
    if (expanded) {
      dispatchDependentViews();
    }
  }

  @NonNull
  public Bundle saveState() {
    // The keys written here must match the ones restoreState reads.
    Bundle bundle = new Bundle();
    bundle.putBoolean("expanded", expanded);
    bundle.putInt("expandedComponentIdHint", expandedComponentIdHint);
    return bundle;
  }

  public void setExpandedComponentIdHint(@IdRes int id) {
    this.expandedComponentIdHint = id;
  }
}
