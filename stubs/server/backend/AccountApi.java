package backend;

/**
 * 本地后端的接口组：账号、验证码、注册、找回密码、个人资料、地区和学校。
 */
public class AccountApi {

    private final LocalServer s;

    AccountApi(LocalServer s) {
        this.s = s;
    }
}
