// Stand-in for PermissionsDispatcher (not served): the rationale callback handed to the app's
// "show rationale" methods; the user's answer continues or drops the permission request.
package permissions.dispatcher;

public interface PermissionRequest {

    // 用户同意，继续申请权限
    void proceed();

    // 用户拒绝，放弃申请
    void cancel();
}
