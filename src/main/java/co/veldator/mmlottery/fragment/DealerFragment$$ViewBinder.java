/*
 * Binds the list_files ListView of DealerFragment and sends each item tap to download with the
 * tapped position.
 */
package co.veldator.mmlottery.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import co.veldator.mmlottery.R;

public class DealerFragment$$ViewBinder<T extends co.veldator.mmlottery.fragment.DealerFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_files, "field 'listFiles' and method 'download'");
    target.listFiles = finder.castView(view, R.id.list_files, "field 'listFiles'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // p2 is the tapped row's position, used as the index into the fragment's files.
        target.download(p2);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.listFiles = null;
  }
}
