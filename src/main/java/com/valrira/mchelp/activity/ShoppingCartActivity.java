/*
 * Shows the shopping cart of chapters and packages, and keeps a running price total for the
 * selected rows. initListener fetches the cart and fills the adapter, and initData wires the
 * select-all, edit, delete and checkout controls. All of these paths share totalPrice with the
 * adapter's selectStates map and defaultChecked flag. Delete and checkout both build their request
 * from getSelectedIds. A checkout opens the order screen, and returning from it reloads the cart.
 * Back returns the remaining item count and a result code that becomes 1 once delete or checkout
 * has been tried.
 */
package com.valrira.mchelp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.adapter.HeaderListAdapter;
import com.valrira.mchelp.adapter.RvShoppingCartAdapter;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.ShoppingCartBean;
import com.valrira.mchelp.bean.SubmitOrderBean;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.view.TopBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 购物车页面
 */
public class ShoppingCartActivity extends BaseActivity implements HeaderListAdapter.OnItemClickListener{


    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.textView_shoppingcart_line2)
    View textViewShoppingcartLine2;
    @BindView(R.id.iv_selectall)
    ImageView ivSelectall;
    @BindView(R.id.tv_selectall)
    TextView tvSelectall;
    @BindView(R.id.relativelayout_shoppingcart_selectAll)
    RelativeLayout relativelayoutShoppingcartSelectAll;
    @BindView(R.id.tv_accounts)
    TextView tvAccounts;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.relativelayout_shoppingcart_bottomBar)
    RelativeLayout relativelayoutShoppingcartBottomBar;
    @BindView(R.id.rv_activity_shoppingcart)
    RecyclerView rvActivityShoppingcart;
    @BindView(R.id.tv_blank)
    TextView tvBlank;
    @BindView(R.id.frameLayout_shoppingcart_noCourse)
    FrameLayout frameLayoutShoppingcartNoCourse;
    @BindView(R.id.activity_mshoping_cart)
    RelativeLayout activityMshopingCart;

    /**
     * Holds the cart rows in order, chapters first and then packages, so a row position indexes
     * both getItems() and selectStates.
     */
    private RvShoppingCartAdapter adapter;
    private LinearLayoutManager layoutManager;


    /**
     * Returned by onBackPressed. It stays 0 unless deleteCartItems or submitOrder is entered, and
     * each of those sets it to 1 before checking whether anything is selected.
     */
    private int resultCode=0;
    /**
     * Sum of the parsed prices of the selected rows; for example, selected rows priced "30" and
     * "50" give 80.
     */
    private int totalPrice=0 ;
    /**
     * Formats totalPrice for tvPrice, so a total of 80 shows as "80超级币".
     */
    private String priceFormat="%d超级币";

    @Override
    public int getLayoutId() {
        return R.layout.activity_mshopping_cart;
    }

    /**
     * Chooses the initial empty or non-empty layout from the "shopping_num" extra before any data
     * arrives. A missing extra reads as -1 and counts as non-empty.
     */
    @Override
    public void initView() {
        if(getIntent().getIntExtra("shopping_num", -1) ==0){
            topbar.getTv_right().setVisibility(View.GONE);
            frameLayoutShoppingcartNoCourse.setVisibility(View.VISIBLE);
        }else {
            topbar.getTv_right().setVisibility(View.VISIBLE);
            frameLayoutShoppingcartNoCourse.setVisibility(View.GONE);
        }
        // The adapter reports row taps back to this activity through onItemClick.
        adapter = new RvShoppingCartAdapter(context);
        layoutManager = new LinearLayoutManager(context);
        rvActivityShoppingcart.setLayoutManager(layoutManager);
        rvActivityShoppingcart.setAdapter(adapter);
        rvActivityShoppingcart.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        adapter.setOnItemClickListener(this);

        // The select-all icon starts selected, which matches initListener summing every row into
        // the total after loading.
        ivSelectall.setSelected(true);//初始为true
    }

    /**
     * Shows a progress dialog and fetches the cart; onActivityResult also calls this to reload
     * after checkout.
     */
    @Override
    public void initListener() {
        //联网获取数据并添加
        showMessageDialog("正在加载中...");
        apiService.getShoppingCart().enqueue(new HttpCallback<BaseResponse<ShoppingCartBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ShoppingCartBean>> call, BaseResponse<ShoppingCartBean> response) {
                // Clearing first keeps a reload from appending the new rows after the old ones.
                adapter.clearData();
                //显示无课程
                if(response.getData().getContents().getChapters().size()==0&&response.getData().getContents().getPackages().size()==0) {
                    topbar.getTv_right().setVisibility(View.GONE);
                    frameLayoutShoppingcartNoCourse.setVisibility(View.VISIBLE);
                }
                else{
                    topbar.getTv_right().setVisibility(View.VISIBLE);
                    frameLayoutShoppingcartNoCourse.setVisibility(View.GONE);
                }
                // Chapters are added before packages, which fixes the row positions that
                // selectStates and getSelectedIds rely on.
                adapter.addData(response.getData().getContents().getChapters());
                adapter.addData(response.getData().getContents().getPackages());
                adapter.refresh();
                
                // Recomputes the total from every row, treating all rows as selected.
                // Integer.parseInt throws if any price is not a plain integer string.
                totalPrice=0;
                for (int i = 0; i < adapter.getItems().size(); i++) {
                    totalPrice+= Integer.parseInt(adapter.getItems().get(i).getPrice());

                }
                tvPrice.setText(String.format(priceFormat,totalPrice));
            	hideMessageDialog();	
            }

            @Override
            public void onError(int code, String message) {
            	hideMessageDialog();
                Toast.makeText(ShoppingCartActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Wires the back arrow, select-all row, edit toggle, delete and checkout buttons.
     */
    @Override
    public void initData() {
        topbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        relativelayoutShoppingcartSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The total is set from the state before the toggle: if everything was selected it
                // drops to 0, otherwise it becomes the sum of all rows.
                if (adapter.defaultChecked){
                    //取消全选按钮
                    totalPrice=0;
                    tvPrice.setText(String.format(priceFormat,totalPrice));


                }else {
                    //全选按钮
                    totalPrice=0;
                    for (int i = 0; i < adapter.getItems().size(); i++) {
                        totalPrice+= Integer.parseInt(adapter.getItems().get(i).getPrice());

                    }
                    tvPrice.setText(String.format(priceFormat,totalPrice));

                }
                // Flips the flag and writes it to each row position, so every row ends up in the
                // same state as the select-all icon.
                adapter.defaultChecked = !adapter.defaultChecked;
                for (int position = 0; position < adapter.getItems().size(); position++) {
                    adapter.selectStates.put(position, adapter.defaultChecked);
                }
                ivSelectall.setSelected(adapter.defaultChecked);
                adapter.refresh();
            }
        });

        //标题右侧编辑操作
        topbar.getTv_right().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The right title text serves as the mode flag: in edit mode tvDelete replaces
                // tvPrice, and leaving edit mode swaps them back.
                if(topbar.getTv_right().getText().toString().equals("编辑")){
                    tvPrice.setVisibility(View.GONE);
                    tvDelete.setVisibility(View.VISIBLE);
                    topbar.getTv_right().setText("取消编辑");

                }else{
                    tvPrice.setVisibility(View.VISIBLE);
                    tvDelete.setVisibility(View.GONE);
                    topbar.getTv_right().setText("编辑");
                }
            }
        });

        //点击删除
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // A null result means the cart is empty and a toast has already been shown.
               List<String> selectedIds= getSelectedIds();
                tvPrice.setText(String.format(priceFormat,totalPrice));
                if (selectedIds==null){
                    return;
                }
                // Index 0 holds the chapter ids and index 1 the package ids, either of which may
                // be null.
                deleteCartItems(selectedIds.get(0),selectedIds.get(1));
            }
        });

        //点击结算
        tvAccounts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> selectedIds= getSelectedIds();

                tvPrice.setText(String.format(priceFormat,totalPrice));
                if (selectedIds==null){
                    return;
                }
                submitOrder(selectedIds.get(0),selectedIds.get(1));

            }
        });
    }

    /**
     * 获取选中的chapter_ids和package_ids
     */
    private List<String> getSelectedIds() {
        // Returns null for an empty cart, otherwise a two-element list [chapterIds, packageIds].
        // Each element is a comma-joined id string, or null when no selected row of that kind
        // exists. For example, selected chapters "3" and "7" plus package "9" give ["3,7", "9"].
        List<String> list = null;
        String chapter_ids = null;
        String package_ids = null;

        if(adapter.getItems()==null||adapter.getItems().size()==0){
            Toast.makeText(this, "您的购物车空无一物", Toast.LENGTH_SHORT).show();
        }else{
            // Walks the map in its own iteration order, so the joined ids follow that order rather
            // than the row order.
            for (Map.Entry<Integer,Boolean> entry : adapter.selectStates.entrySet()) {
                if (entry.getValue()){//true
                    int key=entry.getKey();
                    Log.d("key",String.valueOf(key));
                    // An is_package value of 0 marks a chapter and 1 marks a package; rows with
                    // any other value are skipped.
                    switch (adapter.getItems().get(key).getIs_package()){
                        case 0:
                            if(chapter_ids==null){
                                chapter_ids= adapter.getItems().get(key).getId();
                            }else{
                                chapter_ids+=","+ adapter.getItems().get(key).getId();
                            }
                            break;
                        case 1:
                            if(package_ids==null) {
                                package_ids= adapter.getItems().get(key).getId();
                            }else{
                                package_ids+=","+ adapter.getItems().get(key).getId();
                            }
                            break;
                    }
                }


            }
            list = new ArrayList<>();
            list.add(chapter_ids);
            list.add(package_ids);
        }
        return list;
    }

    /**
     * 点击删除之后，删除后刷新页面
     */
    private void deleteCartItems(String chapter_ids, String package_ids) {
        resultCode=1;
        // Nothing is sent when no row of either kind is selected.
        if(chapter_ids==null&&package_ids==null){
            Toast.makeText(this, "请选择要删除的课程或套餐", Toast.LENGTH_SHORT).show();
            return;
        }
        showMessageDialog("正在加载中...");
        apiService.postCartDel(chapter_ids,package_ids).enqueue(new HttpCallback<BaseResponse<ShoppingCartBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ShoppingCartBean>> call, BaseResponse<ShoppingCartBean> response) {

                // The server answers with the remaining cart, so the rows are rebuilt from the
                // response and all selections and the total are reset to 0.
                totalPrice=0;
                adapter.clearData();
                adapter.selectStates.clear();
                adapter.addData(response.getData().getContents().getChapters());
                adapter.addData(response.getData().getContents().getPackages());
                if(adapter.getItems().size()==0){
                    topbar.getTv_right().setVisibility(View.GONE);
                    frameLayoutShoppingcartNoCourse.setVisibility(View.VISIBLE);
                }else {
                    topbar.getTv_right().setVisibility(View.VISIBLE);
                    frameLayoutShoppingcartNoCourse.setVisibility(View.GONE);
                }
                adapter.refresh();
                tvPrice.setText(String.format(priceFormat,totalPrice));
            	hideMessageDialog();
            }

            @Override
            public void onError(int code, String message) {
            	hideMessageDialog();
                Toast.makeText(ShoppingCartActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 点击结算之后，跳转订单
     */
    private void submitOrder(String chapter_ids, String package_ids) {
        // Same guard as deleteCartItems: a toast is shown and no request is made when both id
        // lists are null.
        resultCode=1;
        if(chapter_ids==null&&package_ids==null){
            Toast.makeText(this, "请选择要购买的课程或套餐", Toast.LENGTH_SHORT).show();
            return;
        }
        showMessageDialog("正在加载中...");
        apiService.postSubmitOrder(chapter_ids,package_ids,"").enqueue(new HttpCallback<BaseResponse<SubmitOrderBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<SubmitOrderBean>> call, BaseResponse<SubmitOrderBean> response) {

                // Selections are cleared before opening the order screen; the cart is reloaded
                // when that screen returns.
                adapter.selectStates.clear();

                //页面跳转
                Intent intent = new Intent(ShoppingCartActivity.this,ConfirmOrderActivity.class);
                final Bundle bun = new Bundle();
                bun.putString("id",String.valueOf(response.getData().getId()));
                intent.putExtras(bun);
                // Request code 1210 is matched in onActivityResult to trigger the reload.
                startActivityForResult(intent,1210);
            	hideMessageDialog();
            }

            @Override
            public void onError(int code, String message) {
            	hideMessageDialog();
                Toast.makeText(ShoppingCartActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Toggles one row using the tapped view's selected state, and adds or subtracts that row's
     * price from totalPrice.
     */
    @Override
    public void onItemClick(View v, int position) {

        if(!v.isSelected()){
            adapter.selectStates.put(position, true);
            v.setSelected(true);

            totalPrice+=Integer.parseInt(adapter.getItems().get(position).getPrice());//选中时将价格点相加
            // After a select, select-all turns on only if every key from 0 to size-1 maps to true;
            // the first false stops the scan and clears it.
            int number=adapter.selectStates.size();
            for (int i = 0; i < number; i++) {
                if (adapter.selectStates.get(i)){
                    adapter.defaultChecked = true;
                }else {
                    adapter.defaultChecked = false;
                    break;
                }
            }
            ivSelectall.setSelected(adapter.defaultChecked);
        }else{
            // Any deselect turns select-all off straight away, with no scan needed.
            v.setSelected(false);
            adapter.selectStates.put(position, false);
            totalPrice-=Integer.parseInt(adapter.getItems().get(position).getPrice());//取消选中时将价格点减去
            ivSelectall.setSelected(false);
            adapter.defaultChecked = false;
        }
        tvPrice.setText(String.format(priceFormat,totalPrice));
    }

    /**
     * Finishes with the current row count as "shopCarNum" and resultCode, which is 1 once delete
     * or checkout was tried.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent();
        i.putExtra("shopCarNum", adapter.getItems().size());
        Log.e("TAG","result_code"+resultCode);
        setResult(resultCode, i);
        finish();
    }
    /**
     * Any result from the order screen, whatever its code, clears the rows and refetches the cart.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 1210:
                adapter.clearData();	
                initListener();
                break;
        }
    }
}
