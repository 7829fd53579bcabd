/*
 * Renders one row per storage volume, with its name, its total and free space as formatted text, a
 * usage bar, and a check mark on the row whose path equals the selected path. The selection is
 * held in the adapter, and setSelectedPath redraws the list only when the path changes. Rows reuse
 * their child views through a holder kept in the view's tag.
 */
package com.valrira.mchelp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.bean.StorageBean;

import storage.CacheUtils;

import java.util.List;

public class StorageListAdapter extends ArrayAdapter<StorageBean> {
    /**
     * Compared with each item's storage path in getView and in setSelectedPath through equals, so
     * it must never be null.
     */
    private String selectedPath = "none";

    public StorageListAdapter(Context context, List<StorageBean> objects, String selectedPath) {
        super(context, 0, objects);
        this.selectedPath = selectedPath;
    }

    public void setSelectedPath(String selectedPath) {
        // Skipping the refresh when the path is unchanged avoids redrawing every row when nothing
        // changed.
        if (!this.selectedPath.equals(selectedPath)) {
            this.selectedPath = selectedPath;
            notifyDataSetChanged();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StorageViewHolder holder;
        // A new row inflates the layout once and caches its child views in the tag. A recycled row
        // reads that cache back instead of searching the tree again.
        if (convertView == null) {
            holder = new StorageViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_list_storage, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.totalSizeView = (TextView) convertView.findViewById(R.id.tv_TotalSize);
            holder.availableSizeView = (TextView) convertView.findViewById(R.id.tv_AvaliableSize);
            holder.sizeProgressBar = (ProgressBar) convertView.findViewById(R.id.progressBar_size);
            holder.markImage = (ImageView) convertView.findViewById(R.id.image_mark);
            convertView.setTag(holder);
        } else {
            holder = (StorageViewHolder) convertView.getTag();
        }
        StorageBean item = getItem(position);
        holder.nameView.setText(item.getStorageName());
        holder.totalSizeView.setText("总容量：" + CacheUtils.getFormatSize(item.getTotalSize()));
        holder.availableSizeView.setText("可用容量：" + CacheUtils.getFormatSize(item.getAvaSize()));
        if (selectedPath.equals(item.getStoragePath())) {
            holder.markImage.setImageResource(R.drawable.geren_true);
        } else {
            holder.markImage.setImageResource(R.drawable.geren_false);
        }
        // The bar counts whole megabytes so the long byte counts fit the int max and progress,
        // e.g. 68719476736 bytes total gives max 65536, and 16384 MB free leaves progress 49152.
        long totalSize = item.getTotalSize()/1024/1024;
        long useSize = totalSize-item.getAvaSize()/1024/1024;
        holder.sizeProgressBar.setMax((int) totalSize);
        holder.sizeProgressBar.setProgress((int) useSize);
        return convertView;
    }

    /**
     * Child views of one row, looked up once when the row is inflated.
     */
    private class StorageViewHolder {
        TextView nameView;
        TextView totalSizeView;
        TextView availableSizeView;
        ProgressBar sizeProgressBar;
        ImageView markImage;
    }
}
