/*
 * Backs a gallery grid with a fixed four cells for the listing composer. Cells inside the image
 * list show thumbnails that can be dragged, tapped to become the first image, or removed. Cells
 * past the end show an empty slot whose tap asks the listener to take a picture. The items list is
 * the shared state, edited by add, remove, swapMainImage, drag moves and replaceOrSetMainImage.
 * When the first image changes, most of these paths report the new one, or null, through
 * onNewHeaderImage.
 */
package lanviria.ui.sell;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.mypopsy.android.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import lanviria.app.App;
import lanviria.models.core.Image;
import lanviria.util.FileUtil;
import lanviria.util.Objects;
import lanviria.view.DragAndDropRecyclerView;
import lanviria.widget.AspectLockedFrameLayout;
import lanviria.widget.BetterImageView;

class GalleryAdapter extends DragAndDropRecyclerView.Adapter<GalleryAdapter.ThumbnailViewHolder> {

  interface Listener {
    void onNewHeaderImage(Image image);

    void onTakePictureClick();
  }

  private final Listener listener;
  /**
   * This sentinel is what getItem returns for empty cells, and add and remove reject it by
   * identity.
   */
  private final Image placeholder = Image.builder().url("").build();
  private List<Image> items = new ArrayList<>();

  GalleryAdapter(Listener listener) {
    this.listener = listener;
    setHasStableIds(true);
  }

  /**
   * The given list is adopted as is, so later add, remove and drag edits change the caller's list.
   */
  void swap(List<Image> images) {
    if (items != images) {
      items = images;
    }
    notifyDataSetChanged();
  }

  void addAll(Collection<? extends Image> images) {
    if (images != null) {
      for (final Image image : images) {
        add(image);
      }
    }
  }

  /**
   * When four images are already held, a new one is silently dropped. The first image added to an
   * empty list is reported as the header.
   */
  void add(Image image) {
    if (image == placeholder)
      throw new IllegalArgumentException();

    if (items.size() == 4) {
      return;
    }

    items.add(image);

    if (items.size() == 1) {
      listener.onNewHeaderImage(image);
    }

    // This trims a list that was already over four, which swap allows. For example, 5 items plus
    // one makes 6, which is cut back to the first 4, so the new image is lost.
    while (items.size() > 4) {
      items.remove(items.size() - 1);
    }

    notifyDataSetChanged();
  }

  /**
   * The first image equal to the one in this cell is removed. If the list becomes empty, the
   * header is cleared with null; if cell 0 was removed, the new first image becomes the header.
   */
  public void remove(int position) {
    final Image image = getItem(position);

    if (image == placeholder)
      throw new IllegalArgumentException();

    items.remove(image);

    if (items.isEmpty()) {
      listener.onNewHeaderImage(null);
    } else if (position == 0) {
      listener.onNewHeaderImage(items.get(0));
    }

    if (image.filename().startsWith("file://")) {
      //noinspection ResultOfMethodCallIgnored
      FileUtil.deleteQuietly(new File(image.filename().substring(7)));
    } else if (image.filename().startsWith("content://")) {
      App.getContext().getContentResolver().delete(Uri.parse(image.filename()), null, null);
    }

    notifyDataSetChanged();
  }

  private void swapMainImage(int position) {
    // Exchanges the tapped thumbnail with the first one. For example, tapping position 2 swaps
    // items 0 and 2, and the new first image is reported as the header.
    Collections.swap(items, 0, position);
    notifyDataSetChanged();
    final Image first = items.get(0);
    listener.onNewHeaderImage(first);
  }

  @Override
  public long getItemId(int position) {
    // Empty cells take their id from a hash of their position, and filled cells from their image
    // path's hash, which keeps ids stable as setHasStableIds requires.
    if (!lanviria.util.Collections.within(items, position))
      return Objects.hash(position);

    return items.get(position)
            .getImagePath()
            .hashCode();
  }

  @Override
  public ThumbnailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The view type is itself the layout resource id, so it is inflated directly.
    final View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
    ThumbnailViewHolder holder = new ThumbnailViewHolder(view);

    if (viewType != R.layout.listitem_sell_gallery_thumbnail) {
      holder.content.setOnClickListener(v -> listener.onTakePictureClick());
    } else {
      // The position is read when the click happens, because a drag may have moved the holder
      // since it was created.
      holder.content.setOnClickListener(v -> swapMainImage(holder.getAdapterPosition()));
      holder.removeButton.setOnClickListener(v -> remove(holder.getAdapterPosition()));
    }

    return holder;
  }

  public Image getItem(int position) {
    return lanviria.util.Collections.get(items, position, placeholder);
  }

  @Override
  public void onBindViewHolder(ThumbnailViewHolder holder, int position) {
    final Image image = getItem(position);

    final int flags = holder.getDragStateFlags();
    // highest bit: drag state was updated
    if ((flags & 0x80000000) != 0) {
      final boolean isDragging = (flags & 2) != 0;
      final boolean isDraggingAny = (flags & 1) != 0;

      if (!isDragging && !isDraggingAny && position == 0) {
        listener.onNewHeaderImage(image);
      }
    }

    holder.bind(image);
  }

  @Override
  public int getItemViewType(int position) {
    if (!lanviria.util.Collections.within(items, position)) {
      return R.layout.listitem_sell_gallery_thumbnail_empty;
    }

    return R.layout.listitem_sell_gallery_thumbnail;
  }

  @Override
  public int getItemCount() {
    // There are always four cells whatever the item count, and getItemViewType tells filled cells
    // from empty ones.
    return 4;
  }

  // R V drag n drop stuff

  @Override
  public boolean onCheckCanStartDrag(ThumbnailViewHolder holder, int position, int x, int y) {
    // Only filled thumbnails can start a drag.
    return getItemViewType(position) == R.layout.listitem_sell_gallery_thumbnail;
  }

  @Override
  public ItemDraggableRange onGetItemDraggableRange(ThumbnailViewHolder holder, int position) {
    // Drops are limited to filled positions 0 through size-1.
    return new ItemDraggableRange(0, items.size() - 1);
  }

  @Override
  public void onItemDragStarted(int position) {

  }

  @Override
  public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
  }

  @Override
  public void onMoveItem(int fromPosition, int toPosition) {
    if (fromPosition == toPosition)
      return;

    // The item is removed and then reinserted, which shifts the ones between. For example, moving
    // 0 to 2 in [A,B,C] gives [B,C,A].
    items.add(toPosition, items.remove(fromPosition));
  }

  @Override
  public boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
    return true;
  }

  /**
   * The first image is replaced, or inserted when the list is empty. Only cell 0 is refreshed, and
   * the listener is not notified.
   */
  void replaceOrSetMainImage(Image image) {
    if (!items.isEmpty()) {
      items.remove(0);
    }
    items.add(0, image);
    notifyItemChanged(0);
  }

  class ThumbnailViewHolder extends DragAndDropRecyclerView.ViewHolder {

    AspectLockedFrameLayout content;

    BetterImageView imageView;

    ImageButton removeButton;

    ThumbnailViewHolder(View itemView) {
      super(itemView);
      content = (AspectLockedFrameLayout) itemView.findViewById(R.id.content);
      imageView = (BetterImageView) itemView.findViewById(androidx.appcompat.R.id.image);
      removeButton = (ImageButton) itemView.findViewById(R.id.btn_remove);
    }

    public void bind(Image image) {
      // imageView is null-checked because it may be missing from the inflated layout.
      if (imageView != null) {
        imageView.setImageURI(image.getImagePath(), image.color());
      }
    }
  }
}
