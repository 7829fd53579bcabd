/*
 * Shows one item looked up by the "sid" intent extra: its title, course, video and question
 * counts, description, prices, course grid and a tall description image. The user can buy the
 * item, add it to the cart, or share it. initListener creates the adapters over their lists and
 * calls loadPackageDetail. On success, that callback fills the views and, when the image URL is
 * usable, starts loadDescImages, which cuts the bitmap into ImageSlice entries for the image list.
 * The inCart flag is set both by the load and by addToCart, and it decides what the cart button
 * does. A Boolean event-bus subscription, held from initView to onDestroy, only hides the loading
 * dialog.
 */
package com.valrira.mchelp.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.adapter.CourseGridviewAdapter;
import com.valrira.mchelp.adapter.PackageImgListAdapter;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.PackageDetailBean;
import com.valrira.mchelp.bean.ShopCarAddData;
import com.valrira.mchelp.bean.SubmitOrderBean;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.utils.TextHelper;
import com.valrira.mchelp.utils.PrefsUtils;
import com.valrira.mchelp.utils.DensityUtils;
import com.valrira.mchelp.utils.ImageLoader;
import com.valrira.mchelp.utils.ScreenUtils;
import com.valrira.mchelp.utils.ShareUtil;
import com.valrira.mchelp.view.IconTextView;
import com.valrira.mchelp.view.MyGridView;
import com.valrira.mchelp.view.MyListView;
import com.valrira.mchelp.view.TopBar;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import bus.Event;
import bus.EventBus;
import bus.EventSubscriber;

import retrofit2.Call;

