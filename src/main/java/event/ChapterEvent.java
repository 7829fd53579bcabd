package event;

import java.util.List;

/**
 * 我的课程页选择模块的事件
 */
public class ChapterEvent {
    private List<Integer> moduleIds;
    private boolean selectModule;

    public ChapterEvent(String chapterId, List<Integer> moduleIds, boolean selectModule) {
        this.moduleIds = moduleIds;
        this.selectModule = selectModule;
    }

    public List<Integer> getModuleIds() {
        return moduleIds;
    }

    public boolean isSelectModule() {
        return selectModule;
    }
}
