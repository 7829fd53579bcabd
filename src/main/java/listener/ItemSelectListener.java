package listener;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 单选监听：点击的条目设为选中，上一个取消选中，position 为选中的位置
 */
public abstract class ItemSelectListener extends ItemClickListener {
    protected int position = -1;
    private View selectedView;

    public ItemSelectListener(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder vh) {
        onItemSelected(vh);
    }

    public void onItemSelected(RecyclerView.ViewHolder vh) {
        if (selectedView != null) {
            selectedView.setSelected(false);
        }
        selectedView = vh.itemView;
        selectedView.setSelected(true);
        position = vh.getAdapterPosition();
    }
}
