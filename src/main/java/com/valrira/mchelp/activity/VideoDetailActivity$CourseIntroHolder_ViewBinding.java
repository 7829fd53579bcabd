/*
 * Binds the twenty-four view fields of VideoDetailActivity.CourseIntroHolder to views found by id
 * in a source view, and nulls them again in unbind. The fields cover the title and share icon,
 * evaluation containers, count labels, the course intro text, video and exercise progress bars
 * with their labels, the user's own evaluation result and the student rank area. No listeners are
 * attached, so unbind only has to clear fields. As in the other bindings, a second unbind call
 * throws IllegalStateException.
 */
package com.valrira.mchelp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.mchelp.R;
import com.valrira.mchelp.view.IconTextView;

import binding.ViewFinder;

public class VideoDetailActivity$CourseIntroHolder_ViewBinding implements Unbinder {
  private VideoDetailActivity.CourseIntroHolder target;

  /**
   * source is the view whose hierarchy holds every id looked up below; the holder itself receives
   * the results.
   */
  public VideoDetailActivity$CourseIntroHolder_ViewBinding(VideoDetailActivity.CourseIntroHolder target,
      View source) {
    this.target = target;

    // The two evaluation containers come first, followed by the title row.
    target.llEvaluateAllContainer = ViewFinder.findViewAsType(source, R.id.ll_evaluate_all_container, "field 'llEvaluateAllContainer'", LinearLayout.class);
    target.llEvaluateContainer = ViewFinder.findViewAsType(source, R.id.ll_evaluate_container, "field 'llEvaluateContainer'", LinearLayout.class);
    // The share control is typed as the app's own IconTextView, so the layout must declare that
    // class for this id.
    target.tvTitle = ViewFinder.findViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.itvDetailShare = ViewFinder.findViewAsType(source, R.id.itv_detail_share, "field 'itvDetailShare'", IconTextView.class);
    // Containers for the evaluation result, kept apart from the plain evaluation containers above.
    target.llUserEvaluateResultAllContainer = ViewFinder.findViewAsType(source, R.id.ll_user_evaluate_result_all_container, "field 'llUserEvaluateResultAllContainer'", LinearLayout.class);
    target.llEvaluateResultContainer = ViewFinder.findViewAsType(source, R.id.ll_evaluate_result_container, "field 'llEvaluateResultContainer'", LinearLayout.class);
    // Labels for the evaluation, learner, teacher, video and exercise counts, all bound as plain
    // TextViews.
    target.tvEvaluateNum = ViewFinder.findViewAsType(source, R.id.tv_evaluate_num, "field 'tvEvaluateNum'", TextView.class);
    target.tvLearnedNum = ViewFinder.findViewAsType(source, R.id.tv_learned_num, "field 'tvLearnedNum'", TextView.class);
    target.tvTeacherName = ViewFinder.findViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvVideoNum = ViewFinder.findViewAsType(source, R.id.tv_video_num, "field 'tvVideoNum'", TextView.class);
    target.tvExerciseNum = ViewFinder.findViewAsType(source, R.id.tv_exercise_num, "field 'tvExerciseNum'", TextView.class);
    target.tvCourseIntro = ViewFinder.findViewAsType(source, R.id.tv_course_intro, "field 'tvCourseIntro'", TextView.class);
    // The video progress group binds its container, its ProgressBar and two labels; the field
    // names read as learned and total counts.
    target.llVideoProgressContainer = ViewFinder.findViewAsType(source, R.id.ll_video_progress_container, "field 'llVideoProgressContainer'", LinearLayout.class);
    target.pbVideoLearn = ViewFinder.findViewAsType(source, R.id.pb_video_learn, "field 'pbVideoLearn'", ProgressBar.class);
    target.tvVideoLearned = ViewFinder.findViewAsType(source, R.id.tv_video_learned, "field 'tvVideoLearned'", TextView.class);
    target.tvVideoTotal = ViewFinder.findViewAsType(source, R.id.tv_video_total, "field 'tvVideoTotal'", TextView.class);
    // The exercise progress group mirrors the video group, with a container, a ProgressBar and
    // completed and total labels.
    target.llExerciseProgressContainer = ViewFinder.findViewAsType(source, R.id.ll_exercise_progress_container, "field 'llExerciseProgressContainer'", LinearLayout.class);
    target.pbExerciseComplete = ViewFinder.findViewAsType(source, R.id.pb_exercise_complete, "field 'pbExerciseComplete'", ProgressBar.class);
    target.tvExerciseComplete = ViewFinder.findViewAsType(source, R.id.tv_exercise_complete, "field 'tvExerciseComplete'", TextView.class);
    target.tvExerciseTotal = ViewFinder.findViewAsType(source, R.id.tv_exercise_total, "field 'tvExerciseTotal'", TextView.class);
    // The user's own evaluation result container and its count label.
    target.llUserEvaluateResultContainer = ViewFinder.findViewAsType(source, R.id.ll_user_evaluate_result_container, "field 'llUserEvaluateResultContainer'", LinearLayout.class);
    target.tvUserEvaluateNum = ViewFinder.findViewAsType(source, R.id.tv_user_evaluate_num, "field 'tvUserEvaluateNum'", TextView.class);
    // The rank icon and the student rank container finish the bound set.
    target.itvToRank = ViewFinder.findViewAsType(source, R.id.itv_to_rank, "field 'itvToRank'", IconTextView.class);
    target.llStudentRankContainer = ViewFinder.findViewAsType(source, R.id.ll_student_rank_container, "field 'llStudentRankContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoDetailActivity.CourseIntroHolder target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here in the same order, so the holder keeps no
    // view references after unbind.
    target.llEvaluateAllContainer = null;
    target.llEvaluateContainer = null;
    target.tvTitle = null;
    target.itvDetailShare = null;
    target.llUserEvaluateResultAllContainer = null;
    target.llEvaluateResultContainer = null;
    target.tvEvaluateNum = null;
    target.tvLearnedNum = null;
    target.tvTeacherName = null;
    target.tvVideoNum = null;
    target.tvExerciseNum = null;
    target.tvCourseIntro = null;
    target.llVideoProgressContainer = null;
    target.pbVideoLearn = null;
    target.tvVideoLearned = null;
    target.tvVideoTotal = null;
    target.llExerciseProgressContainer = null;
    target.pbExerciseComplete = null;
    target.tvExerciseComplete = null;
    target.tvExerciseTotal = null;
    target.llUserEvaluateResultContainer = null;
    target.tvUserEvaluateNum = null;
    target.itvToRank = null;
    target.llStudentRankContainer = null;
  }
}
