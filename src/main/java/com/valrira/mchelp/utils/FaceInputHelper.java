package com.valrira.mchelp.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.adapter.ViewListPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论表情输入：表情分页显示在ViewPager中并生成页码圆点，点击表情把标签[xx]插入输入框
 */
public class FaceInputHelper {
    /*表情名，输入框和服务器中保存为标签[名称]*/
    static final String[] FACE_NAMES = {
            "微笑", "大笑", "呲牙", "哈哈", "可爱", "得意", "色", "亲亲", "害羞", "调皮",
            "吐舌", "惊讶", "流汗", "大哭", "流泪", "发怒", "生气", "难过", "委屈", "睡觉",
            "晕", "冷汗", "惊恐", "鄙视", "酷", "口罩", "无奈", "坏笑", "天使", "眨眼",
            "强", "弱", "鼓掌", "OK", "胜利", "拜托", "爱心", "心碎", "玫瑰", "蛋糕"
    };
    /*与表情名一一对应的显示字符*/
    static final String[] FACE_EMOJIS = {
            "😊", "😄", "😁", "😂", "😋", "😏", "😍", "😘", "😳", "😜",
            "😝", "😲", "😓", "😭", "😢", "😠", "😡", "😞", "😣", "😪",
            "😵", "😰", "😱", "😒", "😎", "😷", "😔", "😈", "😇", "😉",
            "👍", "👎", "👏", "👌", "✌", "🙏", "❤", "💔", "🌹", "🎂"
    };
    private static final int COLUMNS = 7;
    /*每页表情数，最后一格为删除键*/
    private static final int PAGE_SIZE = COLUMNS * 3 - 1;
    private static final String DELETE_KEY = "⌫";

    private final EditText input;
    private final Context context;

    public FaceInputHelper(EditText input, Context context, ViewPager facePager, LinearLayout dotsContainer) {
        this.input = input;
        this.context = context;
        List<GridView> pages = new ArrayList<>();
        int pageCount = (FACE_NAMES.length + PAGE_SIZE - 1) / PAGE_SIZE;
        dotsContainer.removeAllViews();
        for (int i = 0; i < pageCount; i++) {
            pages.add(createPage(i));
            dotsContainer.addView(createDot(i == 0));
        }
        facePager.setAdapter(new ViewListPagerAdapter<>(pages));
    }

    static String getFaceTag(int index) {
        return "[" + FACE_NAMES[index] + "]";
    }

    private GridView createPage(int page) {
        final List<String> cells = new ArrayList<>();
        final int start = page * PAGE_SIZE;
        int end = Math.min(start + PAGE_SIZE, FACE_NAMES.length);
        for (int i = start; i < end; i++) {
            cells.add(FACE_EMOJIS[i]);
        }
        cells.add(DELETE_KEY);

        GridView gridView = new GridView(context);
        gridView.setNumColumns(COLUMNS);
        gridView.setGravity(Gravity.CENTER);
        gridView.setSelector(android.R.color.transparent);
        gridView.setAdapter(new FaceGridAdapter(cells));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == cells.size() - 1) {
                    deleteBeforeCursor();
                } else {
                    insertTag(getFaceTag(start + position));
                }
            }
        });
        return gridView;
    }

    private View createDot(boolean selected) {
        int size = DensityUtils.dp2px(context, 6);
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_selected},
                oval(ContextCompat.getColor(context, R.color.theme_blue)));
        drawable.addState(new int[]{}, oval(Color.parseColor("#D8D8D8")));
        View dot = new View(context);
        dot.setBackgroundDrawable(drawable);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.leftMargin = params.rightMargin = DensityUtils.dp2px(context, 4);
        dot.setLayoutParams(params);
        dot.setSelected(selected);
        return dot;
    }

    private GradientDrawable oval(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }

    /*在光标处插入表情标签*/
    private void insertTag(String tag) {
        Editable editable = input.getText();
        int start = Math.max(input.getSelectionStart(), 0);
        int end = Math.max(input.getSelectionEnd(), 0);
        editable.replace(Math.min(start, end), Math.max(start, end), tag);
    }

    /*删除光标前的一个表情标签或一个字符*/
    private void deleteBeforeCursor() {
        Editable editable = input.getText();
        int cursor = input.getSelectionStart();
        if (cursor <= 0) {
            return;
        }
        String before = editable.subSequence(0, cursor).toString();
        for (int i = 0; i < FACE_NAMES.length; i++) {
            String tag = getFaceTag(i);
            if (before.endsWith(tag)) {
                editable.delete(cursor - tag.length(), cursor);
                return;
            }
        }
        editable.delete(cursor - 1, cursor);
    }

    private class FaceGridAdapter extends BaseAdapter {
        private final List<String> cells;

        FaceGridAdapter(List<String> cells) {
            this.cells = cells;
        }

        @Override
        public int getCount() {
            return cells.size();
        }

        @Override
        public Object getItem(int position) {
            return cells.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView = (TextView) convertView;
            if (textView == null) {
                textView = new TextView(context);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                int padding = DensityUtils.dp2px(context, 6);
                textView.setPadding(0, padding, 0, padding);
            }
            textView.setText(cells.get(position));
            return textView;
        }
    }
}
