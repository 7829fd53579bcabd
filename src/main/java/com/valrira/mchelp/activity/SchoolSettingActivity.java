/*
 * Shows the schools for an area and grade taken from the intent, and saves the one the user taps
 * as their school. An empty list is created in initView and handed to the adapter. The load
 * callback appends results to that same list and notifies the adapter, so the list and the rows
 * stay in step. A tap marks the school as selected in the adapter and posts its id as a profile
 * update. The screen closes only when that update succeeds.
 */
package com.valrira.mchelp.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.adapter.SchoolAdapter;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.SchoolBean;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.net.RetrofitClient;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class SchoolSettingActivity extends BaseActivity{
    @BindView(R.id.listview)
    ListView listview;
    /**
     * This one instance is shared with the adapter, so it must be changed in place, never
     * replaced.
     */
    private List<SchoolBean> schoolList;
    private SchoolAdapter schoolAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_schoolsetting;
    }

    @Override
    public void initView() {
        schoolList=new ArrayList<SchoolBean> ();
        listview=(ListView) findViewById(R.id.listview);
        schoolAdapter=new SchoolAdapter(context,schoolList,0);
        listview.setAdapter(schoolAdapter);
    }

    @Override
    public void initListener() {
        //拿到gradeid和areaid
        int gradeid=getIntent().getExtras().getInt("gradeid");
        String areaid=getIntent().getExtras().getString("areaid");
        loadSchools(areaid,gradeid);
    }

    @Override
    public void initData() {
        //设置一下点击某一个学校要 他的学校id并网络请求一下
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes schoolList directly, which matches the rows because the
                // adapter was built on this same list.
                SchoolBean sb=schoolList.get(position);
                schoolAdapter.setSelectedId(sb.getId());
                updateSchool(sb.getId());
            }
        });
    }

    private void loadSchools(String areaid, int gradeid) {
        apiService.getSchoolInfo(areaid,gradeid).enqueue(new HttpCallback<BaseResponse<List<SchoolBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<List<SchoolBean>>> call, BaseResponse<List<SchoolBean>> response) {
                List<SchoolBean> data = response.getData();
                //保证list有count没到0
                if(data != null && data.size() != 0){
                    // New results are appended after anything already in the list, not swapped in.
                    schoolList.addAll(data);
                }
                //用shcoolbeann来填schoollstitem
                schoolAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                Toast.makeText(context,errorMsg,Toast.LENGTH_SHORT).show();

            }
        });
    }
    private void updateSchool(int sId) {
        // The int id is sent as text, for example 42 becomes "42", together with the literal
        // "school".
        String schoolid = ""+sId;
        //保存学校id
        RetrofitClient.getAPIService().postUpdateProfile(schoolid,"school").enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                Toast.makeText(SchoolSettingActivity.this,"修改成功",Toast.LENGTH_SHORT).show();
                // The screen closes only on success; after an error it stays open so another
                // school can be tapped.
                finish();

            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                Toast.makeText(SchoolSettingActivity.this,errorMsg,Toast.LENGTH_SHORT).show();

            }
        });
    };

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("学校设置页面");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("学校设置页面");
        super.onPause();
    }
}
