/*
 * Runs one prize-wheel draw screen: it reads the remaining draw count and an id from the launching
 * intent, loads recent winners and the prize pool from the server, and spins the wheel while a
 * draw result is fetched. The pool number from the list call picks the wheel image and is kept in
 * groups, which the result callback later uses to map the prize id to a stopping angle, so the
 * list response is expected to arrive before any draw result. A draw spins the wheel freely, stops
 * it three seconds after the result arrives, turns it to the chosen angle, then shows the prize
 * dialog. The close button, the back key and the dialog's OK button each return result code 25
 * carrying the updated remaining count.
 */
package com.valrira.mchelp.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.adapter.LotteryUserAdapter;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.LotteryListBean;
import com.valrira.mchelp.bean.LotteryResultBean;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.view.IconTextView;
import com.valrira.mchelp.view.MyListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class LotteryActivity extends BaseActivity {

    @BindView(R.id.icon_close)
    IconTextView iconClose;//关闭按钮

    @BindView(R.id.image_bg)
    ImageView imageBg;//抽奖页面背景
    @BindView(R.id.image_pan)
    ImageView imagePan;//抽奖转盘
    @BindView(R.id.image_start)
    ImageView imageStart;//抽奖按钮
    @BindView(R.id.layout_pan)
    RelativeLayout layoutPan;//抽奖转盘所在布局
    //中奖人列表
    @BindView(R.id.ListView_lotteryname)
    MyListView ListViewLotteryname;
    /**
     * Backing list shared with nameAdapter; filled once from the list response with at most three
     * winners.
     */
    private List<LotteryListBean.LotlistBean> lotteryNames;
    private LotteryUserAdapter nameAdapter;
    /**
     * Read from the intent, lowered by one on each successful draw and sent back when the screen
     * closes; a draw is only allowed while it is above zero.
     */
    private int remainingCount;//剩余抽奖数
    /**
     * Passed unchanged to both server calls.
     */
    private String vid;
    /**
     * Set from the list response; 1, 2 and 3 select a wheel image and an id-to-angle table, while
     * any other value leaves the wheel image unchanged and makes the stop angle random.
     */
    private int groups;//奖池id
    private AlertDialog resultDialog;
    /**
     * Degrees the wheel turns in the final one-second rotation, where positive values turn
     * clockwise; set in the result callback and read when the free spin ends.
     */
    private int targetAngle = 0;//中奖角度
    /**
     * Loaded once in initView and reused for every draw; each draw result replaces its listener.
     */
    private Animation rotateAnimation;
    @BindView(R.id.layout_namelist)
    LinearLayout layoutNamelist;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lottery;
    }

    @Override
    public void initView() {

        // Sizes the background to the parent's width and a height of 90% of the screen width; on a
        // 1080 px wide screen that is (int)(1080 * 0.9) = 972 px.
        Point outSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(outSize);
        int width = outSize.x;
        width = (int) (width * 0.9);
        RelativeLayout.LayoutParams parmas = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                width);
        imageBg.setImageBitmap(imageLoader.decodeResourceBitmap(this, R.drawable.lottery_bg));
        imageBg.setLayoutParams(parmas);

        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_lottery_rotate);
        // The linear interpolator keeps the free spin at a constant speed instead of the default
        // easing in and out.
        rotateAnimation.setInterpolator(new LinearInterpolator());
    }

    @Override
    public void initListener() {
        Bundle bundle = this.getIntent().getExtras();
        // hasLotteryCount reads as 0 when the key is missing, which makes every tap on start show
        // the no-draws-left toast.
        remainingCount = bundle.getInt("hasLotteryCount");
        vid = bundle.getString("vid");

        lotteryNames = new ArrayList<>();
        // The adapter is bound to the empty list first so the list callback can fill that same
        // list and notify in place.
        nameAdapter = new LotteryUserAdapter(context, lotteryNames);
        ListViewLotteryname.setAdapter(nameAdapter);
        loadLotteryList(vid);

    }

    @Override
    public void initData() {
        // Hands the current remaining count back with result code 25 before closing, the same
        // payload onBackPressed and the dialog's OK button send.
        iconClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("hasLotteryCount", remainingCount);
                Log.e("TAG", "剩余抽奖数" + remainingCount);
                mIntent.putExtras(bundle);
                setResult(25, mIntent);
                finish();
            }
        });
        imageStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (remainingCount > 0) {
                    // The button is disabled before the spin and request so repeated taps cannot
                    // start a second draw; it is enabled again only when the result dialog is
                    // about to show or the request fails.
                    imageStart.setEnabled(false);
                    // The free spin starts at once and keeps going until the result callback
                    // clears it.
                    imagePan.startAnimation(rotateAnimation);
                    loadLotteryResult(vid);
                } else {
                    Toast.makeText(LotteryActivity.this, "您的抽奖资格已用完", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * 载入中奖列表
     */
    private void loadLotteryList(String vid) {
        apiService.getLotteryListData(vid)
                .enqueue(new HttpCallback<BaseResponse<LotteryListBean>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<LotteryListBean>> call, BaseResponse<LotteryListBean> response) {
                        LotteryListBean data = response.getData();
                        List<LotteryListBean.LotlistBean> lotlist = data.getLotlist();
                        // Only the first three winners are kept: a list of five adds items 0, 1
                        // and 2, while a list of two is added whole; an empty or null list leaves
                        // the adapter untouched.
                        if (lotlist != null && lotlist.size() != 0) {
                            if (lotlist.size() > 3) {
                                lotteryNames.add(lotlist.get(0));
                                lotteryNames.add(lotlist.get(1));
                                lotteryNames.add(lotlist.get(2));
                            } else {
                                lotteryNames.addAll(lotlist);
                            }
                            nameAdapter.notifyDataSetChanged();
                        }
                        // groups is stored even when no winners came back, since the draw callback
                        // needs it to pick the angle table.
                        groups = data.getGroups();
                        switch (groups) {
                            case 1:
                                imagePan.setImageBitmap(imageLoader.decodeResourceBitmap(LotteryActivity.this, R.drawable.lottery_wheel1));
                                break;
                            case 2:
                                imagePan.setImageBitmap(imageLoader.decodeResourceBitmap(LotteryActivity.this, R.drawable.lottery_wheel2));

                                break;
                            case 3:
                                imagePan.setImageBitmap(imageLoader.decodeResourceBitmap(LotteryActivity.this, R.drawable.lottery_wheel3));
                                break;
                            default:
                                break;
                        }

                    }

                    @Override
                    public void onError(int code, String message) {
                        // On failure groups keeps its previous value, 0 on first load, so later
                        // draws fall into the random-angle branch.
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }

                });
    }


    /**
     * 载入抽奖结果
     */
    private void loadLotteryResult(String vid) {
        apiService.getLotteryResultData(vid)
                .enqueue(new HttpCallback<BaseResponse<LotteryResultBean>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<LotteryResultBean>> call, BaseResponse<LotteryResultBean> response) {
                        LotteryResultBean data = response.getData();
                        LotteryResultBean.LotsBean lots = data.getLots();
                        final String name = lots.getName();
                        int id = lots.getId();
                        // The count drops as soon as the server returns a result, before any
                        // animation runs, so closing mid-spin still reports the used draw.
                        remainingCount--;

                        //计算指针转动角度
                        if (groups == 1) {
                            switch (id) {
                                case 21:
                                    targetAngle = (int) (Math.random() * 18) + 0;
                                    break;
                                case 22:
                                    targetAngle = (int) (Math.random() * 36) + 306;
                                    break;
                                case 23:
                                    targetAngle = (int) (Math.random() * 36) + 270;
                                    break;
                                case 24:
                                    targetAngle = (int) (Math.random() * 36) + 234;
                                    break;
                                case 25:
                                    targetAngle = (int) (Math.random() * 36) + 198;
                                    break;
                                case 26:
                                    targetAngle = (int) (Math.random() * 36) + 162;
                                    break;
                                case 27:
                                    targetAngle = (int) (Math.random() * 36) + 126;
                                    break;
                                case 28:
                                    targetAngle = (int) (Math.random() * 36) + 90;
                                    break;
                                case 29:
                                    targetAngle = (int) (Math.random() * 36) + 54;
                                    break;
                                case 30:
                                    targetAngle = (int) (Math.random() * 36) + 18;
                                    break;
                            }
                        } else if (groups == 2) {
                            switch (id) {
                                case 1:
                                    targetAngle = (int) (Math.random() * 18) + 0;
                                    break;
                                case 2:
                                    targetAngle = (int) (Math.random() * 36) + 306;
                                    break;
                                case 3:
                                    targetAngle = (int) (Math.random() * 36) + 270;
                                    break;
                                case 4:
                                    targetAngle = (int) (Math.random() * 36) + 234;
                                    break;
                                case 5:
                                    targetAngle = (int) (Math.random() * 36) + 198;
                                    break;
                                case 6:
                                    targetAngle = (int) (Math.random() * 36) + 162;
                                    break;
                                case 7:
                                    targetAngle = (int) (Math.random() * 36) + 126;
                                    break;
                                case 8:
                                    targetAngle = (int) (Math.random() * 36) + 90;
                                    break;
                                case 9:
                                    targetAngle = (int) (Math.random() * 36) + 54;
                                    break;
                                case 10:
                                    targetAngle = (int) (Math.random() * 36) + 18;
                                    break;
                            }
                        } else if (groups == 3) {
                            switch (id) {
                                case 11:
                                    targetAngle = (int) (Math.random() * 18) + 0;
                                    break;
                                case 12:
                                    targetAngle = (int) (Math.random() * 36) + 306;
                                    break;
                                case 13:
                                    targetAngle = (int) (Math.random() * 36) + 270;
                                    break;
                                case 14:
                                    targetAngle = (int) (Math.random() * 36) + 234;
                                    break;
                                case 15:
                                    targetAngle = (int) (Math.random() * 36) + 198;
                                    break;
                                case 16:
                                    targetAngle = (int) (Math.random() * 36) + 162;
                                    break;
                                case 17:
                                    targetAngle = (int) (Math.random() * 36) + 126;
                                    break;
                                case 18:
                                    targetAngle = (int) (Math.random() * 36) + 90;
                                    break;
                                case 19:
                                    targetAngle = (int) (Math.random() * 36) + 54;
                                    break;
                                case 20:
                                    targetAngle = (int) (Math.random() * 36) + 18;
                                    break;
                            }
                        } else {
                            // With any other pool the stop point is a whole degree from 0 to 358.
                            targetAngle = (int) (Math.random() * 359) + 0;
                        }


                        // This listener runs when the free spin ends, which happens when it is
                        // cleared below.
                        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // The wheel restarts from 0 and turns to targetAngle about its own
                                // centre in one second; fill-after holds it at the final angle so
                                // the pointer stays on the prize.
                                RotateAnimation anim = new RotateAnimation(0f, targetAngle, Animation.RELATIVE_TO_SELF, 0.5f, Animation
                                        .RELATIVE_TO_SELF, 0.5f);
                                anim.setDuration(1000);
                                anim.setFillAfter(true);

                                anim.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        // Waits one more second on the stopped wheel before
                                        // re-enabling the start button and showing the prize name
                                        // captured from this response.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                imageStart.setEnabled(true);
                                                showResultDialog(name);
                                            }
                                        }, 1000);

                                    }

                                });
                                imagePan.setAnimation(anim);
                            }
                        });
                        // Lets the free spin run three more seconds after the result arrives, then
                        // clears it, which ends the animation and triggers the listener above.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                imagePan.clearAnimation();

                            }
                        }, 3000);

                    }

                    @Override
                    public void onError(int code, String message) {
                        // On failure the spin is dropped and the button re-enabled without
                        // lowering the count, so the user can try again.
                        imagePan.clearAnimation();
                        imageStart.setEnabled(true);
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }

                });
    }


    @Override
    public void onBackPressed() {
        Intent mIntent = new Intent();
        Bundle bundle = new Bundle();
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives the count on the back key as well.
        bundle.putInt("hasLotteryCount", remainingCount);
        Log.e("TAG", "剩余抽奖数" + remainingCount);
        mIntent.putExtras(bundle);
        setResult(25, mIntent);
        super.onBackPressed();
    }


    /**
     * 中奖结果Dialog
     */
    private void showResultDialog(String msg) {
        resultDialog = new AlertDialog.Builder(this).create();
        Window window = resultDialog.getWindow();
        if (!this.isFinishing()) {//判断activity存在
            // The dialog is shown before its content view is set, because AlertDialog installs its
            // own layout on first show and would replace content set earlier.
            resultDialog.show();
        }
        window.setContentView(R.layout.alertdialog_lottery_result);
        Display display = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        // Dialog width is 84% of the display width, e.g. (int)(1080 * 0.84) = 907 px.
        params.width = (int) (display.getWidth() * 0.84);
        window.setAttributes(params);
        Button btnOk = (Button) window.findViewById(R.id.btn_ok);//“好”按钮
        ImageView imageView = (ImageView) window.findViewById(R.id.image_status);//中奖对话框状态图片
        TextView tvResult = (TextView) window.findViewById(R.id.tv_result);
        TextView tvPrize = (TextView) window.findViewById(R.id.tv_prize);
        // A name exactly equal to the no-prize text shows the crying image and leaves the prize
        // line blank; any other name counts as a win and is printed.
        if (!msg.equals("谢谢参与")) {
            //中奖
            imageView.setImageBitmap(imageLoader.decodeResourceBitmap(this, R.drawable.lottery_result_laugth));
            tvResult.setText("恭喜你抽中了");
            tvPrize.setText(msg);
        } else {
            //未中奖信息
            imageView.setImageBitmap(imageLoader.decodeResourceBitmap(this, R.drawable.lottery_result_cry));
            tvResult.setText("差一点点哦~下次继续");
            tvPrize.setText("");

        }

        // Confirming the result closes the whole screen with the same result payload as the close
        // button, so each draw ends the screen.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("hasLotteryCount", remainingCount);
                Log.e("TAG", "剩余抽奖数" + remainingCount);
                mIntent.putExtras(bundle);
                setResult(25, mIntent);
                finish();
            }
        });
    }


    @Override
    public void onResume() {
        // Page tracking start and end are paired across onResume and onPause under the same page
        // name.
        MobclickAgent.onPageStart("LotteryScreen");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("LotteryScreen");
        super.onPause();
    }

}
