/*
 * Builds a SummaryFragment binding, resolving Resources from source first because that binding
 * reads an integer resource into the fragment while it binds.
 */
package lanviria.ui.sell;

import android.content.Context;
import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SummaryFragment_ViewBinder implements ViewBinder<SummaryFragment> {
  @Override public Unbinder bind(Finder finder, SummaryFragment target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    return new SummaryFragment_ViewBinding<>(target, finder, source, res);
  }
}
