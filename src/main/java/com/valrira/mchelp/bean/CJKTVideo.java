/*
 * Holds one video entry as plain public fields with no methods, so callers read and write them
 * directly. The int fields start at 0, while isexpand, a Boolean wrapper, starts at null rather
 * than false.
 */
package com.valrira.mchelp.bean;

import java.util.List;

public class CJKTVideo {
    public String total_video_num;
    public String img;
    public String deadline;
    public int complete_q_num;
    public String beatnum;
    public List<user> ranklist;
    public int q_num;
    public String desc;
    public String id;
    public String all_cridits;
    public int is_like;
    public int remark;
    public String sid;
    public int isfree;
    public Boolean isexpand;
    public String get_ceidits;
    public int is_buy;
    public int last_position;
    public String right_rate;
    public int isComplete;
    public String title;
    public String pl_id;
    public String video_num;
    public int likenum;
    public String cid;
}
