/*
 * Runs a course search screen. The keyboard's search action, a tapped history entry or a tapped
 * hot keyword each calls searchKeyword. On success, searchKeyword saves the keyword to a
 * comma-separated history string in preferences and refills the chapter and video result lists.
 * When both lists come back empty, a blank panel is shown instead, with the server's suggestions
 * and the hot keywords. At start-up, initNetworkListener loads the hot keywords and, in the same
 * success callback, reads the saved history into the history list and seeds historyBuilder, which
 * searchKeyword also uses. Tapping a chapter, video or suggestion opens VideoDetailActivity,
 * passing ids as string extras "cid" and, for videos, "vid".
 */
package com.valrira.mchelp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.adapter.RvHotSearchAdapter;
import com.valrira.mchelp.adapter.RvSearchSuggestAdapter;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.HotSearchBean;
import com.valrira.mchelp.bean.KeywordSearchBean;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.utils.PrefsUtils;
import com.valrira.mchelp.utils.DividerItemDecoration;
import com.valrira.mchelp.view.IconTextView;
import com.valrira.mchelp.view.MyGridView;
import com.valrira.mchelp.view.MyListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import listener.ItemClickListener;
import retrofit2.Call;

/**
 * apiService and context are not declared here; they come from BaseActivity, and getLayoutId,
 * initView, initListener and initData override its hooks.
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.itv_back)
    IconTextView itvBack;
    @BindView(R.id.edit_course)
    EditText editCourse;
    @BindView(R.id.image_clear)
    ImageView imageClear;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.icon_delete)
    IconTextView iconDelete;
    @BindView(R.id.grid_search_history)
    MyListView gridSearchHistory;
    @BindView(R.id.layout_history)
    LinearLayout layoutHistory;
    @BindView(R.id.grid_search_hot)
    MyGridView gridSearchHot;
    @BindView(R.id.layout_unsearch)
    LinearLayout layoutUnsearch;
    @BindView(R.id.layout_chapter)
    RelativeLayout layoutChapter;
    @BindView(R.id.listview_chapter)
    MyListView listviewChapter;
    @BindView(R.id.layout_video)
    RelativeLayout layoutVideo;
    @BindView(R.id.listview_video)
    MyListView listviewVideo;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.view_search)
    View viewSearch;
    @BindView(R.id.icon_course)
    IconTextView iconCourse;
    @BindView(R.id.rv_hot_search)
    RecyclerView rvHotSearch;
    @BindView(R.id.rv_suggest)
    RecyclerView rvSuggest;
    @BindView(R.id.layout_blank)
    RelativeLayout layoutBlank;
    //搜索结果章列表
    private List<SearchItem> chapterList;
    //搜索结果视频列表
    private List<SearchItem> videoList;
    //搜索历史数据记录
    private List<SearchItem> historyList;
    //热门搜索列表
    private List<String> hotKeywords;
    //适配器
    private TitleAdapter chapterAdapter;
    /**
     * Each TitleAdapter wraps one SearchItem list and shows its titles.
     */
    private TitleAdapter videoAdapter;
    private TitleAdapter historyAdapter;
    /**
     * hotAdapter and hotSearchAdapter are both built on the same hotKeywords list, so adding to
     * that list feeds both the grid and the RecyclerView.
     */
    private HotKeywordAdapter hotAdapter;

    private RvHotSearchAdapter hotSearchAdapter;
    private RvSearchSuggestAdapter suggestAdapter;

    /**
     * Suggested courses shown only when a search finds neither chapters nor videos; only title and
     * itemId are filled.
     */
    private List<SearchItem> suggestList;
    @BindView(R.id.RelativeLayout1)
    RelativeLayout RelativeLayout1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {

        // ArrayAdapter keeps the list object it is given, so these lists must be changed in place
        // (clear, add) rather than reassigned, or the views stop reflecting them.
        chapterList = new ArrayList<>();
        videoList = new ArrayList<>();
        chapterAdapter = new TitleAdapter(SearchActivity.this, chapterList);
        listviewChapter.setAdapter(chapterAdapter);
        videoAdapter = new TitleAdapter(SearchActivity.this, videoList);
        listviewVideo.setAdapter(videoAdapter);

        historyList = new ArrayList<>();
        historyAdapter = new TitleAdapter(SearchActivity.this, historyList);
        gridSearchHistory.setAdapter(historyAdapter);
        hotKeywords = new ArrayList<>();
        hotAdapter = new HotKeywordAdapter(SearchActivity.this, hotKeywords);
        gridSearchHot.setAdapter(hotAdapter);


        hotSearchAdapter = new RvHotSearchAdapter(SearchActivity.this, hotKeywords);
        rvHotSearch.setAdapter(hotSearchAdapter);
        // Hot keywords in the RecyclerView are laid out four per row.
        rvHotSearch.setLayoutManager(new GridLayoutManager(SearchActivity.this,4));

        suggestList = new ArrayList<>();
        suggestAdapter = new RvSearchSuggestAdapter(SearchActivity.this, suggestList);
        rvSuggest.setAdapter(suggestAdapter);
        rvSuggest.setLayoutManager(new LinearLayoutManager(SearchActivity.this, LinearLayoutManager.VERTICAL, false));
        rvSuggest.addItemDecoration(new DividerItemDecoration(SearchActivity.this, 1));

    }

    @Override
    public void initListener() {
        // Only the hot-search request starts here; its success callback also loads the saved
        // search history.
        initNetworkListener();
    }

    @Override
    public void initData() {
        //删除按钮
        iconDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });

        //清除编辑框
        imageClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires searchWatcher, which hides imageClear again.
                editCourse.setText("");

            }
        });

        itvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        editCourse.addTextChangedListener(searchWatcher);


        editCourse.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //判断键盘点击搜索
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // An empty query only shows a toast and consumes the action, so no request is
                    // sent.
                    if (editCourse.getText().toString() == null || editCourse.getText().toString().equals("")) {
                        Toast.makeText(SearchActivity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                        return true;

                    } else {
                        // Both lists are non-null after initView, so they are emptied on every
                        // search; onSuccess clears them again before refilling.
                        if (chapterList != null || videoList != null) {
                            //在搜索新文字时清空之前的list集合
                            chapterList.removeAll(chapterList);
                            videoList.removeAll(videoList);

                        }

                        //根据搜索关键字获取数据
                        searchKeyword(editCourse.getText().toString());
                        //输入完成后，关闭键盘
                        hideKeyboard();
                        return true;
                    }
                }

                return false;
            }
        });


        //章搜索结果点击
        listviewChapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes chapterList directly because chapterAdapter shows that same
                // list; the chapter's itemId is sent as "cid".
                int id = chapterList.get(i).itemId;

                //跳转到课程详情页
                Intent intent = new Intent(SearchActivity.this, VideoDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("cid", "" + id);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        //根据视频搜索结果获取视频
        listviewVideo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A video item carries its course id and its own id, and both are sent as strings,
                // e.g. courseId 12 and itemId 7 become "12" and "7".
                int cid = videoList.get(i).courseId;
                int vid = videoList.get(i).itemId;

                //跳转到课程详情页
                Intent intent = new Intent(SearchActivity.this, VideoDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("cid", "" + cid);
                bundle.putString("vid", "" + vid);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        //搜索历史记录相关
        gridSearchHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The search is sent first; setting the edit text afterwards only updates the
                // clear icon through searchWatcher and does not start a second search.
                String keyword = historyList.get(position).getTitle();
                //根据搜索关键字获取数据
                searchKeyword(keyword);
                editCourse.setText(keyword);
                hideKeyboard();
            }
        });

        gridSearchHot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The hot grid and the hot RecyclerView both index the same hotKeywords list.
                String keyword = hotKeywords.get(position);
                //根据搜索关键字获取数据
                searchKeyword(keyword);
                editCourse.setText(keyword);
                hideKeyboard();
            }
        });

        //推荐课程点击
        rvSuggest.addOnItemTouchListener(new ItemClickListener(rvSuggest) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);
                // The touched holder's layout position indexes suggestList; the suggested course's
                // itemId becomes "cid".
                int pos = vh.getLayoutPosition();
                SearchItem item = suggestList.get(pos);

                //跳转到课程详情页
                Intent intent = new Intent(SearchActivity.this, VideoDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("cid", "" + item.itemId);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        //热词点击搜索
        rvHotSearch.addOnItemTouchListener(new ItemClickListener(rvHotSearch) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);
                // Same flow as a hot-grid tap: search, fill the edit text, then hide the keyboard.
                int pos = vh.getLayoutPosition();
                String name = hotKeywords.get(pos);
                //根据搜索关键字获取数据
                searchKeyword(name);
                editCourse.setText(name);
                hideKeyboard();
            }
        });

    }


    /**
     * 根据搜索内容获取数据,更新界面
     *
     * @param keyword 搜索关键字
     */
    private void searchKeyword(final String keyword) {
        // The request runs asynchronously through enqueue; history is saved only in onSuccess, so
        // a failed request stores nothing and only shows the error message.
        apiService.getKeywordSearchData(464, keyword).enqueue(new HttpCallback<BaseResponse<KeywordSearchBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<KeywordSearchBean>> call, BaseResponse<KeywordSearchBean> response) {
                //历史搜索记录缓存到本地
                if (historyBuilder == null) {
                    historyBuilder = new StringBuilder((String) PrefsUtils.get(context, "HISTORY_SEARCH", ""));
                }
                if (TextUtils.isEmpty(historyBuilder)) {
                    historyBuilder.append(keyword);
                } else {
                    // The duplicate check is a substring test on the whole string: with
                    // "javascript" stored, searching "java" appends nothing, while a new keyword
                    // "b" turns "a" into "a,b".
                    if (!historyBuilder.toString().contains(keyword)) {
                        historyBuilder.append(",").append(keyword);
                    }
                }
                // The whole comma-joined string is written back each time; the history list on
                // screen is filled only in initNetworkListener, not here.
                PrefsUtils.put(context, "HISTORY_SEARCH", historyBuilder.toString());

                // A null payload leaves every panel and list as it was.
                KeywordSearchBean data = response.getData();
                if (data != null) {
                    List<KeywordSearchBean.ChaptersBean> chapters = data.getChapters();
                    List<KeywordSearchBean.VideosBean> videos = data.getVideos();
                    // Any non-null payload hides layoutUnsearch, whatever the result counts.
                    layoutUnsearch.setVisibility(View.GONE);
                    // layoutBlank shows only when both lists are empty; it is then filled with
                    // fresh suggestions and the current hot keywords.
                    if (chapters.size() == 0 && videos.size() == 0){
                        layoutBlank.setVisibility(View.VISIBLE);

                        List<KeywordSearchBean.SuggestBean> suggest = data.getSuggest();
                        suggestList.clear();
                        for (KeywordSearchBean.SuggestBean bean : suggest) {
                            SearchItem item = new SearchItem();
                            item.title = bean.getTitle();
                            // Ids arrive as strings; Integer.parseInt throws NumberFormatException
                            // for a non-numeric id, which ends this callback at that point.
                            item.itemId = Integer.parseInt(bean.getId());
                            suggestList.add(item);
                        }
                        suggestAdapter.replaceAll2(suggestList);

                        hotSearchAdapter.replaceAll2(hotKeywords);

                    }else {
                        layoutBlank.setVisibility(View.GONE);
                    }

                    // Each section shows only when it has entries, e.g. 3 chapters and 0 videos
                    // shows the chapter section and hides the video one.
                    if (chapters.size() != 0) {
                        layoutChapter.setVisibility(View.VISIBLE);
                    } else {
                        layoutChapter.setVisibility(View.GONE);
                    }
                    if (videos.size() != 0) {
                        layoutVideo.setVisibility(View.VISIBLE);
                    } else {
                        layoutVideo.setVisibility(View.GONE);
                    }
                    //新的结果替换之前的结果
                    chapterList.clear();
                    videoList.clear();
                    //将章数据添加到list
                    for (KeywordSearchBean.ChaptersBean bean : chapters) {
                        SearchItem item = new SearchItem();
                        item.title = bean.getTitle();
                        item.itemId = Integer.parseInt(bean.getId());
                        chapterList.add(item);
                    }
                    //将视频数据添加到list
                    for (KeywordSearchBean.VideosBean bean : videos) {
                        SearchItem item = new SearchItem();
                        item.title = bean.getTitle();
                        item.itemId = Integer.parseInt(bean.getId());
                        // Only videos carry a course id; it becomes "cid" when the video is
                        // opened.
                        item.courseId = Integer.parseInt(bean.getCid());
                        videoList.add(item);
                    }
                    //更新视频和章列表
                    chapterAdapter.notifyDataSetChanged();
                    videoAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onError(int code, String msg) {
                // Failures only show the server or callback message; no panel changes.
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 获取热搜数据,更新界面
     */
    private void initNetworkListener() {
        // Hot keywords are fetched here; the saved history is read inside the success callback, so
        // if this request fails the history section is not filled either.
        apiService.getHotSearchData(1).enqueue(new HttpCallback<BaseResponse<HotSearchBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<HotSearchBean>> call, BaseResponse<HotSearchBean> response) {
                //获取缓存中的字符串
                historyBuilder = new StringBuilder((String) PrefsUtils.get(context, "HISTORY_SEARCH", ""));
                String keywords = historyBuilder.toString();
                if (TextUtils.isEmpty(keywords)) {
                    layoutHistory.setVisibility(View.GONE);
                } else if (!keywords.contains(",")) {
                    layoutHistory.setVisibility(View.VISIBLE);
                    SearchItem item = new SearchItem();
                    item.title = keywords;
                    historyList.add(item);
                    historyAdapter.notifyDataSetChanged();
                } else {
                    layoutHistory.setVisibility(View.VISIBLE);
                    String[] history = keywords.split(",");
                    for (int i = 0; i < history.length; i++) {
                        String data = history[i];
                        SearchItem item = new SearchItem();
                        item.title = data;
                        historyList.add(item);
                    }
                    historyAdapter.notifyDataSetChanged();
                }

                // Appends to the list shared by hotAdapter and hotSearchAdapter; only hotAdapter
                // is notified here, and hotSearchAdapter gets the list through replaceAll2 when a
                // search returns nothing.
                hotKeywords.addAll(response.getData().getHot_keywords());
                hotAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        // Hides the keyboard only when an input method is active and a focused view has a window
        // token; HIDE_NOT_ALWAYS leaves it open if it was shown with SHOW_FORCED.
        InputMethodManager manager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager.isActive() && this.getCurrentFocus() != null) {
            if (this.getCurrentFocus().getWindowToken() != null) {
                manager.hideSoftInputFromWindow(SearchActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

        }
    }

    /**
     * Comma-joined history mirrored from the HISTORY_SEARCH preference; written by
     * initNetworkListener and searchKeyword.
     */
    private StringBuilder historyBuilder;

    /**
     * 文字变化监听
     */
    TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The clear icon shows only while there is text; INVISIBLE keeps its space, so the
            // title bar does not shift.
            if (editCourse.getText().toString() == null || editCourse.getText().toString().equals("")) {
                imageClear.setVisibility(View.INVISIBLE);
            } else {
                imageClear.setVisibility(View.VISIBLE);

            }
        }
    };


    /**
     * Renders SearchItem titles for the chapter, video and history lists from adapter_list_title;
     * resource id 0 goes to super because getView builds each row itself.
     */
    private class TitleAdapter extends ArrayAdapter<SearchItem> {

        public TitleAdapter(Context context, List<SearchItem> list) {
            super(context, 0, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TitleHolder holder;
            // Rows are inflated once and then reused; the holder kept in the view's tag avoids a
            // findViewById on each reuse.
            if (convertView == null) {
                holder = new TitleHolder();
                convertView = LayoutInflater.from(getContext()).inflate(
                        R.layout.adapter_list_title, null);
                holder.titleText = (TextView) convertView
                        .findViewById(R.id.tv_title);
                convertView.setTag(holder);
            } else {
                holder = (TitleHolder) convertView.getTag();
            }
            SearchItem item = getItem(position);
            holder.titleText.setText(item.title);

            return convertView;
        }

        private class TitleHolder {
            TextView titleText;
        }
    }

    /**
     * Same row pattern as TitleAdapter, for the plain keyword strings in the hot grid.
     */
    private class HotKeywordAdapter extends ArrayAdapter<String> {
        public HotKeywordAdapter(Context context, List<String> list) {
            super(context, 0, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            HotKeywordHolder holder;
            if (convertView == null) {
                holder = new HotKeywordHolder();
                convertView = LayoutInflater.from(getContext()).inflate(
                        R.layout.item_search_hotkeyword, null);
                holder.keywordText = (TextView) convertView
                        .findViewById(R.id.tv_keyword);
                convertView.setTag(holder);
            } else {
                holder = (HotKeywordHolder) convertView.getTag();
            }
            String keyword = getItem(position);
            holder.keywordText.setText(keyword);

            return convertView;
        }

        private class HotKeywordHolder {
            TextView keywordText;
        }
    }

    @Override
    public void onResume() {
        // Page tracking start and end are paired in onResume and onPause under the same page name.
        MobclickAgent.onPageStart("搜索页面");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("搜索页面");
        super.onPause();
    }


    /**
     * One row of results, history or suggestions; title is private, but the enclosing activity
     * sets and reads it directly.
     */
    public class SearchItem {
        public String getTitle() {
            return title;
        }

        private String title;

        /**
         * Id of the chapter, video or suggested course, depending on which list holds the item;
         * courseId is set only for videos and stays 0 otherwise.
         */
        int itemId;
        int courseId;
    }
}
