package backend;

/**
 * 本地后端的接口组：首页、资讯、课程中心、我的课程、套餐、搜索、更多应用。
 */
public class HomeApi {

    private final LocalServer s;

    HomeApi(LocalServer s) {
        this.s = s;
    }
}
