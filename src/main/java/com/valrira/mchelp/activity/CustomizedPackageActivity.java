/*
 * Lets the user pick a grade and a textbook version on a two-page swipe selector, then fetches and
 * lists the matching packages. initView builds the two grid pages and the result list, initData
 * fills the grids from the conditions request, and initListener wires up the clicks. Picking on
 * one page jumps to the other page until both are chosen, which enables the finish button.
 * Finishing requests packages for the chosen grade id and version position, then swaps the
 * selector for the result list. Reset returns every selection field, flag and view to its starting
 * state.
 */
package com.valrira.mchelp.activity;

import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.adapter.CustomizedConditionAdapter;
import com.valrira.mchelp.adapter.CustomizedPackageAdapter;
import com.valrira.mchelp.adapter.ViewListPagerAdapter;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.CustomizedConditionBean;
import com.valrira.mchelp.bean.CustomizedPackageBean;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.utils.ScreenUtils;
import com.valrira.mchelp.utils.ViewPagerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class CustomizedPackageActivity extends BaseActivity {


    @BindView(R.id.vp_customized)
    ViewPager vpCustomized;
    @BindView(R.id.ll_guide_circle)
    LinearLayout llGuideCircle;
    @BindView(R.id.tv_customized)
    TextView tvCustomized;

    /**
     * Pager pages in fixed order: index 0 is the grade grid and index 1 the version grid. The
     * page-change and click handlers rely on these indexes.
     */
    private List<View> views;
    private ViewListPagerAdapter pagerAdapter;
    private GridView gradeGridView, versionGridView;
    /**
     * gradeNames and gradeIds are filled in the same loop, so position i in one matches position i
     * in the other.
     */
    private List<String> gradeNames, versionNames;
    private CustomizedConditionAdapter gradeAdapter, versionAdapter;
    private List<CustomizedPackageBean> packages;
    /**
     * Set when a cell on that page is clicked and cleared by reset; both must be true before
     * finish is enabled.
     */
    private boolean gradeSelected = false, versionSelected = false;
    private String selectedGradeName = "", selectedVersionName = "";
    /**
     * -1 and the empty names mean nothing is chosen. selectedVersionIndex is the grid position
     * itself, not an id from the server.
     */
    private int selectedGradeId = -1, selectedVersionIndex = -1;
    private List<Integer> gradeIds;
    /**
     * Grade map from the conditions response, keyed by a numeric id string with the display name
     * as value.
     */
    private Map<String, String> grades;

    @BindView(R.id.tv_choose_item)
    TextView tvChooseItem;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.tv_choosed_class)
    TextView tvChoosedClass;
    @BindView(R.id.tv_choosed_textbook)
    TextView tvChoosedTextbook;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.lv_customized)
    ListView lvCustomized;
    @BindView(R.id.rl_customized_container)
    RelativeLayout rlCustomizedContainer;
    private CustomizedPackageAdapter packageAdapter;

    @Override
    public int getLayoutId() {
        // Makes the status bar transparent; initView then moves the back button down by the status
        // bar height so it is not drawn under it.
        ScreenUtils.setStatusBarTransparent(this);
        return R.layout.activity_customized_package;
    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = ScreenUtils.getStatusBarHeight(context);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ivBack.getLayoutParams();
            layoutParams.topMargin = statusBarHeight;
        }

        tvCustomized.setEnabled(false);//一开始“完成”不能点击

        views = new ArrayList<>();
        // Both pages inflate the same condition layout, each with its own grid and adapter. The
        // adapters hold these list objects, so later code must fill them in place rather than
        // assign new lists.
        View gradeView = LayoutInflater.from(this).inflate(R.layout.customized_condition_layout, null);
        gradeGridView = (GridView) gradeView.findViewById(R.id.gv_condition);
        grades = new HashMap<>();
        gradeNames = new ArrayList<>();
        gradeIds = new ArrayList<>();
        gradeAdapter = new CustomizedConditionAdapter(this, gradeNames);
        gradeGridView.setAdapter(gradeAdapter);

        View versionView = LayoutInflater.from(this).inflate(R.layout.customized_condition_layout, null);
        versionGridView = (GridView) versionView.findViewById(R.id.gv_condition);
        versionNames = new ArrayList<>();
        versionAdapter = new CustomizedConditionAdapter(this, versionNames);
        versionGridView.setAdapter(versionAdapter);

        views.add(gradeView);
        views.add(versionView);

        pagerAdapter = new ViewListPagerAdapter(views);
        vpCustomized.setAdapter(pagerAdapter);
        ViewPagerUtils.setScrollDuration(vpCustomized, 500);

        packages = new ArrayList<>();
        // packages is the adapter's backing list, so results are added to it and reset clears it;
        // it is never replaced.
        packageAdapter = new CustomizedPackageAdapter(context, packages);
        lvCustomized.setAdapter(packageAdapter);
    }


    @Override
    public void initData() {
        // The loading dialog is hidden in both onSuccess and onError, so every response path
        // closes it.
        showMessageDialog("正在加载中...");
        apiService.getCustomizedConditionData().enqueue(new HttpCallback<BaseResponse<CustomizedConditionBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<CustomizedConditionBean>> call, BaseResponse<CustomizedConditionBean> response) {
                hideMessageDialog();
                CustomizedConditionBean bean = response.getData();
                //先更新版本
                if (bean.getVersions().get_$0() != null) {
                    // Version names are appended only when the list from get_$0 is present;
                    // otherwise the version grid stays empty.
                    versionNames.addAll(bean.getVersions().get_$0());
                }
                versionAdapter.notifyDataSetChanged();
                //再更新年级
                grades = bean.getGrade();
                // Each entry adds its name and parsed id at the same index, in map iteration
                // order. For example, key "7" with a name puts that name at index i and 7 at index
                // i. Every key must parse as an int.
                for (Map.Entry<String, String> grade : grades.entrySet()) {
                    gradeNames.add(grade.getValue());
                    gradeIds.add(Integer.parseInt(grade.getKey()));
                }
                gradeAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(int code, String msg) {
                hideMessageDialog();
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        vpCustomized.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    tvChooseItem.setText("选择你的年级");
                } else if (position == 1) {
                    tvChooseItem.setText("选择你的教材");
                }

                // Every child of the indicator row is cast to ImageView; only the child whose
                // index equals the new page gets the filled drawable.
                for (int i = 0; i < llGuideCircle.getChildCount(); i++) {
                    ImageView imageView = (ImageView) llGuideCircle.getChildAt(i);
                    if (i == position) {
                        imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bg_oval_blue));//选中
                    } else {
                        imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bg_oval_blue_stroke));//未选中
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        gradeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the name and id at this position from the aligned lists. If a version is
                // already chosen, finish becomes clickable and turns blue; otherwise the pager
                // moves on to the version page.
                gradeAdapter.setSelectedPosition(position);
                selectedGradeName = gradeNames.get(position);
                selectedGradeId = gradeIds.get(position);
                gradeSelected = true;

                if (versionSelected) {
                    tvCustomized.setEnabled(true);
                    tvCustomized.setBackgroundColor(ContextCompat.getColor(context, R.color.theme_blue));
                } else {
                    vpCustomized.setCurrentItem(1, true);

                }
            }
        });
        versionGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Mirrors the grade click but stores the position as the version value, and moves
                // back to the grade page when no grade is chosen yet.
                versionAdapter.setSelectedPosition(position);
                selectedVersionName = versionNames.get(position);
                selectedVersionIndex = position;
                versionSelected = true;

                if (gradeSelected) {
                    tvCustomized.setEnabled(true);
                    tvCustomized.setBackgroundColor(ContextCompat.getColor(context, R.color.theme_blue));
                } else {
                    vpCustomized.setCurrentItem(0, true);
                }
            }
        });
        tvCustomized.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMessageDialog("正在加载中...");
                // Finish is enabled only after both grids have a selection, so these fields hold
                // real values rather than -1.
                apiService.getCustomizedPackageData(selectedGradeId, selectedVersionIndex).enqueue(new HttpCallback<BaseResponse<List<CustomizedPackageBean>>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<List<CustomizedPackageBean>>> call, BaseResponse<List<CustomizedPackageBean>> response) {
                        hideMessageDialog();
                        List<CustomizedPackageBean> packageBeens = response.getData();

                        // A null or empty list leaves the selector on screen and only shows a
                        // toast. Otherwise the chosen labels fill the summary row and the selector
                        // is replaced by the results container.
                        if (packageBeens == null || packageBeens.size() == 0) {
                            Toast.makeText(context, "暂时还没有您定制的套餐", Toast.LENGTH_SHORT).show();
                        } else {
                            tvChoosedClass.setText(selectedGradeName);
                            tvChoosedTextbook.setText(selectedVersionName);
                            llContainer.setVisibility(View.GONE);
                            rlCustomizedContainer.setVisibility(View.VISIBLE);
                            if (response.getData() != null) {
                                packages.addAll(response.getData());
                            }
                            // The adapter gets the grade and textbook labels before it is told to
                            // redraw with the appended packages.
                            packageAdapter.setClassAndTextbook(selectedGradeName, selectedVersionName);
                            packageAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideMessageDialog();
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Undoes every selection step: a position of -1 removes each adapter's highlight,
                // names and ids go back to their unset values, and both flags clear. The pager
                // then jumps to the grade page without animation, and finish turns gray.
                tvCustomized.setEnabled(false);

                gradeAdapter.setSelectedPosition(-1);
                selectedGradeName = "";
                selectedGradeId = -1;
                tvChoosedClass.setText("");

                versionAdapter.setSelectedPosition(-1);
                selectedVersionName = "";
                selectedVersionIndex = -1;
                tvChoosedTextbook.setText("");

                gradeSelected = false;
                versionSelected = false;

                vpCustomized.setCurrentItem(0, false);

                tvCustomized.setBackgroundColor(Color.parseColor("#cccccc"));


                // Shows the selector again and empties the backing list, so the next finish
                // rebuilds it from scratch.
                rlCustomizedContainer.setVisibility(View.GONE);
                llContainer.setVisibility(View.VISIBLE);

                packages.clear();

            }
        });

    }

}
