/*
 * Shows a list of image slices, where each PackageDetailActivity.ImageSlice becomes one ImageView
 * row sized to the slice's width and height. setImages swaps in new slices and refreshes the list.
 * recycleImages frees every slice bitmap and drops the list once the images are no longer needed.
 */
package com.valrira.mchelp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.mchelp.R;
import com.valrira.mchelp.activity.PackageDetailActivity;

import java.util.List;

public class PackageImgListAdapter extends BaseAdapter {
    private Context context;
    private List<PackageDetailActivity.ImageSlice> images;


    public PackageImgListAdapter(Context context, List<PackageDetailActivity.ImageSlice> images) {
        this.context=context;
        this.images=images;
    }

    @Override
    public int getCount() {
        return images==null?0:images.size();
    }

    @Override
    public Object getItem(int i) {
        return images.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View convertView=view;
        ViewHolder holder;
        if(convertView==null){
             convertView=LayoutInflater.from(context).inflate(R.layout.package_img_adapter_layout,null);
             holder=new ViewHolder(convertView);
             convertView.setTag(holder);
        }else{
             holder=(ViewHolder)convertView.getTag();
        }
        PackageDetailActivity.ImageSlice imageSlice=images.get(i);
        // The slice's width and height go straight into the ImageView's layout params, so they act
        // as that row's pixel size.
        holder.ivDisplay.getLayoutParams().width=imageSlice.getWidth();
        holder.ivDisplay.getLayoutParams().height=imageSlice.getHeight();
        holder.ivDisplay.setImageBitmap(imageSlice.getBitmap());

        return convertView;
    }

    public void setImages(List<PackageDetailActivity.ImageSlice> images) {
        this.images = images;
        notifyDataSetChanged();
    }
    public void recycleImages(){
        if(images!=null){
            for(PackageDetailActivity.ImageSlice im:images){
                // A recycled bitmap can no longer be drawn, so call this only once no row is
                // showing these bitmaps; afterwards getCount returns 0 until setImages supplies a
                // new list.
                im.getBitmap().recycle();
            }
            images=null;
        }
        // System.gc only suggests a collection, and it runs whether or not a list was present.
        System.gc();
    }
    static class ViewHolder {
        @BindView(R.id.iv_display)
        ImageView ivDisplay;

        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
