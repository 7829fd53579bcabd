/*
 * Lists coupons one per row and acts on each row's button. A coupon's type string picks the
 * action: "4" and "5" are exchange coupons, and any other value is used directly. In mode 1 an
 * exchange coupon is traded for courseId after a confirm dialog that all rows share, and a
 * directly used coupon is returned to MyCouponNoDisActivity. In other modes the button opens
 * UseCouponActivity with the coupon id.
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
import com.valrira.mchelp.activity.MyCouponNoDisActivity;
import com.valrira.mchelp.activity.MyCourseActivity;
import com.valrira.mchelp.activity.UseCouponActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.MyCouponNoDisBean;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.net.RetrofitClient;
import com.valrira.mchelp.net.TokenStore;
import com.valrira.mchelp.utils.dialog.MyDailogBuilder;

import event.ChapterEvent;

import java.util.List;

import retrofit2.Call;

public class RvMyCouponNoDisAdapter extends BaseRecyclerAdapter<MyCouponNoDisBean, RvMyCouponNoDisAdapter.MyCouponViewHolder>{

    /**
     * mode 1 enables the exchange and pick-back flow; courseId is sent with each exchange.
     */
    private int mode,courseId;
    /**
     * Created on the first exchange tap and reused after that, so its listeners read exchangeId
     * rather than any one row's data.
     */
    private AlertDialog dialog;
    // id of the coupon the exchange dialog currently refers to
    private String exchangeId;

    /**
     * Unlike RvMyCouponAdapter, there is no coupon type argument, because each bean carries its
     * own type.
     */
    public RvMyCouponNoDisAdapter(Context context, List<MyCouponNoDisBean> list,int mode,int couse_id) {
        super(context,list);
        this.mode=mode;
        this.courseId=couse_id;
    }


    @Override
    public MyCouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View view= inflater.inflate(R.layout.my_coupon_recycle_item,parent,false);
        return new MyCouponViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyCouponViewHolder holder, final int position) {
        // Each row has its own bean, unlike the single-bean layout of RvMyCouponAdapter.
        final MyCouponNoDisBean bean = items.get(position);
        // Final so the click listener below can capture it.
        final int type;
        // getType() must not be null or equals throws. Example: type "5" gives the exchange label
        // and type 1, while type "2" gives the use label and type 0.
        if (bean.getType().equals("4")||bean.getType().equals("5")){
            holder.btnUse.setText("立即兑换");
            type=1;
        }else{
            holder.btnUse.setText("立即使用");
            type=0;
        }
        holder.tvName.setText(bean.getName());
        holder.tvType.setText(bean.getType_name());
        holder.tvTime.setText("到期时间 "+bean.getExpire_time());

        // Each bind replaces the listener, so the captured bean and type match the recycled row.
        holder.btnUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mode==1){
                    if(type==1){
                        // Stored in a field because the confirm listener is made once and reads
                        // this id when pressed, so it acts on the last tapped coupon.
                        exchangeId=bean.getId();
                        if(dialog==null){
                            View couponcustomView= LayoutInflater.from(context).inflate(R.layout.exchange_coupon_dialog_layout, null, false);
                            final TextView cancel=(TextView) couponcustomView.findViewById(R.id.tv_exchange_course_cancel);
                            final TextView sure=(TextView) couponcustomView.findViewById(R.id.tv_exchange_course_sure);
                            cancel.setOnClickListener(new View.OnClickListener(){
                                @Override
                                public void onClick(View v){
                                    dialog.dismiss();
                                }
                            });
                            sure.setOnClickListener(new View.OnClickListener(){
                                @Override
                                public void onClick(View v){
                                    // Reads exchangeId at press time, not the id from when the
                                    // dialog was built.
                                    exchangeCourse3(exchangeId);
                                }
                            });
                            // show() returns the AlertDialog kept in dialog; later exchange taps
                            // reopen this same one.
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
                        // Hands the coupon back with result code 16 and checkedId and value
                        // extras, then finishes. context must be a MyCouponNoDisActivity or the
                        // cast throws ClassCastException.
                        Intent intent=new Intent();
                        Bundle bundle=new Bundle();
                        bundle.putString("checkedId",bean.getId());
                        bundle.putString("value",bean.getValue());
                        intent.putExtras(bundle);
                        ((MyCouponNoDisActivity)context).setResult(16,intent);
                        ((MyCouponNoDisActivity)context).finish();
                    }
                }else{
                    // Outside mode 1, both coupon kinds open UseCouponActivity with the id as
                    // ticket_id.
                    Intent intent=new Intent(context,UseCouponActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("ticket_id",bean.getId());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        });
    }


    /**
     * Inner, non-static class whose views ButterKnife.bind fills through the matching ViewBinding
     * class.
     */
    class MyCouponViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_rvitem_name)  TextView tvName;
        @BindView(R.id.tv_rvitem_type)  TextView tvType;
        @BindView(R.id.tv_rvitem_time)  TextView tvTime;
        @BindView(R.id.btn_rvitem_use)  Button btnUse;

        public MyCouponViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Sends the token, the id parsed to int, courseId and the CSRF token; a non-numeric id throws
     * NumberFormatException before any request is made.
     */
    private void exchangeCourse3(String id){
        RetrofitClient.getAPIService().exchangeCourse(TokenStore.getTokenStore().getToken(),Integer.parseInt(id),courseId,TokenStore.getTokenStore().getCsrfToken())
                .enqueue(new HttpCallback<BaseResponse>(){
                    // On success, shows a toast, posts a ChapterEvent on the shared EventBus,
                    // opens MyCourseActivity and dismisses the dialog.
                    @Override
                    public void onSuccess(Call<BaseResponse> call, BaseResponse response){
                        Toast.makeText(context, "兑换成功", Toast.LENGTH_SHORT).show();
                        Event event=new Event(new ChapterEvent(null,null,true));
                        EventBus.getInstance().post(event);
                        Intent intent=new Intent(context,MyCourseActivity.class);
                        context.startActivity(intent);
                        dialog.dismiss();
                    }

                    // Errors are dropped, so the dialog stays open with no message.
                    @Override
                    public void onError(int code, String msg){

                    }
                });
    }
}
