/*
 * Shows one kind of coupon from a single bean: reduction entries when couponType is 0 and convert
 * entries otherwise. Only items.get(0) is read, and its chosen list gives both the row count and
 * each row's data. In mode 1 a reduction is handed back to MyCouponActivity as the result, and a
 * convert coupon is exchanged for courseId through a confirm dialog that all rows share. In other
 * modes the button opens UseCouponActivity. All rows share exchangePosition and dialog.
 */
package com.valrira.mchelp.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import bus.Event;
import bus.EventBus;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.mchelp.R;
import com.valrira.mchelp.activity.MyCouponActivity;
import com.valrira.mchelp.activity.MyCourseActivity;
import com.valrira.mchelp.activity.UseCouponActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.MyCouponBean;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.net.RetrofitClient;
import com.valrira.mchelp.net.TokenStore;
import com.valrira.mchelp.utils.dialog.MyDailogBuilder;

import event.ChapterEvent;

import java.util.List;

import retrofit2.Call;

public class RvMyCouponAdapter extends BaseRecyclerAdapter<MyCouponBean, RvMyCouponAdapter.MyCouponViewHolder> {

    /**
     * 1 selects the pick-back and exchange flow; any other value fills every row and opens
     * UseCouponActivity.
     */
    private int mode;
    /**
     * 0 means reduction entries; binding and clicks treat any other value as convert entries,
     * though getItemCount only checks for 0 and 1.
     */
    private int couponType;
    /**
     * Sent unchanged with every exchange request.
     */
    private int courseId;
    /**
     * Built on the first exchange tap and reused after that, so its buttons are wired once and
     * must read their state from fields, not from the row that created the dialog.
     */
    private AlertDialog dialog;
    // position of the coupon the exchange dialog currently refers to
    private int exchangePosition;

    /**
     * list goes to the base constructor, and only its first element is ever read; type and
     * couse_id fill couponType and courseId.
     */
    public RvMyCouponAdapter(Context context,List list,int mode,int type,int couse_id) {
        super(context,list);
        this.mode=mode;
        this.couponType=type;
        this.courseId=couse_id;
    }

