/*
 * Carries one bar of a subject index chart: a short module label, a progress value and one source
 * for the bar, which is a background resource id, a video learning module or a question module.
 * Which source is set depends on the constructor used, and the other two stay at 0 or null, so
 * callers can tell the kind by checking which module bean is non-null.
 */
package com.valrira.mchelp.bean;

public class SubjectIndexData {

    private VideoLearnInfoBean.ModulesBean videModulesBean;
    private ModuleQuestionInfoBean.ModulesBean testModuleBean;
    //条形图的背景图
    private int moduleBgResId;
    //模块简称
    private String moduleStr;
    //学习或测评进度百分比
    private float moduleValue;
    // 模块的颜色
    private int moduleColor;

    /**
     * Leaves both module beans null and moduleColor 0; no constructor sets moduleColor, so it
     * needs a separate setModuleColor call.
     */
    public SubjectIndexData(int moduleBgResId, String moduleStr, float moduleValue) {
        this.moduleBgResId = moduleBgResId;
        this.moduleStr = moduleStr;
        this.moduleValue = moduleValue;
    }

    public SubjectIndexData(VideoLearnInfoBean.ModulesBean videModulesBean, String moduleStr, float moduleValue) {
        this.videModulesBean = videModulesBean;
        this.moduleStr = moduleStr;
        this.moduleValue = moduleValue;
    }
    /**
     * A bare null as the first argument is ambiguous between this constructor and the video one
     * and does not compile; cast the null to the wanted type.
     */
    public SubjectIndexData(ModuleQuestionInfoBean.ModulesBean testModuleBean, String moduleStr, float moduleValue) {
        this.testModuleBean = testModuleBean;
        this.moduleStr = moduleStr;
        this.moduleValue = moduleValue;
    }

    public ModuleQuestionInfoBean.ModulesBean getTestModuleBean() {
        return testModuleBean;
    }

    public void setTestModuleBean(ModuleQuestionInfoBean.ModulesBean testModuleBean) {
        this.testModuleBean = testModuleBean;
    }

    public float getModuleValue() {
        return moduleValue;
    }

    public void setModuleValue(float moduleValue) {
        this.moduleValue = moduleValue;
    }

    public int getModuleBgResId() {
        return moduleBgResId;
    }

    public void setModuleBgResId(int moduleBgResId) {
        this.moduleBgResId = moduleBgResId;
    }

    public String getModuleStr() {
        return moduleStr;
    }

    public void setModuleStr(String moduleStr) {
        this.moduleStr = moduleStr;
    }

    public VideoLearnInfoBean.ModulesBean getVideModulesBean() {
        return videModulesBean;
    }

    public void setVideModulesBean(VideoLearnInfoBean.ModulesBean videModulesBean) {
        this.videModulesBean = videModulesBean;
    }

    public int getModuleColor() {
        return moduleColor;
    }

    public void setModuleColor(int moduleColor) {
        this.moduleColor = moduleColor;
    }
}