public class PackageDetailActivity extends BaseActivity implements EventSubscriber<Boolean> {
    @BindView(R.id.btn_addcart)
    Button btnAddcart;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    /**
     * Filled by the detail response. onItemClick indexes this list by grid position, so it must
     * stay in the same order as the adapter's items.
     */
    private List<PackageDetailBean.CoursesBean> courses;
    private CourseGridviewAdapter coursesAdapter;
    private String descImageUrl;
    @BindView(R.id.gv_courses)
    MyGridView gvCourses;
    /**
     * True once the server reports the item in the cart or an add succeeds. It switches the cart
     * button from "add" to "open cart".
     */
    private boolean inCart;
    @BindView(R.id.icon_course)
    IconTextView iconCourse;
    @BindView(R.id.icon_exercise)
    IconTextView iconExercise;
    @BindView(R.id.icon_video)
    IconTextView iconVideo;
    private String imageUrl;
    @BindView(R.id.iv_preView)
    ImageView ivPreView;
    @BindView(R.id.layout_btn)
    RelativeLayout layoutBtn;
    @BindView(R.id.ll_price_container)
    LinearLayout llPriceContainer;
    @BindView(R.id.ll_yprice_container)
    LinearLayout llYpriceContainer;
    private PackageImgListAdapter imageAdapter;
    /**
     * Receives the slices built in loadDescImages and is handed to imageAdapter through setImages.
     */
    private List<ImageSlice> imageSlices;
    @BindView(R.id.mlv_img_list)
    MyListView mlvImgList;
    private String packageId;
    private AlertDialog shareDialog;
    @BindView(R.id.sv_container)
    ScrollView scrollView;
    /**
     * Sent as the description text by every share option in showShareDialog.
     */
    private String shareDescription = "我正在#初中语文辅导#学习 ，所谓才华撑不起梦想，不过是坚持的时间太短。我们和梦想之间，所缺的只是时间和套餐。";
    private String title;
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.tv_course)
    TextView tvCourse;
    @BindView(R.id.tv_course_count)
    TextView tvCourseCount;
    @BindView(R.id.tv_course_num)
    TextView tvCourseNum;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_exercise)
    TextView tvExercise;
    @BindView(R.id.tv_now_price)
    TextView tvNowPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_old_price_line)
    TextView tvOldPriceLine;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    /**
     * Picasso holds a Target only weakly, so this list keeps each pending Target alive. Each
     * Target removes itself when it loads or fails.
     */
    private final List<Target> imageTargets = new ArrayList<>();

    /**
     * One displayable piece of the description image: a bitmap plus the pixel width and height it
     * should be shown at. fallback is set when no texture limit was known and the whole bitmap was
     * kept; it has only a setter here.
     */
    public class ImageSlice {
        private Bitmap bitmap;
        private boolean fallback;
        private int height;
        private int width;

        public Bitmap getBitmap() {
            return this.bitmap;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public int getWidth() {
            return this.width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return this.height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setFallback(boolean fallback) {
            this.fallback = fallback;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_packagedetail;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy. Every Boolean event then reaches onEvent.
        EventBus.getInstance().register(this, Boolean.class);
    }

    @Override
    public void initListener() {
        // The lists and adapters must exist before loadPackageDetail runs, because its callbacks
        // append to these lists.
        this.imageSlices = new ArrayList<>();
        this.imageAdapter = new PackageImgListAdapter(this.context, this.imageSlices);
        this.mlvImgList.setAdapter(this.imageAdapter);
        this.courses = new ArrayList<>();
        this.coursesAdapter = new CourseGridviewAdapter(this, this.courses);
        this.gvCourses.setAdapter(this.coursesAdapter);
        // The caller must pass the item id under "sid". The same id is reused later for buying,
        // adding to the cart and building share links.
        this.packageId = getIntent().getExtras().getString("sid");
        loadPackageDetail(this.packageId);
    }

    @Override
    public void initData() {
        this.btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitOrder(packageId);
            }
        });
        this.btnAddcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addToCart(packageId);
            }
        });
        this.topbar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareDialog();
            }
        });
        this.gvCourses.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the tapped course, passing its id as "cid".
                Intent intent = new Intent(PackageDetailActivity.this, VideoDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("cid", courses.get(position).getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Setting a second listener on btnAddcart replaces the one set above. Clicks therefore
        // follow inCart: the cart screen opens once the item is in it, and otherwise the item is
        // added.
        this.btnAddcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (inCart) {
                    startActivity(new Intent(context, ShoppingCartActivity.class));
                } else {
                    addToCart(packageId);
                }
            }
        });
    }

    private void loadPackageDetail(String packageId) {
        // The loading dialog is shown before the request and hidden at the end of onSuccess or in
        // onError.
        showMessageDialog("正在加载中...");
        this.apiService.getPackageDetailInfo(packageId).enqueue(new HttpCallback<BaseResponse<PackageDetailBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<PackageDetailBean>> call, BaseResponse<PackageDetailBean> baseResponse) {
                PackageDetailBean data = baseResponse.getData();
                List<PackageDetailBean.CoursesBean> courses = data.getCourses();
                // A null or empty course list leaves the grid unchanged.
                if (!(courses == null || courses.size() == 0)) {
                    PackageDetailActivity.this.courses.addAll(courses);
                    coursesAdapter.notifyDataSetChanged();
                }
                title = data.getTitle();
                topbar.setTitle(title);
                tvCourse.setText("课程 : " + data.getCourse_num() + "个");
                tvCourseNum.setText(data.getCourse_num() + "个");
                tvVideo.setText("视频 : " + data.getVideo_num() + "集");
                tvExercise.setText("习题 : " + data.getQuestion_num() + "题");
                tvDesc.setText(data.getDesc() + "");
                imageUrl = data.getImg() + "";
                descImageUrl = data.getDesc_img();
                // The description image is loaded only if the URL is non-empty, matches the
                // web-URL pattern, and contains ".png", ".jpg" or ".jpeg" anywhere in it.
                // Otherwise the preview and image list keep their layout visibility.
                if (!TextUtils.isEmpty(descImageUrl) && Patterns.WEB_URL.matcher(descImageUrl).matches() && (descImageUrl.contains(".png") || descImageUrl.contains(".jpg") || descImageUrl.contains(".jpeg"))) {
                    ivPreView.setVisibility(View.VISIBLE);
                    mlvImgList.setVisibility(View.VISIBLE);
                    // Target width is the screen width minus 24dp of margin. For example, a 1080
                    // px screen where dp2px gives 72 yields 1008.
                    final int imageWidth = ScreenUtils.getScreenWidth(PackageDetailActivity.this) - DensityUtils.dp2px(PackageDetailActivity.this, 24.0f);
                    // The placeholder preview is three quarters as tall as it is wide, so 1008
                    // gives 756.
                    ivPreView.getLayoutParams().height = (int) (imageWidth * 0.75d);
                    loadDescImages(descImageUrl, imageWidth);
                }
                // Only the value 1 marks the item as in the cart. Any other value clears inCart
                // but leaves the button text unchanged.
                if (data.getIn_cart() == 1) {
                    inCart = true;
                    btnAddcart.setText("前往购物车");
                } else {
                    inCart = false;
                }
                // When is_buy is 1 the buy and cart buttons are hidden, and the prices are not
                // filled in.
                if (data.getIs_buy() == 1) {
                    layoutBtn.setVisibility(View.GONE);
                } else {
                    tvNowPrice.setText(data.getPrice());
                    tvOldPrice.setText(data.getYprice());
                    // The strike-through line is sized from TextHelper.measureWidth of the
                    // old-price container, plus 2 px, so it spans the old price.
                    tvOldPriceLine.setWidth(TextHelper.measureWidth(llYpriceContainer) + 2);
                }
                hideMessageDialog();
            }

            @Override
            public void onError(int code, String message) {
                hideMessageDialog();
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Downloads the image at url, scales it to targetWidth while keeping its aspect ratio, and
     * appends one or more ImageSlice entries to imageSlices. Slicing stops any single piece from
     * being taller than the GPU texture limit allows.
     */
    public void loadDescImages(String url, final int targetWidth) {
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // For example, a 1000×5000 bitmap with targetWidth 1080 gives a scale of 1.08 and
                // scaledHeight 5400.
                float scale = (float) targetWidth / width;
                int scaledHeight = (int) (scale * height);
                // A value of 0 means no limit could be obtained. In that case the whole bitmap
                // becomes one slice marked fallback.
                int maxTextureSize = Build.VERSION.SDK_INT >= 21 ? ImageLoader.getInstance().queryMaxTextureSize() : ImageLoader.getInstance().getMaxTextureSize();
                ImageSlice imageSlice = null;
                if (maxTextureSize != 0) {
                    // Tall images are cut into slices that stay below half the maximum texture size
                    if (scaledHeight > maxTextureSize / 2) {
                        // The slice height is measured in source pixels, 400 below half the limit.
                        // With a limit of 4096 it is 1648, and each slice is shown (int)(1648 ×
                        // 1.08) = 1779 px tall.
                        int sourceSliceHeight = (maxTextureSize / 2) - 400;
                        int sliceHeight = (int) (sourceSliceHeight * scale);
                        // Integer division gives the count of full slices: 5000 / 1648 = 3,
                        // covering 4944 rows. The rest goes into the remainder slice below.
                        int sliceCount = height / sourceSliceHeight;
                        for (int index = 0; index < sliceCount; index++) {
                            imageSlice = new ImageSlice();
                            imageSlice.setFallback(false);
                            imageSlice.setBitmap(Bitmap.createBitmap(bitmap, 0, index * sourceSliceHeight, width, sourceSliceHeight));
                            imageSlice.setWidth(targetWidth);
                            imageSlice.setHeight(sliceHeight);
                            imageSlices.add(imageSlice);
                        }
                        // The leftover rows are 5000 − 4944 = 56, shown at round(56 × 1.08) = 60
                        // px. Math.max keeps the height at least 1 px.
                        int remainder = height - (sourceSliceHeight * sliceCount);
                        if (remainder != 0) {
                            imageSlice = new ImageSlice();
                            imageSlice.setFallback(false);
                            imageSlice.setBitmap(Bitmap.createBitmap(bitmap, 0, sliceCount * sourceSliceHeight, width, remainder));
                            imageSlice.setWidth(targetWidth);
                            imageSlice.setHeight(Math.max(1, Math.round(remainder * scale)));
                            imageSlices.add(imageSlice);
                        }
                    } else {
                        imageSlice = new ImageSlice();
                        imageSlice.setFallback(false);
                        // The bitmap is small enough to show whole, using the scaled height.
                        imageSlice.setBitmap(bitmap);
                        imageSlice.setWidth(targetWidth);
                        imageSlice.setHeight(scaledHeight);
                        imageSlices.add(imageSlice);
                    }
                } else {
                    imageSlice = new ImageSlice();
                    imageSlice.setFallback(true);
                    imageSlice.setBitmap(bitmap);
                    imageSlice.setWidth(targetWidth);
                    imageSlice.setHeight(scaledHeight);
                    imageSlices.add(imageSlice);
                }
                // The placeholder preview is hidden only after a successful load. On failure it
                // stays visible.
                ivPreView.setVisibility(View.GONE);
                imageAdapter.setImages(imageSlices);
                // Drops this Target from imageTargets so it can be collected.
                imageTargets.remove(this);
            }

            @Override
            public void onBitmapFailed(Drawable drawable) {
                imageTargets.remove(this);
            }

            @Override
            public void onPrepareLoad(Drawable drawable) {

            }
        };
        this.imageTargets.add(target);
        // Memory and disk caching are both bypassed, and RGB_565 uses 2 bytes per pixel with no
        // alpha. This keeps a very tall bitmap smaller. onPrepareLoad and onBitmapFailed ignore
        // the placeholder and error drawables they receive.
        Picasso.with(this).load(url).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE).placeholder(R.drawable.img_holder_rect).error(R.drawable.img_holder_rect).config(Bitmap.Config.RGB_565).into(target);
    }

    private void submitOrder(String packageId) {
        // The server returns a new order. Its id is passed as "id" to ConfirmOrderActivity.
        this.apiService.postSubmitOrder("", packageId, "").enqueue(new HttpCallback<BaseResponse<SubmitOrderBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<SubmitOrderBean>> call, BaseResponse<SubmitOrderBean> baseResponse) {
                String orderId = String.valueOf(baseResponse.getData().getId());
                Intent intent = new Intent(PackageDetailActivity.this, ConfirmOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", orderId);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onError(int code, String message) {
                Toast.makeText(PackageDetailActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void addToCart(String packageId) {
        this.apiService.postAddShopCar(packageId, 1).enqueue(new HttpCallback<BaseResponse<ShopCarAddData>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ShopCarAddData>> call, BaseResponse<ShopCarAddData> baseResponse) {
                Toast.makeText(PackageDetailActivity.this, "套餐已成功加入购物车", Toast.LENGTH_SHORT).show();
                // After a successful add, later cart-button clicks open the cart instead of adding
                // again.
                inCart = true;
                btnAddcart.setText("前往购物车");
            }

            @Override
            public void onError(int code, String message) {
                Toast.makeText(PackageDetailActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showShareDialog() {
        // A new dialog is built on every tap. The field always refers to the latest one, which the
        // click handlers dismiss.
        this.shareDialog = new AlertDialog.Builder(this, R.style.dialog_common).create();
        Window window = this.shareDialog.getWindow();
        // show() is called before setContentView so the custom share layout replaces the content
        // the dialog installs when it is shown.
        this.shareDialog.show();
        window.setContentView(R.layout.alertdialog_share);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The dialog spans the full display width and is pinned to the bottom edge.
        attributes.width = defaultDisplay.getWidth();
        window.setAttributes(attributes);
        window.setGravity(Gravity.BOTTOM);
        LinearLayout wechatLayout = (LinearLayout) window.findViewById(R.id.layout_wechat);
        LinearLayout momentLayout = (LinearLayout) window.findViewById(R.id.layout_moment);
        LinearLayout qqLayout = (LinearLayout) window.findViewById(R.id.layout_qq);
        LinearLayout qzoneLayout = (LinearLayout) window.findViewById(R.id.layout_qonze);
        LinearLayout weiboLayout = (LinearLayout) window.findViewById(R.id.layout_weibo);
        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each share option shows the loading dialog, hands title, text, a link built from
                // packageId and the cover image URL to ShareUtil, then closes the sheet. The
                // loading dialog is hidden later by onEvent or onPause.
                showMessageDialog("正在加载...");
                ShareUtil.shareWeixinLink(PackageDetailActivity.this, title, shareDescription, "http://mobile.example/#package-detail?id=" + packageId, imageUrl, 1, 5);
                shareDialog.dismiss();
            }
        });
        momentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMessageDialog("正在加载...");
                ShareUtil.shareWeixinLink(PackageDetailActivity.this, title, shareDescription, "http://mobile.example/#package-detail?id=" + packageId, imageUrl, 0, 5);
                shareDialog.dismiss();
            }
        });
        qqLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMessageDialog("正在加载...");
                ShareUtil.shareQqLink(PackageDetailActivity.this, title, shareDescription, "http://mobile.example/#package-detail?id=" + packageId, imageUrl, 1, 5);
                shareDialog.dismiss();
            }
        });
        qzoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMessageDialog("正在加载...");
                ShareUtil.shareQqLink(PackageDetailActivity.this, title, shareDescription, "http://mobile.example/#package-detail?id=" + packageId, imageUrl, 0, 5);
                shareDialog.dismiss();
            }
        });
        weiboLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMessageDialog("正在加载...");
                ShareUtil.shareWeiboLink(PackageDetailActivity.this, title, shareDescription, "http://mobile.example/#package-detail?id=" + packageId, imageUrl, 5);
                shareDialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so the share SDK receives the reply from the app it
        // opened for sharing.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        // Pairs with onPageEnd in onPause, so analytics time each visible stretch of this screen.
        MobclickAgent.onPageStart("套餐详情页面");
        super.onResume();
    }

    @Override
    public void onPause() {
        // Hiding the dialog here clears a loading dialog left open by a share that moved to
        // another app.
        hideMessageDialog();
        MobclickAgent.onPageEnd("套餐详情页面");
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the slice bitmaps held by the image adapter, ends the event subscription, and
        // removes the "APP_SHARE_KEY" preference.
        this.imageAdapter.recycleImages();
        EventBus.getInstance().unregister(this);
        PrefsUtils.remove(this, "APP_SHARE_KEY");
    }

    @Override
    public void onEvent(Event<Boolean> event) {
        // The event's Boolean value is ignored; any event only closes the loading dialog.
        hideMessageDialog();
    }
}
