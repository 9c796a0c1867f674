/*
 * Sets SummaryFragment.titleMaxLength from an integer resource while binding, which
 * WizardSellBaseFragment.onViewCreated triggers before the title length filter reads it.
 */
package lanviria.ui.sell;

import android.content.res.Resources;

import butterknife.internal.Finder;

import com.mypopsy.android.R;

public class SummaryFragment_ViewBinding<T extends SummaryFragment> extends WizardSellBaseFragment_ViewBinding<T> {
  public SummaryFragment_ViewBinding(T target, Finder finder, Object source, Resources res) {
    super(target, finder, source);

    target.titleMaxLength = res.getInteger(R.integer.review_title_length_max);
  }
}