    @Override
    public MyCouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View view= inflater.inflate(R.layout.my_coupon_recycle_item,parent,false);
        return new MyCouponViewHolder(view);
    }

    /**
     * Example: one bean with 3 reduction entries and couponType 0 gives 3 rows. An empty items
     * list, a null chosen list or a couponType other than 0 or 1 falls through to the base count.
     */
    @Override
    public int getItemCount(){
        if(items.size()!=0){
            if(couponType==0&&items.get(0).getReduction()!=null){
                return items.get(0).getReduction().size();
            }else if(couponType==1&&items.get(0).getConvert()!=null){
                return items.get(0).getConvert().size();
            }
        }
        return super.getItemCount();
    }

    @Override
    public void onBindViewHolder(final MyCouponViewHolder holder, final int position){

        // Every row reads the same first bean; position indexes into that bean's reduction or
        // convert list, not into items.
        final MyCouponBean bean= items.get(0);
        if(mode==1){
            if(couponType==0){
                // An empty list makes getItemCount return 0, so this toast is reached only when
                // the list is null and the base count is above zero; the holder is then left as it
                // was.
                if(bean.getReduction()==null||bean.getReduction().size()==0){
                    Toast.makeText(context, "暂无优惠券", Toast.LENGTH_SHORT).show();
                }else{
                    final MyCouponBean.ReductionEntity entity=bean.getReduction().get(position);
                    // Rows are recycled, so an unusable entry blanks all three texts and disables
                    // the button, or an earlier row's text would stay visible.
                    if(entity.getUsable()==1){
                        holder.tvName.setText(entity.getName());
                        holder.tvType.setText(entity.getType_name());
                        holder.tvTime.setText("到期时间 "+entity.getExpire_time());
                        holder.btnUse.setEnabled(true);
                    }else{
                        holder.tvName.setText("");
                        holder.tvType.setText("");
                        holder.tvTime.setText("");
                        holder.btnUse.setEnabled(false);
                    }
                }
            }else{
                if(bean.getConvert()==null||bean.getConvert().size()==0){
                    Toast.makeText(context, "暂无兑换券", Toast.LENGTH_SHORT).show();
                }else{
                    final MyCouponBean.ConvertEntity entity=bean.getConvert().get(position);
                    if(entity.getUsable()==1){
                        holder.tvName.setText(entity.getName());
                        holder.tvType.setText(entity.getType_name());
                        holder.tvTime.setText("到期时间 "+entity.getExpire_time());
                        holder.btnUse.setEnabled(true);
                    }else{
                        holder.tvName.setText("");
                        holder.tvType.setText("");
                        holder.tvTime.setText("");
                        holder.btnUse.setEnabled(false);
                    }
                }
            }
        }else{
            // Outside mode 1 the button's enabled state is not set here.
            if(couponType==0){
                if(bean.getReduction()==null||bean.getReduction().size()==0){
                    Toast.makeText(context, "暂无优惠券", Toast.LENGTH_SHORT).show();
                }else{
                    final MyCouponBean.ReductionEntity entity=bean.getReduction().get(position);
                    holder.tvName.setText(entity.getName());
                    holder.tvType.setText(entity.getType_name());
                    holder.tvTime.setText("到期时间 "+entity.getExpire_time());
                }
            }else{
                if(bean.getConvert()==null||bean.getConvert().size()==0){
                    Toast.makeText(context, "暂无兑换券", Toast.LENGTH_SHORT).show();
                }else{
                    final MyCouponBean.ConvertEntity entity=bean.getConvert().get(position);
                    holder.tvName.setText(entity.getName());
                    holder.tvType.setText(entity.getType_name());
                    holder.tvTime.setText("到期时间 "+entity.getExpire_time());
                }
            }
        }

        // Each bind replaces the listener, so the captured position matches the row now shown.
        holder.btnUse.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if(mode==1){
                    if(couponType==1){
                        // Kept in a field because the dialog's confirm listener is created only
                        // once and reads this value when pressed, so it acts on the last tapped
                        // row.
                        exchangePosition=position;
                        if(dialog==null){
                            View couponcustomView= LayoutInflater.from(context).inflate(R.layout.exchange_coupon_dialog_layout, null, false);
                            final TextView cancel=(TextView) couponcustomView.findViewById(R.id.tv_exchange_course_cancel);
                            final TextView sure=(TextView) couponcustomView.findViewById(R.id.tv_exchange_course_sure);
                            cancel.setOnClickListener(new View.OnClickListener(){
                                @Override
                                public void onClick(View v){
                                    // Closes the dialog without exchanging; exchangePosition keeps
                                    // its value until the next tap.
                                    dialog.dismiss();
                                }
                            });
                            sure.setOnClickListener(new View.OnClickListener(){
                                @Override
                                public void onClick(View v){
                                    // Looks the entry up again at press time, so it uses the list
                                    // as it is at that moment.
                                    MyCouponBean.ConvertEntity entity=items.get(0).getConvert().get(exchangePosition);
                                    exchangeCourse2(entity.getId());
                                }
                            });
                            // show() returns the AlertDialog stored in dialog, which later
                            // exchange taps reopen.
                            dialog=new MyDailogBuilder(context)
                                    .setCustomView(couponcustomView, true)
                                    .setWidthRatio(0.75f)
                                    .setCancelable(false)
                                    .create()
                                    .show();
                        }else{
                            dialog.show();
                        }
                    }else{
                        // Hands the reduction back to the caller with result code 16 and checkedId
                        // and value extras, then closes the screen. context has to be a
                        // MyCouponActivity or the cast throws ClassCastException.
                        MyCouponBean.ReductionEntity entity=items.get(0).getReduction().get(position);
                        Intent intent=new Intent();
                        Bundle bundle=new Bundle();
                        bundle.putString("checkedId",entity.getId());
                        bundle.putString("value",entity.getValue());
                        intent.putExtras(bundle);
                        ((MyCouponActivity)context).setResult(16,intent);
                        ((MyCouponActivity)context).finish();
                    }
                }else{
                    // Convert coupons open UseCouponActivity with no extras; reductions pass their
                    // id as ticket_id.
                    if(couponType==1){
                        Intent intent=new Intent(context,UseCouponActivity.class);
                        context.startActivity(intent);
                    }else{
                        Intent intent=new Intent(context,UseCouponActivity.class);
                        intent.putExtra("ticket_id",((MyCouponBean.ReductionEntity)items.get(0).getReduction().get(position)).getId());
                        context.startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Static, so it holds no adapter reference; ButterKnife.bind fills the four views through the
     * matching ViewBinding class.
     */
    static class MyCouponViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_rvitem_name)  TextView tvName;
        @BindView(R.id.tv_rvitem_type)  TextView tvType;
        @BindView(R.id.tv_rvitem_time)  TextView tvTime;
        @BindView(R.id.btn_rvitem_use)  Button btnUse;

        public MyCouponViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Sends the token, the coupon id parsed to int, courseId and the CSRF token; a non-numeric id
     * throws NumberFormatException before any request is made.
     */
    private void exchangeCourse2(String id){
        RetrofitClient.getAPIService().exchangeCourse(TokenStore.getTokenStore().getToken(),Integer.parseInt(id),courseId,TokenStore.getTokenStore().getCsrfToken())
                .enqueue(new HttpCallback<BaseResponse>(){
                    // On success, shows a toast, posts a ChapterEvent built from null, null and
                    // true on the shared EventBus, opens MyCourseActivity and dismisses the
                    // dialog.
                    @Override
                    public void onSuccess(Call<BaseResponse> call, BaseResponse response){
                        Toast.makeText(context, "兑换成功", Toast.LENGTH_SHORT).show();
                        Event event=new Event(new ChapterEvent(null,null,true));
                        EventBus.getInstance().post(event);
                        Intent intent=new Intent(context,MyCourseActivity.class);
                        context.startActivity(intent);
                        dialog.dismiss();
                    }

                    // Errors are dropped, so the dialog stays open and no message appears.
                    @Override
                    public void onError(int code, String msg){
                    }
                });
    }
}
